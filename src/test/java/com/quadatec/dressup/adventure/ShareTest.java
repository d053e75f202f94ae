/*
 * Checks the three share calls from C++ against the intents they start: a screenshot sent through
 * a chooser, the same image sent straight to the Facebook app, and the store link as plain text to
 * the Facebook app. The screenshot is an empty file in the activity's files directory, exposed
 * through the app's FileProvider as a content URI with a read grant.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 18, 19 and 20: sharing a screenshot and the install link, as C++ calls them. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
    /**
     * Package name that the direct shares target.
     */
    private static final String FACEBOOK = "com.facebook.katana";

    private AppActivity activity;
    private String screenshot;

    @Before
    public void startGame() throws Exception
    {
        // FileProvider keeps the first files dir it saw, and each Robolectric test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence setAccessible; clearing must happen before the launch so the
        // new activity's files directory is the one used.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        File file = new File(activity.getFilesDir(), "shot.png");
        // An empty file is enough, since only its path and URI are checked.
        file.createNewFile();
        screenshot = file.getPath();
    }

    private static void assertImage(Intent send)
    {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The file path becomes a content URI under the provider's authority, so the receiving app
        // never sees the raw path; the read grant lets it open that URI.
        assertEquals(Uri.parse("content://com.quadatec.dressup.adventure.fileprovider/files/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareImageOpensAChooser()
    {
        Share.CPPFunc_ShareImage(screenshot);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser as EXTRA_INTENT.
        assertImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void shareImageToFacebookHandsItToTheFacebookApp()
    {
        Share.CPPFunc_ShareImageToFacebook(screenshot);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(FACEBOOK, send.getPackage());
        assertImage(send);
    }

    @Test
    public void shareInstallLinkHandsTheStoreLinkToTheFacebookApp()
    {
        Share.CPPFunc_ShareAppInstallLinkToFacebook();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(FACEBOOK, send.getPackage());
        assertEquals("text/plain", send.getType());
        // The link points at this app's package on the Play Store.
        assertEquals("https://play.google.com/store/apps/details?id=com.quadatec.dressup.adventure", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
