// Stand-in for the Google Mobile Ads SDK's load error (com.google.android.gms.ads).
package com.google.android.gms.ads;

public class LoadAdError extends AdError
{
}
