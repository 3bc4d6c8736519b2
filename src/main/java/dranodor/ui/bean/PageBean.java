/*
 * Tab parameters extended with the titles, extra text and image for a page.
 */
package dranodor.ui.bean;

import lib.ui.bean.ConsultTabParam;

public class PageBean extends ConsultTabParam {
    public String pageTitle;
    public String subtitle;
    public String extra;
    public String imageUrl;
}
