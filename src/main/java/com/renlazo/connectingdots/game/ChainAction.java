/*
 * Action carrying grid positions; it stores the caller's Vector itself, and DotsBoard accepts it
 * only with two or more positions.
 */
package com.renlazo.connectingdots.game;

import com.renlazo.connectingdots.GridPosition;
import com.renlazo.connectingdots.core.events.GameAction;

import java.util.Vector;

public class ChainAction implements GameAction {
	private Vector<GridPosition> positions;

	public ChainAction(Vector<GridPosition> positions) {
		this.positions = positions;
	}

	public Vector<GridPosition> getPositions() {
		return positions;
	}

}
