/*
 * Robolectric tests of launcher edge cases, built on the helpers in BunnyStartTest. They check
 * three things: touches before the game starts send nothing; with no network no ad is logged, yet
 * the game still plays and back finishes the activity; and lifecycle calls without a surface log
 * nothing.
 */
package com.melvevio.sy.bunny.android;

import static com.melvevio.sy.bunny.android.BunnyStartTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void touchesBeforeStartGameSendNothing() {
        AndroidGraphics graphics = launch();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The frame lets the game handle the queued touch, but level is still 0, so only
        // create()'s 0 and 1 are logged.
        graphics.onDrawFrame(GL);
        assertEquals(List.of("0", "1"), log());
    }

    @Test
    public void withoutNetworkNoAdShowsAndTheGameStartsAndBackExitsAtOnce() {
        // With no active network, FullAds.load reports failure, so no ad class name reaches the
        // log.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AndroidGraphics graphics = launch();
        frame(graphics);
        touch(graphics);
        back(graphics);
        assertEquals(List.of("0", "1", "2", "-1"), log());
        assertTrue(((AndroidLauncher) graphics.getView().getContext()).isFinishing());
    }

    @Test
    public void lifecycleBeforeTheGameIsReadyLeavesTheAdsAlone() {
        // No surface is created here, so the game's create() never runs and nothing is sent.
        Robolectric.buildActivity(AndroidLauncher.class).setup().pause().resume().pause().stop().destroy();
        assertEquals(List.of(), log());
    }
}
