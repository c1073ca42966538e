package com.melvevio.android.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Stand-in for the ad library's full-screen (interstitial) ad. It reaches no ad network: with an
 * active network connection an ad is cached, and showing it only logs and closes at once.
 */
public abstract class FullAds {

    public interface Listener {
        void onClosed();
        void onCached();
        void onFailed();
    }

    private final Activity activity;
    private Listener listener;
    private boolean loaded;
    private boolean autoLoad;

    protected FullAds(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) load();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        loaded = network != null && network.isConnected();
        if (listener == null) return;
        if (loaded) listener.onCached();
        else listener.onFailed();
    }

    public void show() {
        if (!loaded) return;
        Log.i(getClass().getSimpleName(), "shows an ad");
        loaded = false;
        if (listener != null) listener.onClosed();
        if (autoLoad) load();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        loaded = false;
    }
}
