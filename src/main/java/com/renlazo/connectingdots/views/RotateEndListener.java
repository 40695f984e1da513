package com.renlazo.connectingdots.views;

/**
 * a() locks touch; c() calls startRotateAnim again, so spins keep chaining.
 */
class RotateEndListener implements com.a.a.b {
    final DotsView dotsView;

    RotateEndListener(DotsView view) {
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
        dotsView.startRotateAnim();
    }
}
