// Stand-in for the Facebook SDK's analytics logger (com.facebook.appevents): events go to the log,
// since Facebook's servers can't be reached here.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger
{
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context)
    {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName)
    {
        Log.i(TAG, eventName);
    }
}
