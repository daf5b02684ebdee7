/*
 * Checks Docking's on-screen parts against a fresh Activity: toasts, the floating shield helper
 * added to the content view, the id shown on that helper, and the blacklist and time checks.
 * Results are read from the shadow toasts, the content view's children and JavaUnity.HEARD.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.tendcloud.tenddata.y1;
import com.unigame.android.JavaUnity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DockingTest extends GameSetup {

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void toastsAndTheShieldWaitForTheActivity() {
        // With no Activity set, the toast and the shield are expected to do nothing rather than
        // fail.
        Docking.fromActivityOnCreate(null);
        Docking.showToast("hello");
        Docking.toShield();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, content().getChildCount());

        Docking.fromActivityOnCreate(activity);
        Docking.showToast("hello");
        Docking.toShield();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void theShieldShowsTheCutIdAndToastsItsLast12CharsOnAClick() {
        y1.userId = "ABCDEFGHIJKLMNOP";
        Docking.toShield();
        assertEquals(1, content().getChildCount());
        View helper = content().getChildAt(0);
        // The id has sixteen characters: the last 12 are EFGHIJKLMNOP, and dropping the last 4 of
        // those leaves EFGHIJKL.
        assertEquals("EFGHIJKL", helper.getContentDescription());

        helper.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("EFGHIJKLMNOP"));

        y1.userId = "0123456789";
        // A second shield call reuses the first helper: there is still one child, and its text
        // keeps the first id.
        Docking.toShield();
        assertEquals(1, content().getChildCount());
        assertEquals("EFGHIJKL", helper.getContentDescription());
        assertTrue(JavaUnity.HEARD.isEmpty());
    }

    @Test
    public void theShieldOfABlacklistedUserShowsNoIdAndTellsTheGame() {
        y1.blacklisted = true;
        y1.userId = "ABCDEFGHIJKLMNOP";
        Docking.toShield();
        assertEquals(List.of("onShield"), JavaUnity.HEARD);
        // Checks only that the cut part of the id is absent, not what text replaces it.
        assertFalse(content().getChildAt(0).getContentDescription().toString().contains("EFGH"));
    }

    @Test
    public void theIdIsCutByItsLength() {
        // Expected results by length: null still gives a string, and 3 characters come back whole.
        // 12 characters give their first 8, and 16 give the 8 before the last 4. For 10
        // characters, getLast12To4Chars gives the last 8, while getLast12Chars gives all 10.
        assertNotNull(Docking.getLast12To4Chars(null));
        assertNotNull(Docking.getLast12Chars(null));
        assertEquals("abc", Docking.getLast12To4Chars("abc"));
        assertEquals("abc", Docking.getLast12Chars("abc"));
        assertEquals("23456789", Docking.getLast12To4Chars("0123456789"));
        assertEquals("0123456789", Docking.getLast12Chars("0123456789"));
        assertEquals("01234567", Docking.getLast12To4Chars("0123456789AB"));
        assertEquals("EFGHIJKL", Docking.getLast12To4Chars("ABCDEFGHIJKLMNOP"));
        assertEquals("EFGHIJKLMNOP", Docking.getLast12Chars("ABCDEFGHIJKLMNOP"));
    }

    @Test
    public void theBlacklistFollowsTheUserServiceAndTheTimeGateIsOpen() {
        assertFalse(Docking.isBlackListUser());
        y1.blacklisted = true;
        assertTrue(Docking.isBlackListUser());
        assertTrue(Docking.isTimeReady());
    }
}
