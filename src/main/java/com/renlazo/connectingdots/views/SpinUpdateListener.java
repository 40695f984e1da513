package com.renlazo.connectingdots.views;

import com.nineoldandroids.animation.ValueAnimator;
import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;

/**
 * Spins every path cell by the animated value times 360 degrees, as RotateUpdateListener does.
 */
class SpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotsView dotsView;

    SpinUpdateListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int degrees = (int) (Float.parseFloat(animation.getAnimatedValue().toString()) * 360);
        for (int i = 0; i < dotsView.path.size(); i++) {
            DotsCell currentCell = ((DotsBoard)GameController.getInstance().getState()).getCells()[dotsView.path.get(i).getRow()][dotsView.path.get(i).getColumn()];
            currentCell.setRotate(degrees);
        }
        dotsView.postInvalidate();
    }
}
