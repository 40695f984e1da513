/*
 * Lays out a PlayScreenViewgroup at 480x800 and checks where each child lands. The children are
 * added in the order circle, bottom, top.
 */
package com.renlazo.connectingdots.viewgroups;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenViewgroupTest {

    @Test
    public void circleAndBottomAreCentredAndTheTopLayoutSitsAtTheTop() {
        PlayScreenViewgroup group = new PlayScreenViewgroup(RuntimeEnvironment.getApplication());
        View circle = new View(group.getContext()), bottom = new View(group.getContext()), top = new View(group.getContext());
        group.addView(circle);
        group.addView(bottom, new ViewGroup.LayoutParams(300, 400));
        group.addView(top, new ViewGroup.LayoutParams(200, 60));
        group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 480, 800);

        assertEquals(90, bottom.getLeft());
        assertEquals(200, bottom.getTop());
        // The circle has no layout params, yet it is given 360 wide, three quarters of 480, and
        // centred at left (480-360)/2 = 60.
        assertEquals(360, circle.getWidth());
        assertEquals(60, circle.getLeft());
        // The top layout keeps its 200x60 size, is centred across at (480-200)/2 = 140 and sits at
        // y 0. The bottom view is centred on both axes: (480-300)/2 = 90 and (800-400)/2 = 200.
        assertEquals(140, top.getLeft());
        assertEquals(0, top.getTop());
        assertEquals(200, top.getWidth());
        assertEquals(60, top.getHeight());
    }
}
