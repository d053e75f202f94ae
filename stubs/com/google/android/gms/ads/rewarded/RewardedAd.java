// Stand-in for the Google Mobile Ads SDK's rewarded ad (com.google.android.gms.ads.rewarded), an ad
// service that is not rebuilt here: a load finishes on the main thread with a loaded ad, and
// showing it opens, rewards and closes at once. Showing an ad that has not loaded fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd
{
    private boolean loaded = false;

    public RewardedAd(Context context, String adUnitId)
    {
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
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
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem());
        callback.onRewardedAdClosed();
    }
}
