// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging): the host runs
// it for MESSAGING_EVENT; it has no server, so only what the host hands it arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }

    public void onNewToken(String token)
    {
    }
}
