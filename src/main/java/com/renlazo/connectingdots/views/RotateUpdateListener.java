package com.renlazo.connectingdots.views;

import android.util.Log;

import com.a.a.am;
import com.a.a.at;
import com.renlazo.connectingdots.DotsCell;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;

/**
 * Sets every path cell's rotation to animation.i() times 360, so 0.25 gives 90 degrees. It uses
 * postInvalidate because the caller's thread is not known.
 */
class RotateUpdateListener implements at {
    final DotsView dotsView;

    RotateUpdateListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void a(am animation) {
        for (int i = 0; i < dotsView.path.size(); i++) {
            DotsCell currentCell = ((DotsBoard)GameController.getInstance().getState()).getCells()[dotsView.path.get(i).getRow()][dotsView.path.get(i).getColumn()];
            Log.d("rotate", "" + (int) (Float.parseFloat(animation.i().toString()) * 360));
            currentCell.setRotate((int) (Float.parseFloat(animation.i().toString()) * 360));
        }
        dotsView.postInvalidate();
    }
}
