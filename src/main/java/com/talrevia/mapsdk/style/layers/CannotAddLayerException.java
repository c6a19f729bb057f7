package com.talrevia.mapsdk.style.layers;

import androidx.annotation.Keep;

/**
 * Utility Exception for when a addLayer attempt has failed.
 */
@Keep
public class CannotAddLayerException extends RuntimeException {

  /**
   * Unchecked, so callers of addLayer need not declare or catch it.
   */
  public CannotAddLayerException(String message) {
    super(message);
  }
}
