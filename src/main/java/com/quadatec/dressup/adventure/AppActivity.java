/*
 * Hosts the game's Cocos2d-x activity and ties the app's platform services to its lifecycle. A
 * task-root onCreate sets the static instance, then starts Google Play, analytics, remote config,
 * Facebook, ads and sharing in that order. Later callbacks forward activity results to those
 * services and keep a static foreground flag that other classes read through isAppInForeground. A
 * connectivity receiver registered here calls back into onReconnect.
 */
package com.quadatec.dressup.adventure;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.quadatec.dressup.adventure.external.AdMobManager;
import com.quadatec.dressup.adventure.external.GooglePlay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    // static
    public static final String TAG = "QuadaTec";
    /**
     * Set true by onStart and onResume and false by onPause, onStop and onDestroy; it is static so
     * receivers can read it without holding an activity.
     */
    private static boolean appInForeground = false;
    /**
     * Stays null until a task-root onCreate runs; GameEvents and the notification classes reach
     * the activity through i().
     */
    private static AppActivity instance = null;
    private NetworkChangeReceiver networkChangeReceiver = null;

    public static AppActivity i()
    {
        return instance;
    }

    private static native void GameOnDestroy();

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A non-root launch returns before any setup, so instance, the receiver and the services
        // stay as an earlier root activity left them.
        if(isTaskRoot() == false)
            return;
        
        instance = this;
        super.setEnableVirtualButton(false);
        //register connectivity change
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        GooglePlay.i().Initialize();

        // Calling i() here builds the singleton while instance is already set, so its analytics
        // loggers are created from this activity.
        GameEvents.i();

        RemoteConfigManager.i().Initialize();

        FacebookManager.init(this);

        AdMobManager.Make();
        AdMobManager.i().onCreate(savedInstanceState);

        Share.Make();
        Share.i().onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        GooglePlay.i().onActivityResult(requestCode, resultCode, data);
        // This is the callbackManager that init registered with LoginManager, so login results
        // reach the FacebookManager callbacks through it.
        FacebookManager.callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        Share.i().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        GooglePlay.i().onStart();

        AppActivity.appInForeground = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        AppActivity.appInForeground = true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Mirrors onCreate: only a root activity registered the receiver, so only a root one
        // unregisters it and notifies native code.
        if(isTaskRoot() == false)
            return;
        
        AppActivity.appInForeground = false;
        if(networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);

        AppActivity.GameOnDestroy();
    }

    public void onReconnect()
    {
        GooglePlay.i().HasSilentSignInFailed();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AppActivity.appInForeground = false;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        AppActivity.appInForeground = false;
    }

    public static boolean isAppInForeground()
    {
        return AppActivity.appInForeground;
    }
}
