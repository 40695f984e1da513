/*
 * Routes game actions to one shared GameState and reports outcomes to registered listeners.
 * applyAction checks that the state is running and accepts the action, applies it, tells
 * BoardListeners, then tells GameListeners if the state reports a timeout. All callers share the
 * listener lists and state of the getInstance object, and setState must run before applyAction.
 */
package com.renlazo.connectingdots.core;

import com.renlazo.connectingdots.core.events.GameAction;
import com.renlazo.connectingdots.core.listeners.BoardListener;
import com.renlazo.connectingdots.core.listeners.GameListener;

import java.util.Vector;

public class GameController {
	private static GameController instance;
	private Vector<BoardListener> boardListeners;
	private Vector<GameListener>  gameListeners;

	/**
	 * Null until setState is called, and applyAction dereferences it.
	 */
	private GameState state;
	private GameController() {
		boardListeners= new Vector<BoardListener>();
		gameListeners=new Vector<GameListener>();

	}
	/**
	 * Each code maps to one GameListener callback, called on every listener in list order; unknown
	 * codes do nothing.
	 */
	private void dispatchGameEvent(int e) {
		switch (e) {
		case 1001: // state set
			for (int i = 0; i < gameListeners.size(); i++)
				gameListeners.get(i).onStateSet();
			break;
		case 1002: // state reset
			for (int i = 0; i < gameListeners.size(); i++)
				gameListeners.get(i).onStateReset();
			break;
		case 1003: // state start
			for (int i = 0; i < gameListeners.size(); i++)
				gameListeners.get(i).onStateStart();
			break;
		case 1004: // state stop
			for (int i = 0; i < gameListeners.size(); i++)
				gameListeners.get(i).onStateStop();

			break;
		case 1005: // current event of the state
			for (int i = 0; i < gameListeners.size(); i++)
				gameListeners.get(i).onEvent((state.currentEvent()));

			break;
		}
	}
	private void dispatchBoardEvent(int e, GameAction a) {
		switch (e) {
		case 2001: // action applied
			for (int i = 0; i < boardListeners.size(); i++)
				boardListeners.get(i).onActionApplied(a);
			break;

		case 2002: // action rejected
			for (int i = 0; i < boardListeners.size(); i++)
				boardListeners.get(i).onActionRejected(a);
			break;			
		}
	}

	public static GameController getInstance() {
		if (instance == null)
			instance = new GameController();
		return instance;
	}

	/**
	 * A stopped state drops the action with no notice. Board listeners hear of an applied action
	 * before the timeout check, and finishAction runs last.
	 */
	public void applyAction(GameAction a) {
		if (state.isRunning()) {
			if (state.canApply(a)) {
				state.applyAction(a);
				dispatchBoardEvent(2001, a);
				// 1006 has no listener callback
				if(state.needsShuffle(a))
				  dispatchGameEvent(1006);
				if(state.isTimedOut(a))
					dispatchGameEvent(1005);
				state.finishAction();
			} else
				dispatchBoardEvent(2002, a);
		}
	}

	public void setState(GameState state) {
		this.state = state;
		dispatchGameEvent(1001);
	}

	/**
	 * contains compares with equals, so an equal listener already present is refused and false is
	 * returned.
	 */
	public boolean addGameListener(GameListener l) {
		if (!gameListeners.contains(l)) {
			gameListeners.add(l);		
			return true;
		}
		return false;
	}
	public boolean addBoardListener(BoardListener l) {
		if (!boardListeners.contains(l)) {
			boardListeners.add(l);
			return true;
			}
		return false;
	}

	public GameState getState() {
		return state;
	}

	/**
	 * Null returns false without searching the list.
	 */
	public boolean removeGameListener(GameListener l) {
		if(l!=null)
		return gameListeners.remove(l);
		else return false;
	}
	
	public boolean removeBoardListener(BoardListener l) {
		if(l!=null)
		return boardListeners.remove(l);		
		else return false;

	}

}
