/*
 * Callback receiving a clicked View and an int identifying the item.
 */
package com.renlazo.connectingdots.ui;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View view,int item);
	
}
