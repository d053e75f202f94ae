/*
 * Bridges Facebook login and logout to native game code. init registers one callback with the
 * shared LoginManager. CPPFunc_SignIn starts an interactive login on the UI thread; on success a
 * Graph "me" request runs, and handleGraphResponse turns its result into nativeLoginComplete or
 * nativeLogInFailure. CPPFunc_SilentSignIn reports a still-valid cached token at once and
 * otherwise falls back to interactive login, while CPPFunc_SignOut revokes permissions before
 * logging out. All native callbacks except the one in CPPFunc_SilentSignIn are posted to the GL
 * thread with Cocos2dxHelper.runOnGLThread.
 */
package com.quadatec.dressup.adventure;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookManager
{
    private static final String TAG = "FacebookManager";
    /**
     * Created once at class load. AppActivity forwards onActivityResult to it and init registers
     * it with LoginManager, so init must run before any login result arrives.
     */
    public static CallbackManager callbackManager = CallbackManager.Factory.create();
    
    public static void init(AppActivity _inst)
    {
        LoginManager.getInstance().registerCallback(FacebookManager.callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                Log.d(FacebookManager.TAG, "Login Callback " + loginResult.toString());
                // The login result is not passed on directly; the profile fields are fetched with
                // the current token, and handleGraphResponse decides between success and failure.
                final GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback()
                        {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response)
                            {
                                FacebookManager.handleGraphResponse(object, response);
                            }
                        });

                Bundle parameters = new Bundle();
                // handleGraphResponse reads first_name and id, so dropping either field makes
                // getString throw and the login is reported as a failure.
                parameters.putString("fields", "id,first_name,last_name,email");
                request.setParameters(parameters);
                final GraphRequestBatch batch = new GraphRequestBatch(request);
                // The profile request is cut off after 15 seconds.
                batch.setTimeout(15 * 1000);
                batch.executeAsync();
            }

            @Override
            public void onCancel()
            {
                Log.d(FacebookManager.TAG, "Facebook login Canceled");
                Cocos2dxHelper.runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                         // A cancel is reported as a completion with empty name, id and token and
                         // the cancelled flag set, not as a failure.
                         FacebookManager.nativeLoginComplete("", "", "", true);
                    }
                });
            }

            @Override
            public void onError(final FacebookException e)
            {
                Log.d(FacebookManager.TAG, "Facebook Login Failed" + e.toString());
                Cocos2dxHelper.runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Native code gets only the exception's hash code as an error code, so the
                        // value differs per exception object and carries no error type.
                        FacebookManager.nativeLogInFailure(e.hashCode());
                    }
                });
            }
        });
        
        Log.d(TAG, "Facebook init done");
    }

    private static native void nativeLoginComplete(String _firstname, String _id, String _token, boolean _IsUserCancelled);
    private static native void nativeLogInFailure(int _errorcode);
    private static native void nativeLogoutComplete();
    
    public static void CPPFunc_SignIn()
    {
        // The activity is checked here and again inside the runnable, because it may be gone by
        // the time the UI thread runs it.
        final Activity _appActivity = Cocos2dxHelper.getActivity();
        if(_appActivity != null)
        {
            _appActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                        try
                        {
                            Activity _appActivity = Cocos2dxHelper.getActivity();
                            
                            if (_appActivity != null)
                            {
                                LoginManager loginManager = LoginManager.getInstance();

                                // Runs on the UI thread; the result comes back through
                                // AppActivity.onActivityResult to the callback registered in init.
                                loginManager.logInWithReadPermissions(_appActivity, Arrays.asList("public_profile", "email"));
                            }
                            else
                                throw new Exception("AppActivity is null");
                        }
                        catch (final Exception e)
                        {
                            Log.d(TAG, e.getMessage());
                            Cocos2dxHelper.runOnGLThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    FacebookManager.nativeLogInFailure(e.hashCode());
                                }
                            });
                        }
                }
            });
        }
    }
    
    public static void CPPFunc_SignOut()
    {
        Log.d(TAG, "On disconnect from facebook");

        // Revoking needs both a network and a token; otherwise the else branch only reports the
        // logout to native code.
        if (PlatformManager.IsConnected() && AccessToken.getCurrentAccessToken() != null)
        {
            try
            {
                GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                        "/me/permissions/",
                        null,
                        HttpMethod.DELETE,
                        new GraphRequest.Callback()
                        {
                            @Override
                            public void onCompleted(GraphResponse response)
                            {
                                // The local logout happens in the callback without checking the
                                // response, so it runs whether or not the DELETE succeeded.
                                LoginManager.getInstance().logOut();
                            
                                Log.d(FacebookManager.TAG, "CPPFunc_SignOut - On graph request completed");
                                Cocos2dxHelper.runOnGLThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        FacebookManager.nativeLogoutComplete();
                                    }
                                });
                            }
                        });

                request.executeAsync();
            }
            catch (Exception e)
            {
                // If building or starting the request throws, native code still receives a logout
                // completion.
                Log.d(TAG, "CPPFunc_SignOut - Failed to delete old permissions");
                
                Cocos2dxHelper.runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        FacebookManager.nativeLogoutComplete();
                    }
                });
            }
        }
        else // there is no internet, so only the local sign-out is reported
        {
            Log.d(TAG, "CPPFunc_SignOut - There is no internet!");
            Cocos2dxHelper.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    FacebookManager.nativeLogoutComplete();
                }
            });
        }
    }

    /**
     * A token counts as usable when it is present, unexpired and non-empty; then the cached
     * profile supplies the first name, or an empty string when no profile is cached. Unlike the
     * other paths, nativeLoginComplete is called on the current thread rather than posted to the
     * GL thread.
     */
    private static void CPPFunc_SilentSignIn()
    {
        Log.d(AppActivity.TAG, "Performing Silent sign-in");

        AccessToken userAccessToken = AccessToken.getCurrentAccessToken();
        boolean loggedIn = (userAccessToken != null && !userAccessToken.isExpired());

        if (loggedIn)
        {
            String token = userAccessToken.getToken();

            if (token != null && !token.isEmpty())
            {
                Profile userProfile = Profile.getCurrentProfile();
                String firstname = (userProfile != null) ? userProfile.getFirstName() : "";

                FacebookManager.nativeLoginComplete(firstname, userAccessToken.getUserId(), token, false);
            }
            else
                CPPFunc_SignIn();
        }
        else
            CPPFunc_SignIn();
    }
    
    /**
     * Runs from the Graph request callback; success needs both a JSON object and a valid current
     * token, which is read again here rather than taken from the login result.
     */
    public static void handleGraphResponse(final JSONObject object, GraphResponse response)
    {
        AccessToken userAccessToken = AccessToken.getCurrentAccessToken();
        boolean loggedIn = (userAccessToken != null && !userAccessToken.isExpired());

        if (object != null && loggedIn)
        {
            Log.d(FacebookManager.TAG, "Facebook login successful");

            Cocos2dxHelper.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // A missing first_name or id makes getString throw JSONException, which is
                        // reported as a failure with that exception's hash code.
                        FacebookManager.nativeLoginComplete(object.getString("first_name"), object.getString("id"), userAccessToken.getToken(), false);
                    }
                    catch (JSONException e)
                    {
                        FacebookManager.nativeLogInFailure(e.hashCode());
                    }
                }
            });
        }
        else
        {
            Log.d(FacebookManager.TAG, "Facebook Login failed");
            Cocos2dxHelper.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Code 1 marks a missing object or an invalid token, as opposed to the hash
                    // codes used on the other failure paths.
                    FacebookManager.nativeLogInFailure(1);
                }
            });
        }


    }
}
