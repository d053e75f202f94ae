/*
 * Holds an availability flag and a silent-sign-in failure flag behind a lazily created singleton,
 * and exposes static entry points that native code calls for sign-in, silent sign-in and sign-out.
 * Initialize clears the failure flag and marks the service unavailable. After that,
 * CPPFunc_IsGooglePlayAvailable returns false and each sign-in or sign-out entry point only logs
 * and returns. Because availability is a static field, the static entry points read it directly
 * without going through i().
 */
package com.quadatec.dressup.adventure.external;

import android.content.Intent;
import android.util.Log;

import com.quadatec.dressup.adventure.AppActivity;

public class GooglePlay {
    private static GooglePlay instance = null;
    /**
     * Starts true and is changed only by Initialize, so availability is reported as true until
     * Initialize has run.
     */
    private static boolean available = true;
    private static boolean disabled = false;
    private static final int RC_SIGN_IN = 9001;
    private static final String CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";


    /**
     * Reset to false by Initialize and read through HasSilentSignInFailed.
     */
    private boolean m_SilentSignInFailed = false;

    public GooglePlay() {
    }

    /**
     * Created on first call, unlike the Make-based managers, so it does not return null.
     */
    public static GooglePlay i() {
        if (instance == null) {
            instance = new GooglePlay();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    /**
     * After this runs, each CPPFunc_ sign-in or sign-out call hits the unavailable branch, logs
     * and returns early.
     */
    public void Initialize() {
        m_SilentSignInFailed = false;
        available = false;
        disabled = true;
    }

    public boolean HasSilentSignInFailed() {
        return m_SilentSignInFailed;
    }

    private void silentSignIn() {
        Log.d("QuadaTec", "Performing Silent sign-in");

    }

    private void startSignInIntent() {
    }

    public static void CPPFunc_SignOut() {
        if (!available) {
            Log.d("QuadaTec", "Google Play Services is unavailable.");
            return;
        }
    }

    public static void CPPFunc_SignIn() {
        if (!available) {
            Log.d("QuadaTec", "Google Play Services is unavailable.");
            return;
        }
    }

    public static void CPPFunc_SilentSignIn() {
        if (!available) {
            Log.d("QuadaTec", "Google Play Services is unavailable.");
            return;
        }
    }

    public static boolean CPPFunc_IsGooglePlayAvailable() {
        return available;
    }


    public void SignOut() {
    }

    // ---------------------------------- Communication to C++ level ------------------------------------

    // SilentSignIn
    private void sendSilentSignInFailure(final int error) {
        try {
            AppActivity.i().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    CPPFuncCallbackGooglePlaySilentSignInFailure(error);
                }
            });
        } catch (NullPointerException e) {
            Log.d("QuadaTec", "AppActivity is null!" + e);
        }
    }

    // RegularSignIn
    private void sendSignInFailure(final int error) {
        try {
            AppActivity.i().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    CPPFuncCallbackGooglePlaySignInFailure(error);
                }
            });
        } catch (NullPointerException e) {
            Log.d("QuadaTec", "AppActivity is null!" + e);
        }
    }

    // SignOut
    private static native void CPPFuncCallbackGooglePlaySignOutSuccess();

    private static native void CPPFuncCallbackGooglePlaySilentSignInFailure(int error);

    private static native void CPPFuncCallbackGooglePlaySignInSuccess(String displayName, String playerID, String oauthToken);

    private static native void CPPFuncCallbackGooglePlaySignInFailure(int error);
}
