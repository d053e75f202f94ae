/*
 * Keeps one rewarded ad for the native game layer and relays its events. onCreate starts Mobile
 * Ads SDK initialization, whose completion sets m_Initialized and begins the first load; nothing
 * loads or shows before then. LoadAd starts a load when no ad is held or a reload is forced, and
 * ShowAd presents the held ad once it reports loaded. Each ad event reaches native code through a
 * CPPFuncCallback method posted to the GL thread; the not-yet-loaded notice is the exception and
 * runs on ShowAd's thread. A closed ad is replaced by a new load at once.
 */
package com.quadatec.dressup.adventure.external;

import android.os.Bundle;
import android.util.Log;

import com.quadatec.dressup.adventure.AppActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdMobManager
{
    private static AdMobManager instance = null;
    /**
     * Null means no ad is held: before initialization, after a failed load of this ad, or after a
     * failed show. A non-null ad may still be loading, which is why ShowAd checks isLoaded.
     */
    private RewardedAd m_RewardedAd = null;
    /**
     * Set only in the SDK initialization callback; until then LoadAd, ShowAd and
     * createAndLoadRewardedAd do nothing useful.
     */
    private boolean m_Initialized = false;

    public AdMobManager(){ }

    public static void Make()
    {
        if (instance == null)
        {
            instance = new AdMobManager();
        }
    }

    public static AdMobManager i()
    {
        return instance;
    }

    public void onCreate(Bundle savedInstance)
    {
        MobileAds.initialize(AppActivity.i(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Set before creating the ad, because createAndLoadRewardedAd returns null while
                // the flag is false.
                m_Initialized = true;
                m_RewardedAd = createAndLoadRewardedAd();
            }
        });
    }

    public boolean Initialized()
    {
        return m_Initialized;
    }

    /**
     * True only when initialized, not forced, and an ad is already held, even if that ad is still
     * loading. Starting a new load returns false; its outcome arrives later through the loaded or
     * failed-to-load callbacks. The method is synchronized with the failed-load callback, so
     * clearing the field and replacing it cannot interleave.
     */
    public synchronized boolean LoadAd(boolean forceReLoad)
    {
        if(!m_Initialized) return false;
        if(m_RewardedAd == null || forceReLoad)
        {
            m_RewardedAd = createAndLoadRewardedAd();
        }
        else
        {
            return true;
        }
        return false;
    }

    public boolean ShowAd()
    {
        // Before initialization the native side gets the not-yet-loaded callback directly, on the
        // calling thread rather than the GL thread.
        if(!m_Initialized)
        {
            CPPFuncCallbackAdMobManagerAdNotYetLoaded();
            return false;
        }
        if (m_RewardedAd != null && AppActivity.i() != null)
        {
            // isLoaded is false while a load is still in flight, so a pending ad takes the
            // not-yet-loaded path below just like a missing one; true is returned only once show
            // has been requested.
            if (m_RewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {

                    @Override
                    public void onRewardedAdOpened() {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                CPPFuncCallbackAdMobManagerAdOpened();
                            }
                        });
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // A replacement load starts as soon as the ad closes, so a new ad is being
                        // prepared for the next ShowAd.
                        m_RewardedAd = createAndLoadRewardedAd();
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                CPPFuncCallbackAdMobManagerAdClosed();
                            }
                        });
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                CPPFuncCallbackAdMobManagerUserEarnedReward();
                            }
                        });
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        // Clearing the field makes the next LoadAd start a fresh load instead of
                        // reporting the failed ad as held.
                        m_RewardedAd = null;
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                CPPFuncCallbackAdMobManagerAdFailedToShow();
                            }
                        });
                    }
                };
                m_RewardedAd.show(AppActivity.i(), adCallback);
                return true;
            }
        }
        CPPFuncCallbackAdMobManagerAdNotYetLoaded();
        Log.d("GL-AdMobManager", "Ad has not yet loaded");
        return false;
    }

    public RewardedAd createAndLoadRewardedAd()
    {
        if(!m_Initialized) return null;

        final RewardedAd ad = new RewardedAd(AppActivity.i(),
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        CPPFuncCallbackAdMobManagerAdLoaded();
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load. Only this ad is cleared, as a forced reload may have replaced it.
                synchronized (AdMobManager.this)
                {
                    if (m_RewardedAd == ad)
                        m_RewardedAd = null;
                }
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        CPPFuncCallbackAdMobManagerAdFailedToLoad();
                    }
                });
            }
        };

        // loadAd is posted to the UI thread, so the ad object is returned before loading finishes
        // and the load callbacks fire later.
        AppActivity.i().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            }
        });
        return ad;
    }

    public static boolean CPPFunc_Initialized()
    {
        // False until Make has created the instance and the SDK has finished initializing.
        return i() != null && i().Initialized();
    }

    public static boolean CPPFunc_LoadAd(boolean forceReLoad)
    {
        if(i() != null)
        {
            return i().LoadAd(forceReLoad);
        }
        return false;
    }

    public static void CPPFunc_ShowAd()
    {
        if(i() != null)
        {
            // ShowAd is posted to the UI thread, so this returns before the ad appears and
            // ShowAd's boolean result is discarded; outcomes reach native code only through the
            // callbacks.
            AppActivity.i().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    i().ShowAd();
                }
            });
        }
    }

    /**
     * Implemented in native code; each name must match the JNI symbol registered for this class.
     */
    private static native void CPPFuncCallbackAdMobManagerAdLoaded();
    private static native void CPPFuncCallbackAdMobManagerAdFailedToLoad();
    private static native void CPPFuncCallbackAdMobManagerAdNotYetLoaded();
    private static native void CPPFuncCallbackAdMobManagerAdFailedToShow();
    private static native void CPPFuncCallbackAdMobManagerAdOpened();
    private static native void CPPFuncCallbackAdMobManagerUserEarnedReward();
    private static native void CPPFuncCallbackAdMobManagerAdClosed();

}
