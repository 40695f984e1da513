package com.renlazo.connectingdots.game;

import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.GridPosition;
import com.renlazo.connectingdots.core.GameEvent;
import com.renlazo.connectingdots.core.GameState;
import com.renlazo.connectingdots.core.events.GameAction;

import java.util.Random;
import java.util.Vector;

public class DotsBoard extends GameState {
 private DotsCell[][] cells;
 private Random random;
 private boolean running;
 private int cellSize;
 private int idBase;
 private int rows,cols;
 private boolean timeUp;
/*
 * Create new board of specified rows number and columns number,
 * each cell in the board will have random id between idBase and idBase + 5
 */
 public DotsBoard(int r, int c, int idBase) {
	 random = new Random();
	 running = true;
	 this.idBase=idBase;
	 running = true;
	 timeUp = false;
	 rows=r;
	 cols=c;
	cells = new DotsCell[r][c];
	for (int i = 0; i < r; i++) {
		for (int j = 0; j < c; j++) {
			cells[i][j] = new DotsCell();
		}
	}
	
	// The ids need rows and cols set first, and cellSize stays 0 until setCellSize is called.
	randomizeIds();
	
 }
/*
 *  checks if the cell at r: row , c: column 
 *  has the same id as its right neighbour
 */
 private boolean hasHorizontalMatch(int r,int c){
	 // Reads the row length from row 0, so the board needs at least one row.
	 int len = cells[0].length;
	return  (((c+1)<len)  && (cells[r][c].getId()==cells[r][c+1].getId()) );
 }
 /*
  *  checks if the cell at r: row , c: column 
  *  has the same id as the cell below it
  */
 private boolean hasVerticalMatch(int r,int c){
	 int len = cells.length;
	 return ((r+1)<len )&& (cells[r][c].getId()==cells[r+1][c].getId());
 }
 
/*
 *  removes the cell at r: row , c: column by moving every cell above it
 *  one row down and putting a new random cell on top of the column
 */
private void shiftColumn(int r,int c)
{
	
	// Walks from the removed row up to row 0. Each cell above moves down one slot, and its targets
	// move down one cellSize.
	for(int k=r;k>=0;k--)
	{
		if(k>0)
		{
		cells[k][c]=cells[k-1][c];
		cells[k-1][c].setTargetY(cells[k-1][c].getTargetY() + cellSize);
		cells[k-1][c].setTargetY1(cells[k-1][c].getTargetY1()+ cellSize);
        }
		
		if(k==0 )
		{
			DotsCell shiftCell = new DotsCell();
			shiftCell.setId(random.nextInt( 6)+idBase); 
			cells[k][c] = shiftCell;
			cells[k][c].setX(cellSize * c);
			// The new top cell starts one cellSize above the cell now in row 1. With cellSize 50
			// and that cell at y 0, it starts at -50; a second removal in the same column stacks
			// it at -100.
			if(r==0)
				cells[k][c].setY(-cellSize);
				else
					cells[k][c].setY(cells[k+1][c].getY()-cellSize);
			cells[k][c].setTargetY(0);
			cells[k][c].setX1(cells[k][c].getX()+cellSize);
			cells[k][c].setY1(cells[k][c].getY()+cellSize);
			cells[k][c].setTargetY1(cells[k][c].getTargetY()+cellSize);
		}
	}
}
	/*
	 * Randomize each cell id in the table between idBase and idBase + 5,
	 * then make sure at least one pair of equal neighbours exists
	 */
private void randomizeIds() {
	for (int i = 0; i < rows; i++) {
		for (int j = 0; j < cols; j++) {
			cells[i][j].setId(random.nextInt(6)+idBase);
		}
	}
	
	reshuffleIfNoMoves();
	
}
	
/**
 * Repeats through randomizeIds until some pair of neighbours is equal. A board with a single cell
 * never has a pair, so this never ends there.
 */
private void reshuffleIfNoMoves() {
	boolean hasMove = false;
	for (int i = 0; i < cells.length & !hasMove; i++)
		for (int j = 0; j < cells[0].length & !hasMove; j++) {
			hasMove = hasHorizontalMatch(i, j)
					|| hasVerticalMatch(i, j);
		}
	if (!hasMove)
		randomizeIds();
}
	 
 @Override
 protected void finishAction() {
	 
 }
 
 public void setCellSize(int s) {
	 cellSize=s;
 }
 
 
	/*
	 * removes each given cell and lets the cells above it fall down
	 */
	public void removeCells(Vector<GridPosition> positions) {
		// Indices are not adjusted between removals. Removing a cell moves the ones above it down
		// a row, so positions in the same column must be given top row first.
		for (int i = 0; i < positions.size(); i++) {
			shiftColumn(positions.get(i).getRow(),positions.get(i).getColumn());
		}
	}
	
	public void setRunning(boolean r)
	{
		running=r;
	}
	@Override
	protected boolean canApply(GameAction a) {
		// Non-chain actions are always accepted; a chain needs at least two positions.
		return !(a instanceof ChainAction)
				|| ((ChainAction) a).getPositions().size() > 1;

	}
	
	@Override
	public GameEvent currentEvent() {
		return null;
	}


	@Override
	protected void applyAction(GameAction a) {
	      if(a instanceof ChainAction){
	    	  ChainAction c = (ChainAction)a;
	    	  removeCells(c.getPositions());
	      }
	      else if (a instanceof TimeUpAction)
				timeUp =true;

			else if( a instanceof ShuffleAction)
				randomizeIds();
		}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	protected boolean isTimedOut(GameAction a) {
			return timeUp;
	}
		
	

	public int getIdBase() {
		return idBase;
	}

	@Override
	protected boolean needsShuffle(GameAction a) {
		// Always false, so the controller never sends 1006 for this board.
		return false;
	}

	public int getCellSize() {
		return cellSize;
	}

	/**
	 * Returns the live array, so changes made by the caller change the board.
	 */
	public DotsCell[][] getCells() {
		return cells;
	}

	public boolean isTimeUp() {
		return timeUp;
	}

	
}
