/*
 * Schedules and cancels local notifications with AlarmManager. Set stores the text, title and id
 * in an intent for LocalNotificationReceiver and arms a one-shot alarm. Remove rebuilds a matching
 * PendingIntent with the same request code and cancels its alarm. Both first make sure the
 * notification channel exists, and both need AppActivity.i() to be set.
 */
package com.quadatec.dressup.adventure;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

public class LocalNotificationManager
{
    private static final String TAG = "quadatec-NotificationManager";
    
    final static String CHANNEL_ID = "QuadaTec"; 
    final static String CHANNEL_NAME = "QuadaTec"; 
    final static String CHANNEL_DESCRIPTION = "QuadaTec game";
    
    /**
     * Static, so the channel is created at most once per process; below Android O it stays false
     * and the version check simply fails each time.
     */
    static boolean notificationChannelCreation = false;
    
    public static void setNotificationChannel()
    {
        if(!notificationChannelCreation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager = AppActivity.i().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            notificationChannelCreation = true;
        }
    }
    
    public static void Set(String _text, String _title, int _delayInSeconds, int _id)
    {
        Log.v(LocalNotificationManager.TAG, "Setting a notification after " + _delayInSeconds + " seconds");
        LocalNotificationManager.setNotificationChannel();
        Activity _activity = AppActivity.i();
        
        Intent notificationIntent = new Intent(_activity, LocalNotificationReceiver.class);
        notificationIntent.putExtra("message", _text);
        notificationIntent.putExtra("title", _title);
        notificationIntent.putExtra("id", _id);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The id doubles as the request code, so each id has its own alarm. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing PendingIntent for that id, and setting an alarm with
        // the same PendingIntent replaces the earlier one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(_activity, _id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
        // The elapsed-realtime clock keeps counting during sleep and wakes the device. Example: a
        // 60 second delay fires 60000 ms after now. The product is a long, so long delays such as
        // 30 days do not overflow.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + _delayInSeconds * 1000L, pendingIntent);
    }
    
    public static void Remove(int _id)
    {
        Log.d(LocalNotificationManager.TAG, "Remove " + _id); 
        LocalNotificationManager.setNotificationChannel();
        Activity _activity = AppActivity.i();
        
        Intent notificationIntent = new Intent(_activity, LocalNotificationReceiver.class);
        notificationIntent.putExtra("id", _id);
        // PendingIntents are matched by action, data, component and request code, not by extras,
        // so this matches the one Set made for the same id even though only the id extra is added
        // here.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(_activity, _id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        
        AlarmManager _alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
        _alarmManager.cancel(pendingIntent);
    }
}
