/*
 * Tests DotsBoard dealing, shuffling, chain removal with falling cells, and time-up, on small
 * grids. Random deals are repeated to cover many outcomes. One case goes through the
 * GameController singleton so that the action reaches the board the controller holds.
 */
package com.renlazo.connectingdots.game;

import static org.junit.Assert.*;

import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.GridPosition;
import com.renlazo.connectingdots.core.GameController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class DotsBoardTest {

    /**
     * A move exists when some cell has the same id as its neighbour in the next column or the next
     * row. The column count comes from row 0, so the grid is assumed to be rectangular.
     */
    private static boolean hasMove(DotsCell[][] cells) {
        for (int i = 0; i < cells.length; i++)
            for (int j = 0; j < cells[0].length; j++)
                if ((j + 1 < cells[0].length && cells[i][j].getId() == cells[i][j + 1].getId())
                        || (i + 1 < cells.length && cells[i][j].getId() == cells[i + 1][j].getId()))
                    return true;
        return false;
    }

    @Test
    public void dealAndShuffleKeepIdsInTheThemeAndLeaveAMove() {
        // Deals are random, so 50 rounds are run on a 2x2 board, where few layouts leave a move.
        // Odd rounds also shuffle. Every id must stay among the six values from 3000 to 3005.
        for (int round = 0; round < 50; round++) {
            DotsBoard board = new DotsBoard(2, 2, 3000);
            if (round % 2 == 1)
                board.applyAction(new ShuffleAction());
            for (DotsCell[] row : board.getCells())
                for (DotsCell cell : row)
                    assertTrue(cell.getId() >= 3000 && cell.getId() <= 3005);
            assertTrue(hasMove(board.getCells()));
        }
    }

    @Test
    public void chainRemovesItsCellsAndLetsTheColumnFall() {
        DotsBoard board = new DotsBoard(4, 3, 1000);
        board.setCellSize(10);
        DotsCell[][] cells = board.getCells();
        // The array from getCells is the board's live grid. The assertions after the chain read it
        // again without calling getCells, so the board must change it in place.
        DotsCell top = cells[0][1], above = cells[1][1], below = cells[3][1];
        Vector<GridPosition> chain = new Vector<>();
        chain.add(new GridPosition(2, 1));
        chain.add(new GridPosition(2, 2));
        assertTrue(board.canApply(new ChainAction(chain)));
        // Removing cells[2][1] makes the cells above it in column 1 shift one index down: top goes
        // to [1][1] and above to [2][1]. below, at [3][1], stays where it is.
        board.applyAction(new ChainAction(chain));

        assertSame(top, cells[1][1]);
        assertSame(above, cells[2][1]);
        assertSame(below, cells[3][1]);
        assertEquals(10, above.getTargetY());
        assertNotSame(top, cells[0][1]);
        // The new top cell starts at y -10, one cell size above the grid, and heads for y 0. Its
        // id comes from the theme base 1000.
        assertEquals(-10, cells[0][1].getY());
        assertEquals(0, cells[0][1].getTargetY());
        assertTrue(cells[0][1].getId() >= 1000 && cells[0][1].getId() <= 1005);
    }

    @Test
    public void oneCellChainIsRejectedAndTimeUpSetsTheFlag() {
        DotsBoard board = new DotsBoard(3, 3, 1000);
        Vector<GridPosition> single = new Vector<>();
        single.add(new GridPosition(0, 0));
        assertFalse(board.canApply(new ChainAction(single)));
        assertFalse(board.isTimeUp());
        // The controller must hold this board before the time-up action is sent through it.
        GameController.getInstance().setState(board);
        GameController.getInstance().applyAction(new TimeUpAction());
        assertTrue(board.isTimeUp());
    }
}
