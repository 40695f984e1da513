package com.renlazo.connectingdots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * One dot of the board: its id (the image it shows), the square it is drawn in, where that square
 * is heading, and the connector and animation values the board view sets on it.
 */
public class DotsCell {
	private int id;
	private int x, y, x1, y1;
	private int targetX, targetY, targetX1, targetY1;
	private int tempY, tempY1;
	/**
	 * How far the drawn square grows along each axis, split over both sides; a negative value
	 * shrinks it, and -cellSize shrinks it to nothing.
	 */
	private int scaleX, scaleY;
	private char lineType;
	private char lineDirection;
	private int rotate;

	/**
	 * Draws the bitmap into the cell's square, grown by ScaleX and ScaleY and turned by rotate
	 * degrees around its centre.
	 */
	public void drawThisCell(Canvas canvas, int row, int col, Bitmap bitmap, int rotate) {
		if (x1 - x + scaleX <= 0 || y1 - y + scaleY <= 0)
			return;
		Rect rect = new Rect(x - scaleX / 2, y - scaleY / 2, x1 + scaleX / 2, y1 + scaleY / 2);
		canvas.save();
		canvas.rotate(rotate, rect.exactCenterX(), rect.exactCenterY());
		canvas.drawBitmap(bitmap, null, rect, null);
		canvas.restore();
	}

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getX() { return x; }
	public void setX(int x) { this.x = x; }
	public int getY() { return y; }
	public void setY(int y) { this.y = y; }
	public int getX1() { return x1; }
	public void setX1(int x1) { this.x1 = x1; }
	public int getY1() { return y1; }
	public void setY1(int y1) { this.y1 = y1; }
	public int getTargetX() { return targetX; }
	public void setTargetX(int targetX) { this.targetX = targetX; }
	public int getTargetY() { return targetY; }
	public void setTargetY(int targetY) { this.targetY = targetY; }
	public int getTargetX1() { return targetX1; }
	public void setTargetX1(int targetX1) { this.targetX1 = targetX1; }
	public int getTargetY1() { return targetY1; }
	public void setTargetY1(int targetY1) { this.targetY1 = targetY1; }
	public int getTempY() { return tempY; }
	public void setTempY(int tempY) { this.tempY = tempY; }
	public int getTempY1() { return tempY1; }
	public void setTempY1(int tempY1) { this.tempY1 = tempY1; }
	public int getScaleX() { return scaleX; }
	public void setScaleX(int scaleX) { this.scaleX = scaleX; }
	public int getScaleY() { return scaleY; }
	public void setScaleY(int scaleY) { this.scaleY = scaleY; }
	public char getLineType() { return lineType; }
	public void setLineType(char lineType) { this.lineType = lineType; }
	public char getLineDirection() { return lineDirection; }
	public void setLineDirection(char lineDirection) { this.lineDirection = lineDirection; }
	public int getRotate() { return rotate; }
	public void setRotate(int rotate) { this.rotate = rotate; }
}
