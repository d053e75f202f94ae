/*
 * Confirms that once the game has started Google Play reports itself unavailable, and that
 * sign-in, sign-out and silent sign-in each log the same unavailability line under the QuadaTec
 * tag, three lines in all.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quadatec.dressup.adventure.external.GooglePlay;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 21: Google Play is disabled after Initialize, and each sign-in call only says so. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest
{
    @Test
    public void googlePlayIsUnavailable()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Clearing the log here keeps start-up messages out of the count.
        ShadowLog.clear();

        assertFalse(GooglePlay.CPPFunc_IsGooglePlayAvailable());
        GooglePlay.CPPFunc_SignIn();
        GooglePlay.CPPFunc_SignOut();
        GooglePlay.CPPFunc_SilentSignIn();
        assertEquals(Collections.nCopies(3, "Google Play Services is unavailable."), GameEventsTest.logged("QuadaTec"));
    }
}
