package dranodor.net.res.other;

import java.io.Serializable;
import java.util.Date;

/**
 * One help or news article from the server. newsType says how content is shown: "URL" or
 * "EXTERNALLINKS" is a link, "NEWS" is HTML.
 */
public class HelpDetailsRes implements Serializable {
    public String id;
    public String title;
    public String content;
    public String newsType;
    public String sourceUrl;
    public String viewCount;
    public String tagName;
    public Date createTime;
    public String titleCoverImg;
}
