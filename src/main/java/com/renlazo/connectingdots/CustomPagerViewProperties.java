package com.renlazo.connectingdots;

/**
 * Position of one carousel page. The carousel's drags and animations change these values, and its
 * onLayout applies them to the page view.
 */
public class CustomPagerViewProperties {
    private final int width;
    private final int height;
    private final float scale;
    private float left, top, right, bottom;

    public CustomPagerViewProperties(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public float getLeft() { return left; }
    public void setLeft(float left) { this.left = left; }
    public float getTop() { return top; }
    public void setTop(float top) { this.top = top; }
    public float getRight() { return right; }
    public void setRight(float right) { this.right = right; }
    public float getBottom() { return bottom; }
    public void setBottom(float bottom) { this.bottom = bottom; }
}
