// Stand-in for the image-picker library (not served): the options of its crop screen; done() goes
// back to the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class CropOptions {
    private final ImageSelector selector;
    private int aspectX;
    private int aspectY;
    private int outputWidth;
    private int outputHeight;
    private boolean fixedAspect;

    public CropOptions(ImageSelector selector) {
        this.selector = selector;
    }

    public CropOptions setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public CropOptions setOutputSize(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        return this;
    }

    public CropOptions setFixedAspect(boolean fixedAspect) {
        this.fixedAspect = fixedAspect;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
