package com.renlazo.connectingdots.views;

/**
 * Touch stays locked during the drop and is re-enabled before onSettled runs.
 */
class DropEndListener implements com.a.a.b {
    final DotsView dotsView;

    DropEndListener(DotsView view) {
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
        dotsView.touchEnabled = true;
        dotsView.onSettled();
    }
}
