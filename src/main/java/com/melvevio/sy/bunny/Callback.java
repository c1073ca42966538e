package com.melvevio.sy.bunny;

/** How the game talks to its launcher. */
public interface Callback {
    void sendMessage(int message);
}
