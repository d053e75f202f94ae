// Stand-in for the Google Mobile Ads SDK's rewarded ad (com.google.android.gms.ads.rewarded), an ad
// service that is not rebuilt here: a load made with a network finishes on the main thread with a
// loaded ad, one made without fails there, and showing a loaded ad opens, rewards and closes at
// once. Showing an ad that has not loaded fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd
{
    private final Context context;
    private boolean loaded = false;

    public RewardedAd(Context context, String adUnitId)
    {
        this.context = context;
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final boolean online = connectivity.getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online)
            {
                callback.onRewardedAdFailedToLoad(new LoadAdError());
                return;
            }
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback)
    {
        if (!loaded)
        {
            callback.onRewardedAdFailedToShow(new AdError());
            return;
        }
        loaded = false;
        // All three callbacks run inside show, before it returns; the SDK calls them later, as the
        // user watches.
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem());
        callback.onRewardedAdClosed();
    }
}
