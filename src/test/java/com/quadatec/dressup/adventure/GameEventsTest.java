/*
 * Checks that analytics events from C++ reach both the Facebook and the Firebase loggers, read
 * back from the Robolectric log, and how the key=value parameter string is split into a Bundle.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 5: C++ logs analytics events to Facebook and Firebase. */
@RunWith(RobolectricTestRunner.class)
public class GameEventsTest
{
    /**
     * Collects the messages logged under one tag in logging order; other test classes reuse it.
     */
    static List<String> logged(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void eventsReachFacebookAndFirebase()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();

        GameEvents.LogEvent("level_up", null);
        GameEvents.LogEvent("buy", "price=100;");
        // An empty event name is kept out of the Facebook log but still reaches Firebase, with the
        // name left blank.
        GameEvents.LogEvent("", "price=100;");

        assertEquals(Arrays.asList("level_up", "buy_price=100;"), logged("AppEventsLogger"));
        assertEquals(Arrays.asList("level_up", "buy price=100", " price=100"), logged("FirebaseAnalytics"));
    }

    @Test
    public void splitParametersKeepsOnlyKeyValuePieces()
    {
        // bonus has no '=', a=b=c has two and = has nothing on either side, so 2 of the 5 pieces
        // remain.
        Bundle bundle = GameEvents.SplitParameters("price=100;ratio=1;bonus;a=b=c;=;");
        assertEquals(2, bundle.size());
        assertEquals("100", bundle.getString("price"));
        assertEquals("1", bundle.getString("ratio"));
        // Empty or null input gives null rather than an empty Bundle.
        assertNull(GameEvents.SplitParameters(""));
        assertNull(GameEvents.SplitParameters(null));
    }
}
