package com.renlazo.connectingdots;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class MarketRateListener implements View.OnClickListener {
    private final Context context;
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    MarketRateListener(Context appContext, SharedPreferences.Editor preferencesEditor, Dialog rateDialog) {
        context = appContext;
        editor = preferencesEditor;
        dialog = rateDialog;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppRater.packageName)));
        // With no editor, the store page still opens and the dialog still closes, but nothing is
        // saved. commit writes synchronously, so the flag is stored before dismiss runs.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
