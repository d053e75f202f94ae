// Stand-in for Firebase Analytics (com.google.firebase.analytics): events and their parameters go
// to the log, since Firebase's servers can't be reached here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics
{
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance = null;

    public static FirebaseAnalytics getInstance(Context context)
    {
        if (sInstance == null)
            sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void logEvent(String name, Bundle params)
    {
        StringBuilder text = new StringBuilder(name);
        if (params != null)
            for (String key : params.keySet())
                text.append(' ').append(key).append('=').append(params.get(key));
        Log.i(TAG, text.toString());
    }
}
