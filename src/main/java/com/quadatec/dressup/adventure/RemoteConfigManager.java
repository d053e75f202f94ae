/*
 * Wraps Firebase Remote Config as a lazily created singleton. The constructor sets a minimum fetch
 * interval, Initialize registers bundled JSON asset files as defaults and then starts an
 * asynchronous fetch-and-activate, and GetConfig reads one parameter as a string. Until fetched
 * values are activated, or when the fetch fails, reads return those asset defaults.
 * AppActivity.i() must be available before Initialize runs, because it supplies the assets and
 * scopes the completion listener.
 */
package com.quadatec.dressup.adventure;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigManager
{
    private static RemoteConfigManager m_Instance = null;
    private FirebaseRemoteConfig m_FirebaseRemoteConfig = null;
    private static final String TAG = "quadatec-RCM";

    private static final String DAILY_LOGIN_BONUS = "DailyLoginBonus";
    private static final String MAGIC_SUMMON = "MagicSummon";
    private static final String TOURNAMENT_REWARD = "TournamentReward";

    public FirebaseRemoteConfig GetRemoteConfig()
    {
        return m_FirebaseRemoteConfig;
    }

    public RemoteConfigManager()
    {
        m_FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 43200 seconds is 12 hours; fetches within that window are served from cached values
        // without contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200).build();
        m_FirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    public static RemoteConfigManager i()
    {
        if(m_Instance == null)
        {
            m_Instance = new RemoteConfigManager();
        }
        return m_Instance;
    }

    /**
     * Reads the asset into a buffer sized by available() with a single read call and decodes it as
     * UTF-8; an IOException is printed and yields null.
     */
    public String ReadJSONFromAsset(String fileName)
    {
        String json = null;
        try {
            InputStream is = AppActivity.i().getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;

    }

    public void Initialize()
    {
        Map<String, Object> defaults = new HashMap<>();

        // Each default is the full JSON text of a bundled asset, so GetConfig returns that text
        // until fetched values are activated; a missing asset leaves a null default.
        defaults.put(DAILY_LOGIN_BONUS, ReadJSONFromAsset("configs/DailyLoginBonus.json"));
        defaults.put(MAGIC_SUMMON, ReadJSONFromAsset("configs/MagicSummon.json"));
        defaults.put(TOURNAMENT_REWARD, ReadJSONFromAsset("configs/TournamentReward.json"));

        m_FirebaseRemoteConfig.setDefaultsAsync(defaults);

        // The listener is scoped to AppActivity, so it is removed if that activity stops first. On
        // success it only logs whether new values were activated and the DailyLoginBonus value now
        // in effect.
        m_FirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(AppActivity.i(), new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                            Log.d(TAG, RemoteConfigManager.i().GetRemoteConfig().getString(DAILY_LOGIN_BONUS));
                        } else {
                            Log.d(TAG, "Config fetch failed: ");
                        }
                    }
                });
    }

    public static String GetConfig(String configID)
    {
        return i().GetRemoteConfig().getString(configID);
    }
}
