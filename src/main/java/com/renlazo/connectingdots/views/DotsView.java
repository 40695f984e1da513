/*
 * Draws a grid of cells held by the game-state singleton and turns touch drags into chains of
 * cells that share one id. A press starts a path and animates the touched cell; moves extend it to
 * matching neighbours, mark line segments on the cells behind, and treat a return to a visited
 * cell as either an undo or a closed loop. A release sorts the path and sends it as a ChainAction,
 * or queues it while the select animation still runs. layoutCells places the cells above the view
 * and, through LooperThread and LayoutTask, has dropCells animate them down. The package's
 * listener classes share touchEnabled, moveQueued and path, and subclasses supply onSettled and
 * onCellsCleared.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.GridPosition;
import com.renlazo.connectingdots.R;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.ChainAction;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.util.BitmapCache;
import com.renlazo.connectingdots.util.BitmapUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.Vector;

public abstract class DotsView extends View {
    /**
     * Grid cell under the latest touch point, found by dividing the y and x coordinates by
     * cellSize and truncating.
     */
    private int touchRow;
    private int touchCol;
    Paint paint;
    private String countText;
    MediaPlayer beepPlayer;
    MediaPlayer shiftPlayer;
    /**
     * Id of the cell the current press started on; only cells with this id can join the path.
     */
    private int selectedId = 0;
    /**
     * Positions of the current chain in drag order, re-sorted on release; CellSoundListener and
     * RotateUpdateListener read it too.
     */
    Vector<GridPosition> path = new Vector<>();
    /**
     * Side of one square cell in pixels, set in onMeasure and used for all hit tests and layout.
     */
    int cellSize;
    /**
     * Number of path steps between the newest position and its first earlier occurrence; 4 or more
     * means a closed loop.
     */
    private int cellsInLoop;
    /**
     * Cleared once a loop closes so the path stops growing until the next press resets it.
     */
    private boolean canExtend = true;
    /**
     * Last cell passed to animateSelect, used to place the count text on release; -1 until a cell
     * is selected.
     */
    private int selRow = -1;
    private int selCol = -1;
    /**
     * Baseline of the "+n" text; FadeTask lowers textY by one pixel per tick to lift the text.
     */
    private int textX;
    int textY;
    int alpha;
    boolean showCount;
    /**
     * Select animation from the latest animateSelect call; on release its running state decides
     * whether the chain is queued.
     */
    private AnimatorSet boardAnim;
    /**
     * False until something sets it; DropEndListener sets it at the end of a drop, and release,
     * ClearEndListener and RotateEndListener clear it.
     */
    boolean touchEnabled;
    boolean moveQueued;
    /**
     * Set when a loop closes; finishRotation reads it to choose between resetRotation and another
     * spin, then clears it.
     */
    private boolean loopFound;
    /**
     * When set, a press selects every cell with the touched id at once and moves are ignored.
     */
    private boolean popperActivated = false;
    /**
     * Read once from the board in the constructor, so the board must already exist with at least
     * one row.
     */
    int rowCount;
    int colCount;

    public DotsView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.RED);
        // Text size is 20 dp converted to pixels for this device.
        paint.setTextSize(BitmapUtils.dpToPx(20.0F, getContext()));

        rowCount = ((DotsBoard)GameController.getInstance().getState()).getCells().length;
        colCount = ((DotsBoard)GameController.getInstance().getState()).getCells()[0].length;

        if (beepPlayer == null || shiftPlayer ==null) {
            beepPlayer = MediaPlayer.create(context, R.raw.beep5);
            shiftPlayer = MediaPlayer.create(context, R.raw.shifting_sound);
        }
    }

    /**
     * Returns the target rectangle for a segment bitmap running from the centre of the cell at (x,
     * y) to the centre of its neighbour in the given direction. For example, with cellSize 100, x
     * 200, y 0 and a 10 px wide bitmap, 'd' gives (245, 50, 255, 150), centred on the column and
     * spanning down to the next cell's centre. A direction other than the four handled letters
     * returns null.
     */
    private Rect buildLineRect(char type, int x, int y, Bitmap bm) {
        Rect rect = null;
        switch (type) {
            case 'd':
                rect = new Rect(x + cellSize / 2 - bm.getWidth() / 2, y + cellSize / 2, x + cellSize / 2 - bm.getWidth() / 2 + bm.getWidth(), y + cellSize / 2 + cellSize);
                break;
            case 'u':
                rect = new Rect(x + cellSize / 2 - bm.getWidth() / 2, y - cellSize / 2, x + cellSize / 2 - bm.getWidth() / 2 + bm.getWidth(), y - cellSize / 2 + cellSize);
                break;
            case 'r':
                rect = new Rect(x + cellSize / 2, y + cellSize / 2 - bm.getHeight() / 2, x + cellSize / 2 + cellSize, y + cellSize / 2 - bm.getHeight() / 2 + bm.getHeight());
                break;
            case 'l':
                rect = new Rect(x - cellSize / 2, y + cellSize / 2 - bm.getHeight() / 2, x - cellSize / 2 + cellSize, y + cellSize / 2 - bm.getHeight() / 2 + bm.getHeight());
                break;
        }
        return rect;
    }

    /**
     * Grows the touched cell from its current scale to a quarter of cellSize on both axes, so with
     * cellSize 180 the target is 45. CellSoundListener plays the beep at the start and at the end
     * zeroes the scale and sends any queued chain. boardAnim is replaced on every call, so only
     * the latest selection counts when the finger lifts.
     */
    private void animateSelect(int row, int col) {
        HashSet<Animator> animations = new HashSet<>();
        boardAnim = new AnimatorSet();
        selRow = row;
        selCol = col;

        int startScaleY = ((DotsBoard)GameController.getInstance().getState()).getCells()[row][col].getScaleY();
        ObjectAnimator scaleYAnim = ObjectAnimator.ofInt(((DotsBoard)GameController.getInstance().getState()).getCells()[row][col], "ScaleY",
                new int[] {startScaleY, cellSize >> 2});
        scaleYAnim.setInterpolator(new ScaleYInvalidator(this));
        animations.add(scaleYAnim);

        int startScaleX = ((DotsBoard)GameController.getInstance().getState()).getCells()[row][col].getScaleX();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofInt(((DotsBoard)GameController.getInstance().getState()).getCells()[row][col], "ScaleX",
                new int[] {startScaleX, cellSize >> 2});
        scaleXAnim.setInterpolator(new ScaleXInvalidator(this));
        animations.add(scaleXAnim);

        boardAnim.playTogether(animations);
        boardAnim.addListener(new CellSoundListener(this, row, col));
        boardAnim.start();
    }

    /**
     * Places the count text near the given cell. The rightmost column pins the text to the right
     * edge so it fits, a column below 0 puts it at the left edge, and other columns use the cell's
     * right edge, so column 2 with cellSize 180 gives 540. The top row moves the baseline two text
     * heights down so the text stays visible, and the bottom row uses the view's bottom.
     */
    private void updateTextPosition(int row, int col, MotionEvent event) {
        if (col == colCount - 1) {
            textX = getMeasuredWidth() - (int) paint.measureText(countText);
        } else if (col < 0) {
            textX = 0;
        } else {
            textX = (col + 1) * (cellSize);
        }
        if (row == 0) {
            textY = (int) paint.getTextSize() * 2;
        } else if (row == rowCount - 1) {
            textY = getMeasuredHeight();
        } else {
            textY = (row + 1) * (cellSize);
        }
    }

    /**
     * True only when (row, col) is one step up, down, left or right of the last path entry;
     * diagonals and the same cell give false. The path must not be empty.
     */
    private boolean isAdjacentToLast(int row, int col) {
        return (path.get(path.size() - 1).getRow() == row + 1
                && path.get(path.size() - 1).getColumn() == col)
                || (path.get(path.size() - 1).getRow() == row - 1
                && path.get(path.size() - 1).getColumn() == col)
                || (path.get(path.size() - 1).getRow() == row
                && path.get(path.size() - 1).getColumn() == col + 1)
                || (path.get(path.size() - 1).getRow() == row
                && path.get(path.size() - 1).getColumn() == col - 1);
    }

    /**
     * Starts fully opaque and ticks every 10 ms until the text has risen 50 px, about 50 ticks;
     * alpha falls by 6 per tick and reaches 0 on tick 43, since 255 - 6 * 42 leaves 3.
     */
    final void startTextFade() {
        int endY = textY - 50;
        alpha = 0xFF;
        Timer aTimer = new Timer();

        aTimer.schedule(new FadeTask(this, endY, aTimer), 0, 10);
    }

    final void startRotateAnim() {
        // The value runs linearly from 0 to 2 over 250 ms, feeding SpinUpdateListener on each
        // frame and SpinEndListener at the end.
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 2.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new SpinUpdateListener(this));
        anim.addListener(new SpinEndListener(this));
        anim.setDuration(250L);
        anim.start();
    }

    /**
     * Adds, row by row, every cell whose id equals selectedId and that is not already in the path,
     * so repeated calls add nothing twice; the contains check relies on GridPosition equality.
     */
    private void collectSelected() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                if (selectedId == ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].getId()) {
                    GridPosition gridPosition = new GridPosition(i, j);
                    if (!path.contains(gridPosition)) {
                        path.add(gridPosition);
                    }
                }
            }
        }
    }

    /**
     * Callback for bottom-settling
     */
    public abstract void onSettled();

    /**
     * Animates ScaleX and ScaleY of every cell simultaneously, from 0 to -cellSize
     * when clear is set, otherwise from 0 to 0
     */
    public void animateCellsOut(boolean clear) {
        // With clear set, every line mark is wiped first so no segment is drawn while the cells
        // scale out. ClearEndListener locks touch at the start and calls onCellsCleared after the
        // 1000 ms run, which also happens when clear is false.
        HashSet<Animator> animations = new HashSet<>();

        AnimatorSet clearAnim = new AnimatorSet();
        int endScaleX = 0;
        int endScaleY = 0;

        if (clear) {
            endScaleX = -cellSize;
            endScaleY = -cellSize;

            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setLineType('\0');
                }
            }

            invalidate();
        }
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                DotsCell cellToAnimate = ((DotsBoard)GameController.getInstance().getState())
                        .getCells()[i][j];

                //Y - Scale
                ObjectAnimator scaleYAnim = ObjectAnimator.ofInt(cellToAnimate, "ScaleY", new int[]{0, endScaleY});
                scaleYAnim.setInterpolator(new ScaleOutYInterpolator(this));
                animations.add(scaleYAnim);

                //X - Scale
                ObjectAnimator scaleXAnim = ObjectAnimator.ofInt(cellToAnimate, "ScaleX", new int[]{0, endScaleX});
                scaleXAnim.setInterpolator(new ScaleOutXInterpolator(this));
                animations.add(scaleXAnim);
            }
        }

        clearAnim.addListener(new ClearEndListener(this));
        clearAnim.playTogether(animations);
        clearAnim.setDuration(1000L);
        clearAnim.start();
    }

    /**
     * Callback for cells-cleared
     */
    public abstract void onCellsCleared();

    /**
     * Gives each cell its final rectangle from (j * cellSize, i * cellSize) to one cell further
     * on, but starts Y and Y1 one view height higher, so cells fall from above. Example: cellSize
     * 100, height 600, cell [1][2] gets x 200, x1 300, targetY 100 and y -500. It needs cellSize
     * and the measured height, so it must run after onMeasure.
     */
    public void layoutCells() {
        int valX = 0;
        int valY = 0;
        int valX1 = cellSize;
        // A new round starts without the last round's loop, so its first drop adds no bonus.
        cellsInLoop = 0;

        //Layout Cells for animation start
        for (int i = 0; i < rowCount; i++) {
            if (i != 0) {
                valY = valY + cellSize;
                valX = 0;
                valX1 = cellSize;
            }
            for (int j = 0; j < colCount; j++) {
                if (j != 0) {
                    valX = valX + cellSize;
                    valX1 = valX1 + cellSize;
                }
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setX(valX);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setTargetX(valX);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setY(-getMeasuredHeight() + valY);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setTargetY(valY);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setX1(valX1);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setTargetX1(valX1);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setY1(-getMeasuredHeight() + valY + cellSize);
                ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setTargetY1(valY + cellSize);
            }
        }

        //Start a looper thread to delay dropCells()
        new Thread(new LooperThread(this)).start();
    }

    /**
     * Snapshots each cell's current Y and Y1 into the temp fields so DropUpdateListener
     * interpolates from a fixed start rather than from values it is changing.
     */
    public void dropCells() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                DotsCell cell = ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j];
                int tempY = cell.getY();
                int tempY1 = cell.getY1();
                cell.setTempY(tempY);
                cell.setTempY1(tempY1);
            }
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setInterpolator(new BounceInterpolator());
        anim.addUpdateListener(new DropUpdateListener(this));
        anim.addListener(new DropEndListener(this));
        anim.setDuration(1000L);
        anim.start();
    }

    /**
     * After a closed loop the path cells get a full reset rotation; otherwise another spin starts.
     */
    public void finishRotation() {
        if (loopFound) {
            resetRotation();
        } else {
            startRotateAnim();
        }
        loopFound = false;
    }

    /**
     * Rotates the path cells from 0 to 360 degrees over 500 ms; RotateEndListener then starts a
     * spin when it finishes.
     */
    public void resetRotation() {
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new RotateUpdateListener(this));
        anim.addListener(new RotateEndListener(this));
        anim.setDuration(500L);
        anim.start();
    }

    public boolean isPopperActivated() {
        return popperActivated;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getCellsInLoop() {
        return cellsInLoop;
    }

    /**
     * Releases the players only when both exist and nulls them, so the null check in
     * CellSoundListener skips the beep afterwards.
     */
    public void releaseSounds() {
        if (beepPlayer != null && shiftPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
            shiftPlayer.release();
            shiftPlayer = null;
        }
    }

    /**
     * Draws the connecting lines, then the cells and the count text
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The first pass draws segments before the cells so the dots cover the line ends. Segments
        // are placed by grid position, not by the cells' animated coordinates.
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                int y = i * cellSize;
                int x = j * cellSize;

                DotsCell currentCell = ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j];
                if (currentCell.getLineType() != 0) {

                    Bitmap lineBitmap = BitmapCache.getCharBitmap(currentCell.getLineType(), getContext());
                    Rect rect = null;
                    if (currentCell.getLineDirection() != 0x00) {
                        rect = buildLineRect(currentCell.getLineDirection(), x, y, lineBitmap);
                    }

                    canvas.drawBitmap(lineBitmap, null, rect, null);
                }
            }
        }

        // The second pass draws each cell with the bitmap for its id and its current rotation.
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                DotsCell currentCell = ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j];

                Bitmap cellBitmap = BitmapCache.getDrawableBitmap(currentCell.getId(), getContext());
                currentCell.drawThisCell(canvas, i, j, cellBitmap, currentCell.getRotate());
            }
        }

        // The text is drawn last so it sits on top, using the paint alpha that FadeTask lowers.
        if (showCount) {
            canvas.drawText("" + countText, textX, textY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two cell sizes is used so the grid fits both ways, and the measured
        // size is trimmed to whole cells.
        // Example: 1080x1500 with 6x6 gives min(180, 250) = 180 and a 1080x1080 view.
        int desiredWidthCell = (MeasureSpec.getSize(widthMeasureSpec)) / colCount;
        int desiredHeightCell = (MeasureSpec.getSize(heightMeasureSpec)) / rowCount;
        if (desiredWidthCell < desiredHeightCell) {
            cellSize = desiredWidthCell;
        } else {
            cellSize = desiredHeightCell;
        }
        setMeasuredDimension(colCount * cellSize, rowCount * cellSize);

        ((DotsBoard)GameController.getInstance().getState()).setCellSize(cellSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("is to rotate ", touchEnabled + "  " + cellsInLoop);
        // Returning false while locked or after time is up leaves the rest of the gesture
        // unhandled by this view.
        if (!touchEnabled || ((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
            return false;
        }

        // A press clears the previous path and loop state; coordinates are truncated, so y 250
        // with cellSize 100 gives row 2.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cellsInLoop = 0;
            path.removeAllElements();
            canExtend = true;
            touchRow = (int) ((event.getY() / getCellSize()));
            touchCol = (int) ((event.getX() / getCellSize()));

            if (touchRow < rowCount && touchCol < colCount) {
                selectedId = ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol].getId();
                GridPosition gridPosition = new GridPosition(touchRow, touchCol);
                path.add(gridPosition);
                animateSelect(touchRow, touchCol);
            }
            // With the popper, the whole group sharing the touched id joins the path at the press.
            if (isPopperActivated()) {
                collectSelected();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // With the popper, moves change nothing because the selection was fixed at the press.
            if (isPopperActivated()) {
                return true;
            }

            touchRow = (int) ((event.getY() / getCellSize()));
            touchCol = (int) ((event.getX() / getCellSize()));
            if (touchRow >= 0 && touchCol >= 0 && touchRow < rowCount && touchCol < colCount) {
                if (path.size() > 0) {
                    GridPosition position = new GridPosition(touchRow, touchCol);
                    // Staying inside the last cell adds nothing.
                    if (!path.get(path.size() - 1).equals(position)) {
                        // A cell joins only if it has the selected id, no loop has closed and it
                        // neighbours the last entry; an earlier cell can be added again, which
                        // lets the check below see a revisit.
                        if (selectedId == ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol].getId() && canExtend && isAdjacentToLast(touchRow, touchCol)) {
                            path.add(position);
                            animateSelect(touchRow, touchCol);
                            // The segment is marked on the cell the finger came from, pointing
                            // toward the new one: moving from (2,3) to (3,3) marks (2,3) with type
                            // 'v' and direction 'd'.
                            if (path.get(path.size() - 2).getRow() < touchRow) {
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow - 1][touchCol].setLineType('v');
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow - 1][touchCol].setLineDirection('d');
                            } else if (path.get(path.size() - 2).getRow() > touchRow) {
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow + 1][touchCol].setLineType('v');
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow + 1][touchCol].setLineDirection('u');
                            } else if (path.get(path.size() - 2).getColumn() < touchCol) {
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol - 1].setLineType('h');
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol - 1].setLineDirection('r');
                            } else if (path.get(path.size() - 2).getColumn() > touchCol) {
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol + 1].setLineType('h');
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[touchRow][touchCol + 1].setLineDirection('l');
                            }
                        }
                    }
                    // Finds the first earlier occurrence of the newest position; when there is
                    // none, i is the last index and cellsInLoop is 0. A small revisit is an undo:
                    // path A, B, C then back to B gives A, B, C, B, i 1 and cellsInLoop 2, so the
                    // duplicate B and then C are removed, leaving A, B, and the marks on B and C
                    // are cleared.
                    for (int i = 0; i < path.size(); i++) {
                        if (path.get(i).equals(path.get(path.size() - 1))) {
                            cellsInLoop = path.size() - 1 - i;
                            if (cellsInLoop > 0 && cellsInLoop < 4) {
                                path.remove(path.size() - 1);
                                int toRemovePosTemp = path.get(path.size() - 1).getRow();
                                int toRemovePosTempCol = path.get(path.size() - 1).getColumn();
                                path.remove(path.size() - 1);
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[path.get(i).getRow()][path.get(i).getColumn()].setLineType('\0');
                                ((DotsBoard)GameController.getInstance().getState()).getCells()[toRemovePosTemp][toRemovePosTempCol].setLineType('\0');
                            } else if (cellsInLoop >= 4) {
                                // A 2x2 square, A, B, C, D, A, gives 4 and closes a loop.
                                loopFound = true;
                                canExtend = false;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // On release every line mark is cleared before the chain is processed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchCol = (int) ((event.getX() / getCellSize()));
            touchRow = (int) ((event.getY() / getCellSize()));
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j].setLineType('\0');
                }
            }

            // The loop's closing duplicate is dropped so the start cell counts once; the square
            // example then holds 4 entries and the text reads "+4".
            if (cellsInLoop >= 4) {
                path.remove(path.size() - 1);
            }
            countText = "+" + path.size();
            updateTextPosition(selRow, selCol, event);

            // A closed loop then adds every other cell with the selected id on the board.
            if (cellsInLoop >= 4) {
                collectSelected();
            }

            // The path is rebuilt in GridPosition's natural order before it is sent.
            GridPosition[] sorted = new GridPosition[path.size()];
            for (int i = 0; i < path.size(); i++) {
                sorted[i] = path.get(i);
            }
            Arrays.sort(sorted);
            path.removeAllElements();
            for (int i = 0; i < sorted.length; i++) {
                path.add(sorted[i]);
            }
            // A single cell starts nothing. If boardAnim.isRunning() holds, the chain is queued and
            // CellSoundListener sends it instead.
            if (path.size() > 1) {
                // Touch stays locked until another step, such as the end of a drop, turns it back
                // on.
                touchEnabled = false;
                if (boardAnim.isRunning()) {
                    moveQueued = true;
                } else {
                    if (!((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
                        GameController.getInstance().applyAction(new ChainAction(path));
                    }
                }
            }
        }
        // Redraws on every handled event so segments and selection track the finger.
        invalidate();
        return true;
    }

    /**
     * Takes effect from the next press, since the press reads the flag.
     */
    public void setPopperActivated(boolean popper) {
        popperActivated = popper;
    }
}
