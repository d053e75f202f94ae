/*
 * Checks the device and platform queries C++ makes through PlatformManager against Robolectric's
 * shadows: device id with its stored fallback, language and country, model, memory, build version,
 * connectivity and VPN, vibration, Crashlytics keys and the clipboard. Each test launches
 * AppActivity first and then sets the system state that the query under test reads.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 6 and 12 to 16: the device and platform calls that C++ makes. */
@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest
{
    private AppActivity activity;

    @Before
    public void startGame()
    {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void setAndroidId(String androidId)
    {
        // Writes ANDROID_ID into the secure settings the device id is read from.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void deviceIdIsTheAndroidId()
    {
        setAndroidId("1a2b3c4d5e6f7a8b");
        assertEquals("1a2b3c4d5e6f7a8b", PlatformManager.DeviceID());
    }

    @Test
    public void anUnusableAndroidIdGivesOneStoredUuid()
    {
        // This ID value, the empty string and null are each rejected, and in their place a
        // 36-character UUID string is generated and stored under DEVICE_ID_KEY.
        setAndroidId("9774d56d682e549c");
        String deviceId = PlatformManager.DeviceID();
        assertEquals(36, deviceId.length());
        assertEquals(deviceId, Cocos2dxHelper.getStringForKey(PlatformManager.DEVICE_ID_KEY, ""));
        setAndroidId("");
        // Once stored, the same id is returned again while ANDROID_ID stays unusable.
        assertEquals(deviceId, PlatformManager.DeviceID());
        setAndroidId(null);
        assertEquals(deviceId, PlatformManager.DeviceID());

        // Clearing the stored value makes the next call create a different id.
        Cocos2dxHelper.setStringForKey(PlatformManager.DEVICE_ID_KEY, "");
        assertNotEquals(deviceId, PlatformManager.DeviceID());
    }

    @Test
    public void deviceFacts()
    {
        Locale.setDefault(new Locale("pt", "BR"));
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("br");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 8");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB plus 512 KiB is 4,295,491,584 bytes; the answer 4096 shows the size is reported in
        // MiB with the extra half MiB cut off.
        memory.totalMem = 4L * 1024 * 1024 * 1024 + 512 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        // The language name is given in the language itself, and the code is the two-letter one.
        assertEquals("português", PlatformManager.GetDeviceLanguage());
        assertEquals("pt", PlatformManager.GetDeviceLanguageCode());
        assertEquals("br", PlatformManager.GetTelephonyBasedCountryCode());
        // Manufacturer and model are joined with a space, but a model already starting with the
        // manufacturer is returned as it is.
        assertEquals("Google Pixel 8", PlatformManager.GetDeviceModel());
        ShadowBuild.setModel("Google Pixel");
        assertEquals("Google Pixel", PlatformManager.GetDeviceModel());
        assertEquals(4096, PlatformManager.GetDeviceRAM());
        // These must match the build's version name and code.
        assertEquals("4.2.61", PlatformManager.BuildVersion());
        assertEquals(42061, PlatformManager.BuildVersionCode());
    }

    @Test
    public void connectivityFollowsTheActiveNetwork() throws Exception
    {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(PlatformManager.IsConnected());
        // A network that exists but is disconnected counts as offline, just like having none.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(PlatformManager.IsConnected());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(PlatformManager.IsConnected());

        // The interfaces are this machine's own: a VPN is an up tun0.
        NetworkInterface tun0 = NetworkInterface.getByName("tun0");
        // IsUsingVPN is private, so reflection reaches it; the boxed result is compared with the
        // Boolean worked out from tun0.
        Method isUsingVpn = PlatformManager.class.getDeclaredMethod("IsUsingVPN");
        isUsingVpn.setAccessible(true);
        assertEquals(tun0 != null && tun0.isUp(), isUsingVpn.invoke(null));
    }

    @Test
    public void vibrateOnlyWhereThereIsAVibrator()
    {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator Vibrate does nothing; with one it vibrates for 600 ms.
        shadowOf(vibrator).setHasVibrator(false);
        PlatformManager.Vibrate();
        assertFalse(shadowOf(vibrator).isVibrating());
        shadowOf(vibrator).setHasVibrator(true);
        PlatformManager.Vibrate();
        assertEquals(600, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void crashlyticsGetsTheKeysAndTheUserId()
    {
        ShadowLog.clear();
        PlatformManager.LogCrashlyticsKey("level", "12");
        PlatformManager.SetFirebaseCrashlyticsUserID("player-7");
        // Keys and the user id go to Crashlytics in call order, logged as name=value.
        assertEquals(Arrays.asList("level=12", "userId=player-7"), GameEventsTest.logged("FirebaseCrashlytics"));
    }

    @Test
    public void copyToClipboard()
    {
        PlatformManager.CopyToClipboard("FRIEND-CODE-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FRIEND-CODE-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
