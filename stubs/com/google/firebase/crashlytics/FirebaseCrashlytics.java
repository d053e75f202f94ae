// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): keys and the user id go to
// the log, since Firebase's servers can't be reached here.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics
{
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance()
    {
        return sInstance;
    }

    public void setCustomKey(String key, String value)
    {
        Log.i(TAG, key + "=" + value);
    }

    public void setUserId(String identifier)
    {
        Log.i(TAG, "userId=" + identifier);
    }
}
