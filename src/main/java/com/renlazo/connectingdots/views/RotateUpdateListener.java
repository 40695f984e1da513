package com.renlazo.connectingdots.views;

import android.util.Log;

import com.nineoldandroids.animation.ValueAnimator;
import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;

/**
 * Sets every path cell's rotation to animation.getAnimatedValue() times 360, so 0.25 gives 90 degrees. It uses
 * postInvalidate because the caller's thread is not known.
 */
class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotsView dotsView;

    RotateUpdateListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (int i = 0; i < dotsView.path.size(); i++) {
            DotsCell currentCell = ((DotsBoard)GameController.getInstance().getState()).getCells()[dotsView.path.get(i).getRow()][dotsView.path.get(i).getColumn()];
            Log.d("rotate", "" + (int) ((Float) animation.getAnimatedValue() * 360));
            currentCell.setRotate((int) ((Float) animation.getAnimatedValue() * 360));
        }
        dotsView.postInvalidate();
    }
}
