/*
 * Button handler that closes the theme confirmation dialog without spending coins or changing the
 * chosen theme.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class ThemesDismissListener implements View.OnClickListener {
    final ThemesActivity activity;
    private final Dialog dialog;

    ThemesDismissListener(ThemesActivity themesActivity, Dialog confirmDialog) {
        activity = themesActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View dismissView) {
        dialog.dismiss();
    }
}
