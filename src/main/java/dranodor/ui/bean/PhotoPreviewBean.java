package dranodor.ui.bean;

import java.io.Serializable;

/**
 * Photos to preview and the one to show first.
 */
public class PhotoPreviewBean implements Serializable {
    public int index;
    public java.util.List<dranodor.net.res.photos.MDocPhotosRes> photos;
}
