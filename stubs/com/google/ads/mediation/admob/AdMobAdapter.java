// Stand-in for Google Mobile Ads (not served here): the key of the AdMob extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
