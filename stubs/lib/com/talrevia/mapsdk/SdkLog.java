// Stands in for the bundled map SDK's SdkLog (missing from src/main/java/com/talrevia/mapsdk): the
// SDK's own messages, written through its Logger.
package com.talrevia.mapsdk;

import com.talrevia.mapsdk.log.Logger;

public final class SdkLog {

    private SdkLog() {
    }

    public static void log(String msg) {
        Logger.i("INV-Sdk", msg);
    }
}
