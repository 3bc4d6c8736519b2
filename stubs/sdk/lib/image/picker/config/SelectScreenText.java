// Stand-in for the image-picker library (not served): the texts of its select screen; done() goes back to
// the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class SelectScreenText {
    private final ImageSelector selector;
    private String backText;
    private String title;
    private String confirmText;
    private int confirmBackground;

    public SelectScreenText(ImageSelector selector) {
        this.selector = selector;
    }

    public SelectScreenText setBackText(String backText) {
        this.backText = backText;
        return this;
    }

    public SelectScreenText setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectScreenText setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public SelectScreenText setConfirmBackground(int confirmBackground) {
        this.confirmBackground = confirmBackground;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
