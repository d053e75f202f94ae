/*
 * Runs the Facebook sign-in, silent sign-in and sign-out entry points against a launched
 * AppActivity and checks the native callbacks that result. Sign-in starts the SDK's LoginActivity
 * for a result; the helpers answer that screen with a chosen result code and token extras, then
 * idle the main looper so follow-up work, such as the user lookup, finishes before the recorded
 * calls are compared. The current access token is static, so each test logs out before launching.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.login.LoginActivity;
import com.facebook.login.LoginManager;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 2, 3 and 4: Facebook sign-in, silent sign-in and sign-out, as C++ calls them. */
@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest
{
    /**
     * One hour in milliseconds, 3,600,000; added to the current time it sets a token's expiry, and
     * its negative gives a token that has already expired.
     */
    private static final long HOUR = 3600 * 1000;

    private AppActivity activity;

    @Before
    public void startGame()
    {
        // Logging out first keeps a token left by another test from making a silent sign-in
        // succeed at once.
        LoginManager.getInstance().logOut();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Natives.calls.clear();
    }

    /** The login screen that CPPFunc_SignIn started answers with resultCode and data. */
    private void answerLoginScreen(int resultCode, Intent data)
    {
        // Takes the activity that was started for a result and fails unless it is the SDK's login
        // screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the login screen's reply: token tok, user 42, first name Ana, expiring expiresIn
     * milliseconds from now.
     */
    private static Intent user(long expiresIn)
    {
        return new Intent().putExtra(LoginActivity.EXTRA_TOKEN, "tok").putExtra(LoginActivity.EXTRA_USER_ID, "42")
                .putExtra(LoginActivity.EXTRA_FIRST_NAME, "Ana").putExtra(LoginActivity.EXTRA_EXPIRES, System.currentTimeMillis() + expiresIn);
    }

    private void signIn(long expiresIn)
    {
        FacebookManager.CPPFunc_SignIn();
        answerLoginScreen(Activity.RESULT_OK, user(expiresIn));
    }

    private static void silentSignIn() throws Exception
    {
        // The silent sign-in entry is not public, so it is found and called by reflection; the
        // null target works because it is static.
        Method silent = FacebookManager.class.getDeclaredMethod("CPPFunc_SilentSignIn");
        silent.setAccessible(true);
        silent.invoke(null);
    }

    @Test
    public void signInReportsTheUserFromMe()
    {
        signIn(HOUR);
        // LoginComplete carries first name, id, token and the cancelled flag; false marks a real
        // login.
        assertEquals(Arrays.asList("LoginComplete Ana,42,tok,false"), Natives.calls);
    }

    @Test
    public void signInCancelErrorAndFailedMe()
    {
        FacebookManager.CPPFunc_SignIn();
        answerLoginScreen(Activity.RESULT_CANCELED, null);
        FacebookManager.CPPFunc_SignIn();
        answerLoginScreen(Activity.RESULT_OK, new Intent().putExtra(LoginActivity.EXTRA_ERROR, "denied"));
        // A token that has already expired gets no /me answer.
        signIn(-HOUR);
        // A cancel is reported as a completion with empty fields and the cancelled flag set, while
        // an error reply and an expired token each give LogInFailure.
        assertEquals(Arrays.asList("LoginComplete ,,,true", "LogInFailure", "LogInFailure"), Natives.calls);
    }

    @Test
    public void silentSignInUsesAnUnexpiredTokenAtOnce() throws Exception
    {
        signIn(HOUR);
        Natives.calls.clear();
        silentSignIn();
        assertEquals(Arrays.asList("LoginComplete Ana,42,tok,false"), Natives.calls);
        // No login screen is started when the stored token is still valid.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void silentSignInFallsBackToTheLoginScreen() throws Exception
    {
        // With no token the silent call opens the login screen; the cancel recorded here is
        // cleared further down.
        silentSignIn();
        answerLoginScreen(Activity.RESULT_CANCELED, null);
        // An expired sign-in comes next, so the silent call that follows must still open the login
        // screen.
        signIn(-HOUR);
        Natives.calls.clear();
        silentSignIn();
        answerLoginScreen(Activity.RESULT_OK, user(HOUR));
        assertEquals(Arrays.asList("LoginComplete Ana,42,tok,false"), Natives.calls);
    }

    @Test
    public void signOutOnlineDeletesPermissionsThenLogsOut()
    {
        signIn(HOUR);
        Natives.calls.clear();
        FacebookManager.CPPFunc_SignOut();
        // The token is still set right after the call; it is cleared only by the queued work that
        // runs on the next idle.
        assertNotNull(AccessToken.getCurrentAccessToken());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(Collections.singletonList("LogoutComplete"), Natives.calls);
    }

    @Test
    public void signOutOfflineOnlyReportsTheLogout()
    {
        signIn(HOUR);
        Natives.calls.clear();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FacebookManager.CPPFunc_SignOut();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the token stays, yet C++ is still told the logout completed.
        assertNotNull(AccessToken.getCurrentAccessToken());
        assertEquals(Collections.singletonList("LogoutComplete"), Natives.calls);
    }
}
