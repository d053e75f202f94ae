// Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib): the current activity, the GL
// thread (tasks run at once; there is no GL thread here) and the key/value store, kept in the
// activity's SharedPreferences.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;

public class Cocos2dxHelper
{
    private static Activity sActivity = null;

    public static void init(Activity activity)
    {
        sActivity = activity;
    }

    public static Activity getActivity()
    {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable)
    {
        runnable.run();
    }

    public static String getStringForKey(String key, String defaultValue)
    {
        return sActivity.getPreferences(Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setStringForKey(String key, String value)
    {
        sActivity.getPreferences(Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
