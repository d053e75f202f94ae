/*
 * Sends the connectivity broadcast through a running AppActivity for a series of network states
 * and checks that its receiver forwards only a change from disconnected to connected.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the connectivity broadcast calls AppActivity.onReconnect only on a change to connected. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest
{
    @Test
    public void onlyAReconnectIsForwarded()
    {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network active at start is connected; saving it lets the loop switch back to it.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        Natives.calls.clear();

        // Connected at start, so the first broadcast is no change; null disconnects; the next
        // connected is the one reconnect; the repeat is no change again.
        for (NetworkInfo network : new NetworkInfo[] { connected, null, connected, connected })
        {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Each broadcast is handled on this idle, before the next state is set.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("onReconnect"), Natives.calls);
    }
}
