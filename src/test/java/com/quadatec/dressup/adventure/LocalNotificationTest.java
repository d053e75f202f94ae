/*
 * Exercises local notifications end to end: Set turns a message, title, delay in seconds and id
 * into a wake-up alarm whose broadcast goes to LocalNotificationReceiver, Remove cancels it by id,
 * and firing the alarm posts a notification only while the game is not in the foreground. The
 * alarm shadow lets the tests read and fire the scheduled alarm directly, and idling the main
 * looper delivers its broadcast.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Jobs 9 and 10: C++ schedules and removes a local notification; the alarm's broadcast shows it. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest
{
    private ActivityController<AppActivity> game;
    private ShadowAlarmManager alarms;

    @Before
    public void startGame()
    {
        game = Robolectric.buildActivity(AppActivity.class).setup();
        alarms = shadowOf((AlarmManager) game.get().getSystemService(Context.ALARM_SERVICE));
    }

    private Notification fireAlarm()
    {
        // A 60-second delay and id 7; the notification is looked up under the same id, and null
        // comes back when none was posted.
        LocalNotificationManager.Set("Your outfit is ready", "DressUp", 60, 7);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling delivers the fired alarm's broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) game.get().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
    }

    @Test
    public void setSchedulesAnAlarmAndRemoveCancelsIt()
    {
        LocalNotificationManager.Set("Your outfit is ready", "DressUp", 60, 7);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Seconds become milliseconds on the elapsed-time clock: 60 s gives 60,000 ms past now,
        // which matches exactly because the test clock stands still between Set and this check.
        assertEquals(SystemClock.elapsedRealtime() + 60 * 1000, alarm.getTriggerAtMs());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("Your outfit is ready", broadcast.getStringExtra("message"));
        assertEquals("DressUp", broadcast.getStringExtra("title"));
        assertEquals(7, broadcast.getIntExtra("id", 0));

        // Remove takes only the id, so the id given to Set is what cancels the alarm.
        LocalNotificationManager.Remove(7);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void aThirtyDayDelayLiesInTheFuture()
    {
        LocalNotificationManager.Set("Come back", "DressUp", 30 * 24 * 3600, 8);
        // 30 days is 2,592,000 s, or 2,592,000,000 ms, above the int maximum of 2,147,483,647, so
        // the expected value is computed in long and the alarm must land that far ahead rather
        // than wrap into the past.
        assertEquals(SystemClock.elapsedRealtime() + 30L * 24 * 3600 * 1000, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void theAlarmShowsANotificationInTheBackground()
    {
        game.pause().stop();
        Notification notification = fireAlarm();
        // Notifications go out on the QuadaTec channel, with the title and message from Set.
        assertEquals("QuadaTec", notification.getChannelId());
        assertEquals("DressUp", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your outfit is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(7, tap.getIntExtra("id", 0));
        // Tapping opens AppActivity through an activity PendingIntent that carries the
        // notification id.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
    }

    @Test
    public void theAlarmShowsNothingInTheForeground()
    {
        // While the game is in the foreground the broadcast posts no notification.
        assertNull(fireAlarm());
    }
}
