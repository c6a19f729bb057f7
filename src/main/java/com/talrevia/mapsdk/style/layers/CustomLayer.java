/*
 * Wraps a native layer object by pointer, with setup and finalization done natively; update has an
 * empty body.
 */
package com.talrevia.mapsdk.style.layers;

import androidx.annotation.Keep;

public class CustomLayer extends Layer {

  @Keep
  CustomLayer(long nativePtr) {
    super(nativePtr);
  }

  @Keep
  protected native void initialize(String id, long ctx);

  @Override
  @Keep
  protected native void finalize();

  @Keep
  @Deprecated
  public void update() {
  }
}
