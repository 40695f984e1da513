/*
 * Empty action type; DotsBoard sets its timeUp flag when applying it.
 */
package com.renlazo.connectingdots.game;

import com.renlazo.connectingdots.core.events.GameAction;

public class TimeUpAction implements GameAction {

}
