/*
 * One news item used both as a list row and as its detail: title, content, type, source, cover
 * image and creation time.
 */
package information.net.res;

import java.io.Serializable;
import java.util.Date;

/**
 * 资讯：列表项与详情
 */
public class InformationIntroRes implements Serializable {
    public String id;
    public String title;
    public String content;
    public String newsType;
    public String sourceName;
    public String titleCoverImg;
    public Date createTime;
}
