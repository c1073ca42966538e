/*
 * A libGDX game in which each touch moves the bunny one hop along the track, and reaching the
 * carrot starts the next level with one more hop. create() loads both textures, installs the input
 * handler and sends messages 0 and 1 to the callback. Touches do nothing until startGame() sets
 * level 1 on the render thread. After that, touchDown and render share level and hops: each
 * finished level sends message 2, and the back key sends -1.
 */
package com.melvevio.sy.bunny;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The bunny hops toward the carrot, one hop a touch; in level n the carrot stands n hops away. */
public class Bunny extends ApplicationAdapter {

    private final Callback callback;
    private SpriteBatch batch;
    private Texture bunny, carrot;
    // level 0: waiting at the start until startGame()
    private int level = 0;
    private int hops = 0;

    public Bunny(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        bunny = new Texture("bunny.png");
        carrot = new Texture("carrot.png");
        // Catching BACK delivers it to keyDown below instead of letting the system handle it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Returning false before startGame() leaves the touch ignored and unconsumed.
                if (level == 0) return false;
                hops++;
                // In level 3 the third touch makes hops 3, equal to level, so level becomes 4,
                // hops restarts at 0 and message 2 is sent.
                if (hops == level) {
                    level++;
                    hops = 0;
                    callback.sendMessage(2);
                }
                return true;
            }

            @Override
            public boolean keyDown(int keycode) {
                if (keycode != Input.Keys.BACK) return false;
                callback.sendMessage(-1);
                return true;
            }
        });
        // These messages go out only after the textures and input handler exist, at the end of
        // create().
        callback.sendMessage(0);
        callback.sendMessage(1);
    }

    /** Called on Android's UI thread: the level starts on the render thread. */
    public void startGame() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                level = 1;
                hops = 0;
            }
        });
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.6f, 0.85f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Math.max keeps the divisor at least 1, so level 0 still draws one hop. The carrot's x,
        // track * hop, then always equals screen width minus bunny width. Example: a 480-wide
        // screen, a 32-wide bunny and level 2 give hop 224 and put the carrot at 448.
        int track = Math.max(level, 1);
        float hop = (Gdx.graphics.getWidth() - bunny.getWidth()) / (float) track;
        batch.begin();
        batch.draw(carrot, track * hop, 0);
        batch.draw(bunny, hops * hop, 0);
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
        bunny.dispose();
        carrot.dispose();
    }
}
