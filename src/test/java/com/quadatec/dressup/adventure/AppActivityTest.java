/*
 * Launches AppActivity under Robolectric and checks what its start-up wires together: the static
 * instance, the connectivity receiver, analytics, remote config, ads and sharing, plus the
 * foreground flag through pause, resume, stop and destroy. A second launch that is not the task
 * root must leave the first activity's setup alone and make no native calls. Natives.calls and the
 * application's receivers are shared state, so the tests clear them before the launch they
 * measure.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.login.LoginManager;
import com.quadatec.dressup.adventure.external.AdMobManager;
import com.quadatec.dressup.adventure.external.GooglePlay;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the host starts AppActivity, which sets up every manager of the Java layer. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    @Before
    public void clearNatives()
    {
        Natives.calls.clear();
    }

    private static boolean connectivityReceiverRegistered()
    {
        // Asks the application shadow whether a registered receiver matches the connectivity
        // broadcast, which tells whether AppActivity's receiver is in place.
        return shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void rootLaunchSetsUpEveryManagerAndFollowsTheLifecycle()
    {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        assertSame(activity, AppActivity.i());
        assertTrue(connectivityReceiverRegistered());
        assertFalse(GooglePlay.CPPFunc_IsGooglePlayAvailable());
        assertNotNull(GameEvents.i().GetFacebookAnalytics());
        assertNotNull(GameEvents.i().GetFirebaseAnalytics());
        assertTrue(RemoteConfigManager.GetConfig("MagicSummon").startsWith("{"));
        assertTrue(AdMobManager.CPPFunc_Initialized());
        // The one native call made during setup is the first ad's AdLoaded callback.
        assertEquals(Arrays.asList("AdLoaded"), Natives.calls);
        assertNotNull(Share.i());
        // The Facebook login callback answers a login screen's result.
        assertTrue(FacebookManager.callbackManager.onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null));

        // The foreground flag follows the lifecycle: false after pause or stop, true again after
        // resume.
        assertTrue(AppActivity.isAppInForeground());
        controller.pause();
        assertFalse(AppActivity.isAppInForeground());
        controller.resume();
        assertTrue(AppActivity.isAppInForeground());
        controller.pause().stop();
        assertFalse(AppActivity.isAppInForeground());
        controller.destroy();
        // Destroying the root activity both notifies C++ and unregisters the connectivity
        // receiver.
        assertTrue(Natives.calls.contains("GameOnDestroy"));
        assertFalse(connectivityReceiverRegistered());
    }

    @Test
    public void secondNonRootLaunchSetsUpNothing()
    {
        AppActivity root = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clearing the root's receivers and calls means any receiver or native call seen later
        // comes from the second launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearRegisteredReceivers();
        Natives.calls.clear();

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // The task-root flag is set before setup so the non-root case is already in force while
        // the activity is created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();

        assertSame(root, AppActivity.i());
        assertFalse(connectivityReceiverRegistered());
        controller.pause().stop().destroy();
        // Even destroying the second activity sends no GameOnDestroy, so a non-root activity's end
        // never reaches C++.
        assertTrue(Natives.calls.isEmpty());
    }
}
