/*
 * A home action item: its picture URL, title and synopsis.
 */
package dranodor.net.res.home;

import java.io.Serializable;

/**
 * A home action item.
 */
public class DocAction implements Serializable {
    public String picUrl;
    public String synopsis;
    public String title;
}
