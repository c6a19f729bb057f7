// Stands in for the bundled map SDK's Layer (missing from src/main/java/com/talrevia/mapsdk): a style layer, by the address of its
// native peer in the SDK's native library (not part of this project).
package com.talrevia.mapsdk.style.layers;

public abstract class Layer {

    private final long nativePtr;

    protected Layer(long nativePtr) {
        this.nativePtr = nativePtr;
    }
}
