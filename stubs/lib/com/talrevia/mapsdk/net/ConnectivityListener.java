// Stands in for the bundled map SDK's ConnectivityListener (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.net;

public interface ConnectivityListener {

    void onConnectivityStateChanged(boolean nowConnected);
}
