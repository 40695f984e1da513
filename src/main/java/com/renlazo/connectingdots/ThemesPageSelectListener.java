/*
 * Updates the theme pager when the selected page changes. The pages on either side lose their top
 * layout and, if they hold the unlocked, currently chosen theme, get the unlocked icon. The
 * selected page shows its top layout and, under the same test, the active icon. Only the selected
 * page and its two neighbours are touched.
 */
package com.renlazo.connectingdots;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.renlazo.connectingdots.ui.OnValueListener;
import com.renlazo.connectingdots.util.Preferences;

class ThemesPageSelectListener implements OnValueListener {
    final ThemesActivity activity;

    ThemesPageSelectListener(ThemesActivity themesActivity) {
        activity = themesActivity;
    }

    @Override
    public void onValueChanged(int position) {
        View pageView;
        ImageView themeIcon;

        // getChildAt gives null for a child the pager does not hold, hence the null checks. The
        // bounds tests keep the neighbour index from going below 0 or past the child count.
        if (position - 1 >= 0) {
            pageView = activity.themePager.getChildAt(position - 1);
            if (pageView != null) {
                pageView.findViewById(R.id.themeSlideTopLayout).setVisibility(View.INVISIBLE);
                themeIcon = (ImageView) pageView.findViewById(R.id.theme_top_icon);
                // Integer.valueOf(...).equals(tag) is true only when the tag is an Integer of the
                // same value, such as stored theme 2000 and tag 2000; a tag of another type never
                // matches. unlockedThemes is read by position and must hold a Boolean there.
                if ((Boolean) activity.unlockedThemes.get(position - 1) && Integer.valueOf(Preferences.getInt(activity, "theme")).equals(pageView.getTag())) {
                    themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.unlocked_theme_icon));
                }
            }
        }

        if (position + 1 < activity.themePager.getChildCount()) {
            pageView = activity.themePager.getChildAt(position + 1);
            if (pageView != null) {
                pageView.findViewById(R.id.themeSlideTopLayout).setVisibility(View.INVISIBLE);
                themeIcon = (ImageView) pageView.findViewById(R.id.theme_top_icon);
                if ((Boolean) activity.unlockedThemes.get(position + 1) && Integer.valueOf(Preferences.getInt(activity, "theme")).equals(pageView.getTag())) {
                    themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.unlocked_theme_icon));
                }
            }
        }

        // The selected page has no bounds test, so unlockedThemes must have an entry at position
        // whenever that child exists.
        pageView = activity.themePager.getChildAt(position);
        if (pageView != null) {
            pageView.findViewById(R.id.themeSlideTopLayout).setVisibility(View.VISIBLE);
            themeIcon = (ImageView) pageView.findViewById(R.id.theme_top_icon);
            if ((Boolean) activity.unlockedThemes.get(position) && Integer.valueOf(Preferences.getInt(activity, "theme")).equals(pageView.getTag())) {
                themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            }
        }
    }
}
