/*
 * Passes refreshed push tokens to native code only when the token is non-empty, an activity exists
 * and the app is in the foreground; tokens arriving otherwise are dropped, and message payloads
 * are not handled.
 */
package com.quadatec.dressup.adventure;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.cocos2dx.lib.Cocos2dxHelper;

public class FirebaseMessageReceiver extends FirebaseMessagingService
{
    private static final String TAG = "quadatec-FMC";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Incoming messages are ignored
    }
    
    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);
        
        if(token == null || token.isEmpty())
            return;

        if(Cocos2dxHelper.getActivity() == null)
            return;
            
        Log.d(TAG, "Refreshed token");

        if (AppActivity.isAppInForeground())
            nativeOnTokenRefresh(token);
    }

    private native void nativeOnTokenRefresh(String token);
}
