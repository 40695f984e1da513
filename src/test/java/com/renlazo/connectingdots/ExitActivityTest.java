/*
 * Robolectric tests for the exit screen, each building a fresh ExitActivity through create, start
 * and resume. One test checks the result code that its two buttons send back. The other visits
 * eight times and checks that the icons move and open store pages.
 */
package com.renlazo.connectingdots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /** Not made visible: the icons pulse without end, which an idling main looper would follow. */
    private static ExitActivity visit() {
        return Robolectric.buildActivity(ExitActivity.class).create().start().resume().get();
    }

    @Test
    public void okAndCancelAnswerTheHomeScreen() {
        ExitActivity exit = visit();
        exit.findViewById(R.id.imageViewExit).performClick();
        assertEquals(ExitActivity.resultExitOk, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());

        exit = visit();
        exit.findViewById(R.id.imageViewCancel).performClick();
        assertEquals(ExitActivity.resultExitCancel, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void iconsMoveOnEachVisitWrapToTheStartAndOpenTheirStorePages() {
        long[] starts = new long[8];
        for (int visit = 0; visit < 8; visit++) {
            ExitActivity exit = visit();
            // The start index is half of adCount.
            starts[visit] = exit.adCount / 2;
            exit.findViewById(R.id.imageViewAdTwo).performClick();
            // The second icon opens the store page of the package one past this visit's start
            // index.
            assertEquals("market://details?id=" + exit.packageNames[(int) starts[visit] + 1],
                    shadowOf(exit).getNextStartedActivity().getDataString());
            assertNotNull(exit.findViewById(R.id.imageViewAdFour).getAnimation());
        }
        // The start index rises by one or two on each visit and drops back to 0 on the seventh,
        // which is the wrap the test expects.
        assertArrayEquals(new long[]{1, 3, 4, 6, 7, 9, 0, 1}, starts);
    }
}
