/*
 * Replaces the native methods the Java layer calls with Robolectric shadows that each append a
 * short text line to one shared list, so tests compare the exact sequence of calls C++ would
 * receive. Each line is the callback's name, with the arguments added for the login and token
 * callbacks.
 */
package com.quadatec.dressup.adventure;

import com.quadatec.dressup.adventure.external.AdMobManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowService;

/**
 * The game's C++ side as the tests see it: the shadows below record each native call that the Java
 * layer makes, in order. They are registered for every test in robolectric.properties.
 */
public class Natives
{
    /**
     * Static and shared by all tests, it keeps earlier entries until a test clears it, which the
     * tests do after launching the game.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity
    {
        @Implementation
        protected static void GameOnDestroy()
        {
            calls.add("GameOnDestroy");
        }

        /** Its real body only asks GooglePlay a question, so the call itself is what is seen. */
        @Implementation
        public void onReconnect()
        {
            calls.add("onReconnect");
        }
    }

    @Implements(FacebookManager.class)
    public static class ShadowFacebookManager
    {
        @Implementation
        protected static void nativeLoginComplete(String firstname, String id, String token, boolean isUserCancelled)
        {
            // Arguments follow the name joined by commas; a null string would show as null, while
            // empty strings leave the field blank, as in a cancelled login.
            calls.add("LoginComplete " + firstname + "," + id + "," + token + "," + isUserCancelled);
        }

        @Implementation
        protected static void nativeLogInFailure(int errorcode)
        {
            // The error code is dropped, so tests tell failures apart only by count and order.
            calls.add("LogInFailure");
        }

        @Implementation
        protected static void nativeLogoutComplete()
        {
            calls.add("LogoutComplete");
        }
    }

    @Implements(FirebaseMessageReceiver.class)
    public static class ShadowFirebaseMessageReceiver extends ShadowService
    {
        @Implementation
        protected void nativeOnTokenRefresh(String token)
        {
            calls.add("OnTokenRefresh " + token);
        }
    }

    @Implements(AdMobManager.class)
    public static class ShadowAdMobManager
    {
        @Implementation
        protected static void CPPFuncCallbackAdMobManagerAdLoaded()
        {
            calls.add("AdLoaded");
        }

        @Implementation
        protected static void CPPFuncCallbackAdMobManagerAdFailedToLoad()
        {
            calls.add("AdFailedToLoad");
        }

        @Implementation
        protected static void CPPFuncCallbackAdMobManagerAdNotYetLoaded()
        {
            calls.add("AdNotYetLoaded");
        }

        @Implementation
        protected static void CPPFuncCallbackAdMobManagerAdOpened()
        {
            calls.add("AdOpened");
        }

        @Implementation
        protected static void CPPFuncCallbackAdMobManagerUserEarnedReward()
        {
            calls.add("UserEarnedReward");
        }

        @Implementation
        protected static void CPPFuncCallbackAdMobManagerAdClosed()
        {
            calls.add("AdClosed");
        }
    }
}
