package com.renlazo.connectingdots.views;

/**
 * Spins every path cell by the animated value times 360 degrees, as RotateUpdateListener does.
 */
class SpinUpdateListener extends RotateUpdateListener {
    SpinUpdateListener(DotsView view) {
        super(view);
    }
}
