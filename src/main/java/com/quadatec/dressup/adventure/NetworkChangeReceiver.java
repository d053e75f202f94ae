/*
 * Watches connectivity broadcasts and calls AppActivity.onReconnect only on a change from offline
 * to online. The last state starts as connected, so a first broadcast while online does nothing; a
 * missing activity or an exception counts as connected.
 */
package com.quadatec.dressup.adventure;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;

public class NetworkChangeReceiver extends BroadcastReceiver 
{
	private boolean m_LastState = true;

    @Override
    public void onReceive(Context context, Intent intent) 
    {
    	final Activity _appActivity = Cocos2dxHelper.getActivity();
    	
    	boolean connectState = true;
    	
    	if(_appActivity != null)
    	{
	    	try 
	    	{
	            ConnectivityManager connectivity = ((ConnectivityManager) _appActivity.getSystemService(Context.CONNECTIVITY_SERVICE));
	            if (connectivity != null)
	            {
	                NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
                
	                // No active network, or one that is not yet connected, counts as offline.
	                if (netInfo == null) connectState = false;
	                else if (!netInfo.isConnected()) connectState = false;
	            }
	        } 
	        catch (Exception e) {}
    	}
        
        // Broadcasts that repeat the current state are ignored, so onReconnect runs once per
        // reconnection.
        if(m_LastState == connectState)
        	return;
        
        m_LastState = connectState;
        
        if(connectState)
        {
        	Log.d("Glamapp-Connection", "Connected to internet");
        	
        	AppActivity.i().onReconnect();
        }
        else
        {
        	Log.d("Glamapp-Connection", "Disconnected to internet");
        }
    }
}
