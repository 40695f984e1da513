/*
 * Abstract rules that GameController drives: canApply, then applyAction, needsShuffle, isTimedOut
 * and finishAction, all gated by isRunning.
 */
package com.renlazo.connectingdots.core;

import com.renlazo.connectingdots.core.events.GameAction;

public abstract class GameState {
	protected abstract boolean canApply(GameAction a);

	protected abstract boolean needsShuffle(GameAction a);

	protected abstract boolean isTimedOut(GameAction a);
	
	public abstract GameEvent currentEvent();
	
	protected abstract void applyAction(GameAction a);

	public abstract boolean isRunning();

	protected abstract void finishAction();

}
