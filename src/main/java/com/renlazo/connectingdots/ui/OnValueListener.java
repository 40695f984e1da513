/*
 * Callback reporting a single new int value.
 */
package com.renlazo.connectingdots.ui;

public interface OnValueListener {
	void onValueChanged(int value);
}
