package com.melvevio.android.ads;

import android.app.Activity;

/** Stand-in for the ad library's AdMob interstitial ad: see FullAds. */
public class AdmobAds extends FullAds {

    public AdmobAds(Activity activity, String id) {
        super(activity);
    }
}
