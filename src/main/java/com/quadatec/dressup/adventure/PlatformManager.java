/*
 * Static helpers the game engine calls to query and drive the Android device: a persistent device
 * identifier, locale and network country codes, connectivity, vibration, app version, device model
 * and RAM, clipboard writes and Crashlytics metadata. No state is kept between calls except the
 * fallback identifier that DeviceID stores. Most methods reach the running Activity through
 * Cocos2dxHelper.getActivity() or AppActivity.i(), so that activity must already exist. Several of
 * them catch failures and return a default instead of throwing.
 */
package com.quadatec.dressup.adventure;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PlatformManager
{
    /**
     * Key in Cocos2dxHelper's key-value store for the random fallback identifier that DeviceID
     * generates once and then reuses.
     */
    public static final String DEVICE_ID_KEY = "GL:did";
    public PlatformManager() {}

    public static String DeviceID()
    {
        String androidId = Settings.Secure.getString(Cocos2dxHelper.getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID is rejected when it equals one fixed value, is null or is empty. The
        // literal.equals form, and the null test placed before isEmpty, keep a null id from
        // throwing.
        if("9774d56d682e549c".equals(androidId) || androidId == null || androidId.isEmpty())
        {
            String deviceID = Cocos2dxHelper.getStringForKey(DEVICE_ID_KEY, "");
            // When nothing is stored yet, a random UUID is created and saved. Later calls and
            // later launches then return that same value for as long as the stored key survives.
            if(deviceID.isEmpty())
            {
                deviceID = UUID.randomUUID().toString();
                Cocos2dxHelper.setStringForKey(DEVICE_ID_KEY, deviceID);
            }
            return deviceID;
        }
        return androidId;
    }

    public static String GetDeviceLanguage()
    {
        // Language name rendered in the default locale, e.g. "English" for en_US, while
        // GetDeviceLanguageCode below returns the lowercase code "en".
        return Locale.getDefault().getDisplayLanguage();
    }

    public static String GetDeviceLanguageCode()
    {
        return Locale.getDefault().getLanguage();
    }

    public static String GetTelephonyBasedCountryCode()
    {
        // Comes from the registered mobile network through TelephonyManager, not from the device
        // locale.
        return ((TelephonyManager)AppActivity.i().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

    }

    private static boolean IsUsingVPN()
    {
        List<String> interfaceNames = new ArrayList<>();
        try
        {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                if (networkInterface.isUp())
                {
                    interfaceNames.add(networkInterface.getName());
                }
            }
        }
        catch (Exception ex)
        {
            return false;
        }

        return interfaceNames.contains("tun0");
    }

    public static boolean IsConnected() {
        // Starts true, so a missing activity, a missing ConnectivityManager or any exception all
        // report connected. False comes only from an active network that is absent or not
        // connected.
        boolean isConnected = true;
        Activity activity = Cocos2dxHelper.getActivity();
        if(activity != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    isConnected = activeNetwork != null && activeNetwork.isConnected();
                }
            } catch (Exception e) {
                isConnected = true;
            }
        }

        return isConnected;
    }

    public static void Vibrate() {
        Activity activity = Cocos2dxHelper.getActivity();
        if(activity != null) {
            try {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 600 milliseconds only when the service exists and reports vibrator
                // hardware; any exception is logged instead of thrown.
                if (vibrator != null && vibrator.hasVibrator())
                    vibrator.vibrate(600);
            } catch (Exception e) {
                Log.e("VibratorError", e.getMessage());
            }
        }
    }

    public static String BuildVersion() {
        Activity activity = Cocos2dxHelper.getActivity();
        // "1" is returned when the package lookup fails, including a null activity, because the
        // catch also absorbs that NullPointerException.
        String version = "1";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch(Exception e) {
            // Keep default version name
        }
        return version;
    }

    public static int BuildVersionCode() {
        Activity activity = Cocos2dxHelper.getActivity();
        // Same fallback rule as BuildVersion, with 0 as the default.
        int versionCode = 0;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {}
        return versionCode;
    }

    public static String GetDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test that keeps the brand from appearing twice. For example,
        // manufacturer "Maker" with model "X1" gives "Maker X1", while model "Maker X1" is
        // returned unchanged.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static void CopyToClipboard(final String text)
    {
        // The clipboard write is posted to the UI thread, so this returns before the copy happens;
        // the label is only descriptive metadata on the clip.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) AppActivity.i().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("quadatec-clipboard", text);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    public static void LogCrashlyticsKey(String key, String value)
    {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void SetFirebaseCrashlyticsUserID(String userID)
    {
        FirebaseCrashlytics.getInstance().setUserId(userID);
    }

    public static int GetDeviceRAM()
    {
        ActivityManager actManager = (ActivityManager) AppActivity.i().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // totalMem is in bytes; dividing by 1024 * 1024 and casting truncates to whole mebibytes,
        // e.g. 3,221,225,472 bytes gives 3072.
        return (int) (memInfo.totalMem / (1024.0 * 1024));
    }
}
