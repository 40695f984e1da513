/*
 * Callback run when a counter's rolling animation comes to rest.
 */
package com.renlazo.connectingdots.views;

public interface CounterStoppedListener {
    public void onStopped();
}
