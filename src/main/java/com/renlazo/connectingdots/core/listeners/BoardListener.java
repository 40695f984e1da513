/*
 * Callbacks GameController calls after it applies or rejects an action.
 */
package com.renlazo.connectingdots.core.listeners;

import com.renlazo.connectingdots.core.events.GameAction;

public interface BoardListener {
	void onActionApplied(GameAction a);

	void onActionRejected(GameAction a);

}
