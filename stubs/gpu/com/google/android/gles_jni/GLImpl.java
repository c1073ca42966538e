package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/** Stand-in for the device's GL driver binding, tests only: EGL10's static fields make one, and the real one is native. */
public class GLImpl implements GL {
}
