/*
 * Moves each cell whose target differs from its snapshot start by newY = tempY + (targetY - tempY)
 * * progress, shifting Y1 by the same distance so the cell's height stays fixed. For example,
 * tempY -500, target 100 and progress 0.5 give -200. It uses postInvalidate since the update may
 * arrive on LooperThread's thread.
 */
package com.renlazo.connectingdots.views;

import com.nineoldandroids.animation.ValueAnimator;
import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;

class DropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotsView dotsView;

    DropUpdateListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        for (int i = 0; i < dotsView.rowCount; i++) {
            for (int j = 0; j < dotsView.colCount; j++) {
                DotsCell cell = ((DotsBoard)GameController.getInstance().getState()).getCells()[i][j];
                int tempY = cell.getTempY();
                int tempY1 = cell.getTempY1();
                int targetY = cell.getTargetY();
                if (targetY != tempY) {
                    int distance = targetY - tempY;
                    int newY = (int) (tempY + ((float) distance) * progress);
                    int newY1 = (int) (tempY1 + ((float) distance) * progress);
                    cell.setY(newY);
                    cell.setY1(newY1);
                }
            }
        }
        dotsView.postInvalidate();
    }
}
