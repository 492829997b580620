package com.google.android.gles_jni;

/**
 * Stands in for the device's GL (Android's own GLImpl binds to native code when it loads). EGL10's
 * constants build an EGLContextImpl, which makes one of these; nothing ever draws through it.
 */
public class GLImpl {
}
