package dranodor.net.res.photos;

import java.io.Serializable;

/**
 * One album photo of a doctor.
 */
public class MDocPhotosRes implements Serializable {
    public String url;
    public String description;
}
