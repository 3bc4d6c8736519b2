/*
 * Plain data holder for one news or video entry tied to a hospital, filled by Jackson from a
 * server response with unknown JSON keys skipped; as a Serializable type, every field must remain
 * a serializable type.
 */
package modulebase.net.res.code;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysNews implements Serializable {

    public String id;

    public String hosId;

    public String title;//	标题

    public String titleCoverImg;//	标题封面地址

    public String content;//	内容

    public Integer showIndex;//	排序

    public String newsType;//	类型 video：视频；news：资讯

    public String sourceName;//	来源名称

    public String sourceUrl;//	来源地址

    public String tagName;//	标签

    public Boolean top;//	是否置顶

    public String authorName;//	作者

    public Integer likesCount;//	点赞数（前台展示字段）

    public Integer viewCount;//	浏览量（前台展示字段）

    public Date createTime;//	创建时间

    public Boolean enabled;

}
