/*
 * Holds a row and column pair used as a grid coordinate. Ordering and equality compare different
 * fields.
 */
package com.renlazo.connectingdots;

public class GridPosition implements Comparable {
   private int row;
   private int column;

   public GridPosition(int row, int column) {
      this.row = row;
      this.column = column;
   }

   public int getRow() {
      return this.row;
   }

   public int compareRow(GridPosition other) {
      return this.row < other.getRow() ? -1 : (this.row > other.getRow() ? 1 : 0);
   }

   public int getColumn() {
      return this.column;
   }

   /**
    * Orders by row only. (2,1) and (2,5) compare as 0 even though equals returns false for them.
    */
   @Override
   public int compareTo(Object other) {
      return this.compareRow((GridPosition)other);
   }

   @Override
   public boolean equals(Object other) {
      return this.row == ((GridPosition)other).row && this.column == ((GridPosition)other).column;
   }
}
