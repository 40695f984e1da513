/*
 * Tests the coin helpers and the values Preferences returns when nothing has been stored. Each
 * test starts with a fresh application, so only the values a test sets itself are changed.
 */
package com.renlazo.connectingdots.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void spendingChecksOrTakesCoinsAndRefusesAShortfall() {
        Preferences.setInt(context, "coins", 300);
        // When the third argument is true, the call only checks the balance: spending all 300
        // succeeds and nothing is taken. When it is false, the amount is taken, and success shows
        // no toast.
        assertTrue(AppUtils.spendCoins(context, 300, true));
        assertEquals(300, Preferences.getInt(context, "coins"));
        assertTrue(AppUtils.spendCoins(context, 200, false));
        assertEquals(100, Preferences.getInt(context, "coins"));
        assertNull(ShadowToast.getLatestToast());

        // Spending 101 with 100 coins fails, leaves the balance as it was and shows the "Not
        // Enough Money" toast.
        assertFalse(AppUtils.spendCoins(context, 101, false));
        assertEquals(100, Preferences.getInt(context, "coins"));
        assertEquals("Not Enough Money", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void digitsComeLeastSignificantFirst() {
        // Digits come in order from units upward, so 305 gives 5, 0, 3. Zero gives an empty list,
        // not a single 0.
        assertEquals(List.of(5, 0, 3), AppUtils.toDigits(305));
        assertTrue(AppUtils.toDigits(0).isEmpty());
    }

    @Test
    public void storedDefaults() {
        assertEquals(1000, Preferences.getInt(context, "theme"));
        assertEquals(50, Preferences.getInt(context, "coins"));
        assertEquals(3, Preferences.getInt(context, "popper"));
        assertEquals(3, Preferences.getInt(context, "reshuffler"));
        assertEquals(3, Preferences.getInt(context, "freeze_time"));
        assertEquals(0, Preferences.getInt(context, "bestscore1"));
        assertTrue(Preferences.getBoolean(context, "dots"));
        assertTrue(Preferences.getBoolean(context, "sound"));
        assertFalse(Preferences.getBoolean(context, "ballons"));
    }
}
