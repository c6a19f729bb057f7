// Stands in for the bundled map SDK's LocationShape (missing from src/main/java/com/talrevia/mapsdk): the kind of shape that shows
// the user's location (LocationIcon's).
package com.talrevia.mapsdk.maps;

interface LocationShape {
}
