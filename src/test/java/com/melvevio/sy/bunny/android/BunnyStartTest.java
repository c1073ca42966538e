/*
 * Helpers that drive the launcher under Robolectric by calling AndroidGraphics's renderer
 * callbacks by hand with the stub GL, then reading ShadowLog back. frame runs one render, then
 * drains the main looper so work posted to the UI thread runs; touch and back dispatch their
 * events and then call frame. The test plays levels 1 to 3 and checks the order of game messages
 * and shown ads.
 */
package com.melvevio.sy.bunny.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app under Robolectric, doing the display's part, and plays it from launch to exit. */
@RunWith(RobolectricTestRunner.class)
public class BunnyStartTest {

    /**
     * The stub getEGL() returns a proxy that also implements GL10, which is why this cast
     * succeeds.
     */
    static final GL10 GL = (GL10) EGLContext.getEGL();

    /** Builds the launcher and gives it a surface: the game is created, but no message is handled yet. */
    static AndroidGraphics launch() {
        // Sends log output to standard output so it is visible when a test fails.
        ShadowLog.stream = System.out;
        AndroidGraphics graphics = (AndroidGraphics) Robolectric.buildActivity(AndroidLauncher.class).setup().get().getGraphics();
        graphics.onSurfaceCreated(GL, null);
        // The 480 by 320 size set here is the width render divides into hops.
        graphics.onSurfaceChanged(GL, 480, 320);
        return graphics;
    }

    static void frame(AndroidGraphics graphics) {
        graphics.onDrawFrame(GL);
        // Idling runs work posted to the main looper, such as the launcher's reaction to a game
        // message.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(AndroidGraphics graphics) {
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        frame(graphics);
    }

    static void back(AndroidGraphics graphics) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame(graphics);
    }

    /** What the launcher and the ads logged, in order: the game's messages as numbers, each shown ad by its class. */
    static List<String> log() {
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Tags are matched exactly as spelled here. The message prefix is stripped so that
            // only the number remains.
            if (item.tag.equals("AndoridLauncher")) seen.add(item.msg.replace("sendMessage = ", ""));
            if (item.tag.endsWith("Ads")) seen.add(item.tag);
        }
        return seen;
    }

    @Test
    public void playsFromLaunchToExit() {
        AndroidGraphics graphics = launch();
        frame(graphics);
        assertEquals(List.of("0", "1", "StartappAds"), log());
        touch(graphics);
        assertEquals(List.of("0", "1", "StartappAds", "2", "AdmobAds"), log());
        touch(graphics);
        // Level 2 needs two hops, so its first touch sends nothing and the log stays at five
        // entries.
        assertEquals(5, log().size());
        touch(graphics);
        touch(graphics);
        touch(graphics);
        touch(graphics);
        back(graphics);
        // Touches two and three finish level 2 and touches four to six finish level 3, each
        // followed by message 2 and an ad. The ads alternate between the two classes, and back
        // adds -1 and one more ad.
        assertEquals(List.of("0", "1", "StartappAds", "2", "AdmobAds", "2", "StartappAds", "2", "AdmobAds", "-1", "StartappAds"), log());
        assertTrue(((AndroidLauncher) graphics.getView().getContext()).isFinishing());
    }
}
