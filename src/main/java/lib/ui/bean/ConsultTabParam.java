package lib.ui.bean;

import java.io.Serializable;

/**
 * What a web or tab screen shows, handed over as an intent extra: type 1 loads url, type 2 renders
 * content as HTML. barTitle is the bar text, title the page title; headTitle and headMessage are the
 * texts above the content. The share fields are used by screens that can share the page.
 */
public class ConsultTabParam implements Serializable {
    public int type;
    public String title;
    public String barTitle;
    public String url;
    public String content;
    public String headTitle;
    public String headMessage;
    public String time;
    public String hosId;
    public int mode;
    public String sourceUrl;
    public boolean enabled;
    public boolean showTab;
    public int tabType;
    public boolean showClose;
    public boolean showNav;
    public String informedConsentUrl;
    public String id;
    public boolean shareEnabled;
    public String shareTitle;
    public String coverImage;
}
