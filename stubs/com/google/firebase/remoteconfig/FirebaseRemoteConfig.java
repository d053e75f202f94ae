// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): it keeps the defaults
// and serves them as the active values. No Remote Config server can be reached here, so every
// fetch fails.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig
{
    private static final FirebaseRemoteConfig sInstance = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance()
    {
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings)
    {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults)
    {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate()
    {
        return Tasks.forException(new IOException("no Remote Config server is reachable"));
    }

    public String getString(String key)
    {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
