package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads banner view (an ad service, not rebuilt here). The gallery
 * only declares a field of this type, so the stand-in is an empty class.
 */
public class AdView {
}
