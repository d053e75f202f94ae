/*
 * Sends game analytics events to both Facebook App Events and Firebase Analytics through a lazily
 * created singleton whose loggers come from AppActivity.i() when it is built. LogEvent sends one
 * call to both: Facebook gets the parameters appended to the event name, and Firebase gets them
 * parsed into a Bundle by SplitParameters.
 */
package com.quadatec.dressup.adventure;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GameEvents 
{
	private static final String TAG = "GameEvents";
	
	// Singleton
	// ==========
	
	private static GameEvents m_Instance = null;
	public static GameEvents i() 
	{
		if(m_Instance == null)
			m_Instance = new GameEvents();
		
		return m_Instance;
	}
	
	/**
	 * Splits "key=value" pairs on ';'. Example: "price=100;ratio=1;" gives price to "100" and
	 * ratio to "1"; a piece with no '=' or with more than one is skipped. Null or empty input
	 * returns null, not an empty Bundle.
	 */
	public static Bundle SplitParameters(String params)
	{
		Bundle bundle = null;
		
		if(params != null && !params.isEmpty())
		{
			String[] parameters = params.split(";");
	
			if(parameters.length > 0)
			{
				bundle = new Bundle();
				
				for(int i = 0; i < parameters.length; i++)
				{
					String[] parameter = parameters[i].split("=");
					if(parameter.length == 2)
					{
						String key = parameter[0];
						String param = parameter[1];
						
						bundle.putString(key, param);
					}
				}
			}
		}
		
		return bundle;
	}
	
	// ==========
	
	private AppEventsLogger  m_FacebookAnalytics;
	private FirebaseAnalytics  m_FirebaseAnalytics;
	
	public AppEventsLogger GetFacebookAnalytics()
	{
		return this.m_FacebookAnalytics;
	}
	
	public FirebaseAnalytics GetFirebaseAnalytics()
	{
		return this.m_FirebaseAnalytics;
	}
	
	
	/**
	 * If the activity is not set yet, both loggers stay null, and because the singleton is cached
	 * they stay null for every later call.
	 */
	public GameEvents()
	{
		AppActivity _appActivity = AppActivity.i();
		
		if(_appActivity != null)
		{
			this.m_FacebookAnalytics = AppEventsLogger.newLogger(_appActivity);
			this.m_FirebaseAnalytics = FirebaseAnalytics.getInstance(_appActivity);
		}
	}
	 
	// --------------------------------------------------
	// Send event to Facebook and FireBase Analytics
	// --------------------------------------------------
	
	// event - event name
	// parameters - if has more than one parameter, split by ';' and with format  Example "price=100;ratio=1;"
	public static void LogEvent(String event, String parameters)
	{
		GameEvents.LogFacebookEvent(event, parameters);
		GameEvents.LogFirebaseEvent(event, parameters);
	}
	
	public static void LogFacebookEvent(String event, String params)
	{
		if(event == null || event.isEmpty())
			return;
		
		if(params == null || params.isEmpty())
		{
			GameEvents.i().GetFacebookAnalytics().logEvent(event);
		}
		else
		{
			// Example: event "buy" with parameters "price=100" logs one Facebook event named
			// "buy_price=100".
			GameEvents.i().GetFacebookAnalytics().logEvent(event + "_" + params);
		}
	}
	
	public static void LogFirebaseEvent(String event, String params)
	{
		Bundle args = GameEvents.SplitParameters(params);
		GameEvents.i().GetFirebaseAnalytics().logEvent(event, args);
	}
}
