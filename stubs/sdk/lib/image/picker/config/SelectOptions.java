// Stand-in for the image-picker library (not served): the limits of its select screen; done() goes back to
// the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class SelectOptions {
    private final ImageSelector selector;
    private int maxCount;

    public SelectOptions(ImageSelector selector) {
        this.selector = selector;
    }

    public SelectOptions setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
