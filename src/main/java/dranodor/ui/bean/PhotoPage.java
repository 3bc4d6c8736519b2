/*
 * Serializable list of photos plus an index into it, 0 by default.
 */
package dranodor.ui.bean;

import java.io.Serializable;
import java.util.List;

import dranodor.net.res.photos.MDocPhotosRes;

public class PhotoPage implements Serializable {
    public List<MDocPhotosRes> photos; //列表
    public int index = 0;
}
