/*
 * Shows a scheduled local notification when its alarm fires, unless the game activity exists and
 * is in the foreground. The notification reuses the alarm's extras: title and message become its
 * text, and id serves as both the PendingIntent request code and the notification id, so a later
 * notification with the same id replaces this one. Tapping it opens AppActivity with those extras.
 */
package com.quadatec.dressup.adventure;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class LocalNotificationReceiver extends BroadcastReceiver
{

    private static final String TAG = "quadatec-NotificationManager";
    /**
     * Must equal LocalNotificationManager.CHANNEL_ID, because on Android O and later a
     * notification is only shown on a channel that exists.
     */
    static final String CHANNEL_ID = "QuadaTec"; 

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d(LocalNotificationReceiver.TAG, "Notification received");
        
        if (AppActivity.i() != null && AppActivity.isAppInForeground())
        {
            Log.d(LocalNotificationReceiver.TAG, "onReceive app is in foreground");
            return;
        }
        
        Bundle data = intent.getExtras();
        
        Intent _appIntent = new Intent(context, AppActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing AppActivity to the front instead
        // of stacking a new instance.
        _appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        _appIntent.putExtras(data);
        
        int id = data.getInt("id");
        PendingIntent _pendingIntent = PendingIntent.getActivity(context, id, _appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            context.startForegroundService(_appIntent);
        }  

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(data.getString("title"))
                .setContentText(data.getString("message"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getString("message")))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(_pendingIntent);
            

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
                    
        notificationManager.notify(id, builder.build());
    }
}
