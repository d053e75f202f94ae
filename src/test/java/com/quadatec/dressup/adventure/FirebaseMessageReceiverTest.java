/*
 * Creates the push messaging service next to a running game and checks which refreshed tokens
 * reach C++: a non-empty token arrives while the game is in the foreground, while an empty token,
 * and a token sent after the game is paused and stopped, are both dropped.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 11: the host's messaging service hands a refreshed push token to C++. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest
{
    @Test
    public void aTokenReachesTheGameOnlyInTheForeground()
    {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        FirebaseMessageReceiver service = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        Natives.calls.clear();

        service.onNewToken("token-1");
        service.onNewToken("");
        game.pause().stop();
        service.onNewToken("token-2");

        assertEquals(Arrays.asList("OnTokenRefresh token-1"), Natives.calls);
    }
}
