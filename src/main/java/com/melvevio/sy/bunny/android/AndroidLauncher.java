/*
 * Starts the libGDX game on Android and shows full-screen ads when the game asks for them. The
 * game's Callback posts integer codes to a Handler, which dispatches each code on the looper the
 * Handler was bound to when the activity was built. The ad fields stay null until code 0 has been
 * handled, so the other codes depend on it arriving first. The entry ad starts the game when it
 * closes or fails, and startGame then turns on level-ad autoloading and loads the exit ad.
 */
package com.melvevio.sy.bunny.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.melvevio.android.ads.AdmobAds;
import com.melvevio.android.ads.FullAds;
import com.melvevio.android.ads.StartappAds;
import com.melvevio.sy.bunny.Bunny;
import com.melvevio.sy.bunny.Callback;

public class AndroidLauncher extends AndroidApplication {

	public static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";

	public static final String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";

    // Messages from the game: 0 = ready, 1 = load enter ad, 2 = level ad, -1 = exit
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                onGameReady();
            }
            else if (msg.what == 1) {
                enterAds.load();
            }
            else if (msg.what == 2) {
                // The counter goes up before the parity test, so the first level ad (count 1)
                // comes from levelAds1, the second (count 2) from levelAds2, and so on in turn.
                levelAdCount++;
                if (levelAdCount%2 == 0) {
                    levelAds2.show();
                }
                else {
                    levelAds1.show();
                }

            }
            else if (msg.what == -1) {
                // If the exit ad is shown, its onClosed listener exits the app; otherwise the app
                // exits at once.
                if (exitAds.isLoaded())
                    exitAds.show();
                else
                    Gdx.app.exit();
            }
        }
    };

    private Bunny game;

    private FullAds levelAds1, levelAds2,enterAds,exitAds;
	private static final String TAG = "AndoridLauncher";

    private int levelAdCount = 0;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
        config.useCompass = false;
        game = new Bunny(new Callback() {
            @Override
            public void sendMessage(int message) {
                Gdx.app.log(TAG,"sendMessage = "+message);
                // This hands the code from the thread that calls the game's callback to the
                // Handler's looper.
                handler.sendEmptyMessage(message);
            }
        });
		initialize(game, config);
	}

    private void onGameReady () {

        enterAds = new StartappAds(this,STARTAPP_ID);
        // Both onClosed and onFailed start the game, so play begins whether or not the ad appears.
        enterAds.setListener(new FullAds.Listener() {
            @Override
            public void onClosed() {
                startGame();
            }

            @Override
            public void onCached() {
                // The entry ad is shown as soon as it has loaded.
                enterAds.show();
            }

            @Override
            public void onFailed() {
                startGame();
            }
        });

        exitAds = new StartappAds(this,STARTAPP_ID);
        exitAds.setListener(new FullAds.Listener() {
            @Override
            public void onClosed() {

              Gdx.app.exit();
            }

            @Override
            public void onCached() {

            }

            @Override
            public void onFailed() {

            }
        });

        levelAds1 = new AdmobAds(this,ADMOB_ID);
        levelAds2 = new StartappAds(this,STARTAPP_ID);


    }

    private void startGame () {
        game.startGame();

        levelAds1.setAutoLoad(true);
        levelAds2.setAutoLoad(true);

        exitAds.load();
    }


    @Override
    protected void onResume() {
        // These null checks are needed because the ads only exist after the game has sent code 0.
        if (enterAds != null) enterAds.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (enterAds != null) enterAds.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (exitAds != null) exitAds.onDestroy();
        if (enterAds != null) enterAds.onDestroy();
        super.onDestroy();
    }
}
