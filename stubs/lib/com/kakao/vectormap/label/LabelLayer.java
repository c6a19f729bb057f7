// Stands in for the Kakao vector map SDK's LabelLayer (com.kakao.maps.open:android, not served by
// any registry here): the labels shown on the map.
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

public final class LabelLayer {
    private final List<Label> mLabels = new ArrayList<>();

    public Label addLabel(LabelOptions options) {
        Label label = new Label(options);
        mLabels.add(label);
        return label;
    }

    public void remove(Label label) {
        mLabels.remove(label);
    }

    public void removeAll() {
        mLabels.clear();
    }

    /** The labels now shown, in the order they were added. */
    public List<Label> getAllLabels() {
        return new ArrayList<>(mLabels);
    }
}
