package com.talrevia.mapsdk.net;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.NativeInitializer;

/**
 * <p>
 * Allows native code to interact with the Android connectivity listeners.
 * </p>
 */
class NativeConnectivityListener implements ConnectivityListener {

  static {
    // Loads the native library before any instance exists, so the native methods below can be
    // bound.
    NativeInitializer.loadLibrary();
  }

  // Used by native code
  @Keep
  private boolean invalidated;

  /**
   * Address of the native peer; written by initialize() or passed in by native code.
   */
  @Keep
  private long nativePtr;

  NativeConnectivityListener() {
    // Creates a new native peer for this Java object.
    initialize();
  }

  /**
   * Called from native code to create a Java peer object for a listener that
   * has a native peer already.
   *
   * @param nativePtr Pointer address for the native peer.
   */
  @Keep
  NativeConnectivityListener(long nativePtr) {
    // The peer already exists, so initialize() is not called.
    this.nativePtr = nativePtr;
  }

  @Keep
  protected native void initialize();

  @Override
  @Keep
  protected native void finalize();

  @Override
  public void onConnectivityStateChanged(boolean nowConnected) {
    nativeOnConnectivityStateChanged(nowConnected);
  }

  @Keep
  protected native void nativeOnConnectivityStateChanged(boolean nowConnected);
}
