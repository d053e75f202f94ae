/*
 * Drives the rewarded-ad calls that C++ makes and checks, through Natives.calls, which ad
 * callbacks reach the native side and in what order. Each test starts a game so AdMobManager is
 * initialized and its first ad is requested, then clears the recorded calls so only the test's own
 * callbacks are compared. Idling the main looper is what delivers queued load results.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.quadatec.dressup.adventure.external.AdMobManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: C++ loads and shows rewarded ads. */
@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest
{
    @Before
    public void startGame()
    {
        // Setup runs the activity's full start; the assertion below stops the test at once if
        // AdMobManager did not come up initialized.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(AdMobManager.CPPFunc_Initialized());
        Natives.calls.clear();
    }

    @Test
    public void showingALoadedAdRewardsAndLoadsTheNext()
    {
        assertTrue(AdMobManager.CPPFunc_LoadAd(false));
        AdMobManager.CPPFunc_ShowAd();
        // AdOpened, UserEarnedReward and AdClosed are recorded by ShowAd itself, while the next
        // ad's AdLoaded appears only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("AdOpened", "UserEarnedReward", "AdClosed", "AdLoaded"), Natives.calls);
    }

    @Test
    public void aForcedReloadIsNotYetLoaded()
    {
        // A forced reload returns false and leaves no ad ready, so a show before the idle reports
        // AdNotYetLoaded.
        assertFalse(AdMobManager.CPPFunc_LoadAd(true));
        AdMobManager.CPPFunc_ShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        AdMobManager.CPPFunc_ShowAd();
        // No idle follows the second show, so no AdLoaded is expected after AdClosed.
        assertEquals(Arrays.asList("AdNotYetLoaded", "AdLoaded", "AdOpened", "UserEarnedReward", "AdClosed"), Natives.calls);
    }

    @Test
    public void anOlderAdsFailedLoadKeepsTheNewerAd()
    {
        ConnectivityManager connectivity = (ConnectivityManager) AppActivity.i().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // With no active network the first forced load fails; the saved NetworkInfo is put back
        // before the second request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdMobManager.CPPFunc_LoadAd(true);
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        AdMobManager.CPPFunc_LoadAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        AdMobManager.CPPFunc_ShowAd();
        // AdFailedToLoad from the older request does not clear the newer ad, so the show still
        // opens and rewards.
        assertEquals(Arrays.asList("AdFailedToLoad", "AdLoaded", "AdOpened", "UserEarnedReward", "AdClosed"), Natives.calls);
    }
}
