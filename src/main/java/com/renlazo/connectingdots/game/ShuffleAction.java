/*
 * Empty action type; DotsBoard rerolls every cell id when applying it.
 */
package com.renlazo.connectingdots.game;

import com.renlazo.connectingdots.core.events.GameAction;

public class ShuffleAction implements GameAction {

}
