// Stand-in for the Facebook SDK's login manager (com.facebook.login): it starts the stand-in login
// screen for result and turns the screen's answer, handed on by the CallbackManager, into the
// current token and profile and a callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike the Facebook SDK, whose login screen signs users in, this stub's screen always answers
 * RESULT_CANCELED, so a registered callback gets onCancel unless an activity answers the login
 * request code with the login extras.
 */
public class LoginManager
{
    public static final int LOGIN_REQUEST_CODE = 0x4642;

    private static LoginManager sInstance = null;

    public static LoginManager getInstance()
    {
        if (sInstance == null)
            sInstance = new LoginManager();
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback)
    {
        ((CallbackManager.Registry) callbackManager).register(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra(LoginActivity.EXTRA_ERROR))
                callback.onError(new FacebookException(data.getStringExtra(LoginActivity.EXTRA_ERROR)));
            else if (resultCode != Activity.RESULT_OK || data == null)
                callback.onCancel();
            else
            {
                AccessToken token = new AccessToken(data.getStringExtra(LoginActivity.EXTRA_TOKEN),
                        data.getStringExtra(LoginActivity.EXTRA_USER_ID), data.getLongExtra(LoginActivity.EXTRA_EXPIRES, 0));
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(data.getStringExtra(LoginActivity.EXTRA_FIRST_NAME)));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putStringArrayListExtra(LoginActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut()
    {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
