/*
 * Callbacks GameController calls when its state is set or reports an event.
 */
package com.renlazo.connectingdots.core.listeners;

import com.renlazo.connectingdots.core.GameEvent;

public interface GameListener {
	void onEvent(GameEvent event);
	void onStateSet();

	void onStateReset();

	void onStateStart();

	void onStateStop();


}
