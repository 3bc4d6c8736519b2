// Stand-in for the image-picker library (not served): the title bar of its screens; done() goes back to
// the picker.
package lib.image.picker.config;

import lib.image.picker.ImageSelector;

public class TitleBarStyle {
    private final ImageSelector selector;
    private int textColor;
    private int height;
    private int backgroundColor;

    public TitleBarStyle(ImageSelector selector) {
        this.selector = selector;
    }

    public TitleBarStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TitleBarStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public TitleBarStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ImageSelector done() {
        return selector;
    }
}
