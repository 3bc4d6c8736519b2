// Stand-in for the image-picker library (not served): the texts of its crop screen; done() goes back to
// the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class CropScreenText {
    private final ImageSelector selector;
    private String title;
    private String confirmText;

    public CropScreenText(ImageSelector selector) {
        this.selector = selector;
    }

    public CropScreenText setTitle(String title) {
        this.title = title;
        return this;
    }

    public CropScreenText setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
