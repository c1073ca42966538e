package com.melvevio.android.ads;

import android.app.Activity;

/** Stand-in for the ad library's StartApp interstitial ad: see FullAds. */
public class StartappAds extends FullAds {

    public StartappAds(Activity activity, String id) {
        super(activity);
    }
}
