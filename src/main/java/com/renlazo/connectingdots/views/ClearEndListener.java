package com.renlazo.connectingdots.views;

/**
 * a() locks touch; c() hands control to the subclass through onCellsCleared.
 */
class ClearEndListener implements com.a.a.b {
    final DotsView dotsView;

    ClearEndListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void a(com.a.a.a animation) {
        dotsView.touchEnabled = false;
    }

    @Override
    public void b(com.a.a.a animation) {

    }

    @Override
    public void c(com.a.a.a animation) {
        dotsView.onCellsCleared();
    }
}
