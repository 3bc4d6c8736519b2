// Stand-in for the image-picker library's result item (not served; the app reads it from the
// "result" extra of the picker's reply). path: the picked file or address; localUrl: the copy the
// app keeps for upload.
package lib.image.picker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String localUrl;
}
