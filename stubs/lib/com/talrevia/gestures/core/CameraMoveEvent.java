// Stands in for the bundled map SDK's CameraMoveEvent (missing from src/main/java/com/talrevia): what a
// camera move from a gesture is reported with. Its callers read nothing from it.
package com.talrevia.gestures.core;

public final class CameraMoveEvent {
}
