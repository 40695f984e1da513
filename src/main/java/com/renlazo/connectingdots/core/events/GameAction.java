package com.renlazo.connectingdots.core.events;

// A marker interface
public interface GameAction {

}
