// Stand-in for Google Mobile Ads (not served here): there is no ad network to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
        // Nothing to start: the stand-in ad views show placeholders.
    }
}
