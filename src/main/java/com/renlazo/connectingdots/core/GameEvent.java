/*
 * Empty event type that GameState hands to GameListener.onEvent.
 */
package com.renlazo.connectingdots.core;

public class GameEvent {
}
