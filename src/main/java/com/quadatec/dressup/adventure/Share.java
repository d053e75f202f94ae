/*
 * Launches Android share intents for the native game layer. It can send a PNG image to the app
 * named by FACEBOOK_PACKAGE, send the same kind of image through a system chooser, or send a store
 * install link as plain text. Make must run before any CPPFunc_ entry point, because those call
 * methods on i() directly, and Destroy clears the instance again. Images are passed as
 * FileProvider content URIs with a temporary read grant rather than as file paths.
 */
package com.quadatec.dressup.adventure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class Share
{
    private static Share s_Instance = null;
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static void Make()
    {
        if(s_Instance == null)
            s_Instance = new Share();
    }

    public static void Destroy()
    {
        s_Instance = null;
    }

    public static Share i()
    {
        return s_Instance;
    }

    public void onCreate(Bundle savedInstanceState)
    {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    public void ShareImageToFacebook(String imagePath)
    {
        Intent intent = ImageIntent(imagePath);
        // Setting the package skips the chooser and targets only that app.
        intent.setPackage(FACEBOOK_PACKAGE);
        AppActivity.i().startActivity(intent);
    }

    public void ShareAppInstallLinkToFacebook()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from BuildConfig.APPLICATION_ID, so it follows the application id of
        // the current build.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
        intent.setPackage(FACEBOOK_PACKAGE);
        AppActivity.i().startActivity(intent);
    }

    public void ShareImage(String imagePath)
    {
        Intent intent = ImageIntent(imagePath);
        intent.putExtra(Intent.EXTRA_TITLE, "QuadaTec - DressUp & Adventure!");
        intent.putExtra(Intent.EXTRA_TEXT, "Come play QuadaTec and win exciting rewards!");
        AppActivity.i().startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * ACTION_SEND of the PNG file at imagePath, through its FileProvider content URI.
     */
    private Intent ImageIntent(String imagePath)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        File file = new File(imagePath);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(AppActivity.i(), "com.quadatec.dressup.adventure.fileprovider", file);
        Log.d("GL-Share", uri.toString());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // setFlags replaces any earlier flags; the read grant lets the receiving app open the
        // content URI without storage permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void CPPFunc_ShareAppInstallLinkToFacebook()
    {
        i().ShareAppInstallLinkToFacebook();
    }

    public static void CPPFunc_ShareImageToFacebook(String imagePath)
    {
        i().ShareImageToFacebook(imagePath);
    }

    public static void CPPFunc_ShareImage(String imagePath)
    {
        i().ShareImage(imagePath);
    }
}
