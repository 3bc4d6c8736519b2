// Stand-in for the image-picker library (not served): the texts of its preview screen; done() goes back to
// the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class PreviewScreenText {
    private final ImageSelector selector;
    private String backText;
    private String title;
    private String confirmText;

    public PreviewScreenText(ImageSelector selector) {
        this.selector = selector;
    }

    public PreviewScreenText setBackText(String backText) {
        this.backText = backText;
        return this;
    }

    public PreviewScreenText setTitle(String title) {
        this.title = title;
        return this;
    }

    public PreviewScreenText setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
