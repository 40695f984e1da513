/*
 * Checks how the GameController singleton reports actions, with this test acting as both its board
 * listener and its game listener. Each callback appends a label to heard, so one list records both
 * the calls and their order. The listener is added before each test and removed after it. The
 * singleton outlives the test instance, so without the removal old instances would keep hearing
 * later tests.
 */
package com.renlazo.connectingdots.core;

import static org.junit.Assert.*;

import com.renlazo.connectingdots.GridPosition;
import com.renlazo.connectingdots.core.events.GameAction;
import com.renlazo.connectingdots.core.listeners.BoardListener;
import com.renlazo.connectingdots.core.listeners.GameListener;
import com.renlazo.connectingdots.game.ChainAction;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.game.TimeUpAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GameControllerTest implements BoardListener, GameListener {
    private final List<String> heard = new ArrayList<>();
    private final GameController controller = GameController.getInstance();

    @Before
    public void register() {
        controller.addBoardListener(this);
        controller.addGameListener(this);
    }

    @After
    public void unregister() {
        controller.removeBoardListener(this);
        controller.removeGameListener(this);
    }

    /**
     * Builds a chain of the given number of positions, with first coordinate 0 to cells-1 and
     * second coordinate 0.
     */
    private static ChainAction chain(int cells) {
        Vector<GridPosition> positions = new Vector<>();
        for (int i = 0; i < cells; i++)
            positions.add(new GridPosition(i, 0));
        return new ChainAction(positions);
    }

    @Test
    public void actionsReachTheListenersOnlyWhileRunning() {
        // The two-cell chain is applied and the one-cell chain is rejected. The time-up action is
        // applied and followed by one event. setState reports "set" before any of this.
        DotsBoard board = new DotsBoard(4, 4, 1000);
        controller.setState(board);
        controller.applyAction(chain(2));
        controller.applyAction(chain(1));
        controller.applyAction(new TimeUpAction());
        assertEquals(List.of("set", "applied ChainAction", "rejected ChainAction",
                "applied TimeUpAction", "event"), heard);

        heard.clear();
        // Once the board stops running, an action produces no callback at all, not even a
        // rejection.
        board.setRunning(false);
        controller.applyAction(chain(2));
        assertTrue(heard.isEmpty());
    }

    @Override public void onActionApplied(GameAction a) { heard.add("applied " + a.getClass().getSimpleName()); }
    @Override public void onActionRejected(GameAction a) { heard.add("rejected " + a.getClass().getSimpleName()); }
    @Override public void onEvent(GameEvent event) { heard.add("event"); }
    @Override public void onStateSet() { heard.add("set"); }
    /**
     * Reset, start and stop record nothing, since this test checks none of them.
     */
    @Override public void onStateReset() { }
    @Override public void onStateStart() { }
    @Override public void onStateStop() { }
}
