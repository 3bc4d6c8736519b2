/*
 * Article record from the server, holding text, cover image, source link, ordering and counters,
 * with unknown JSON fields ignored. top, showIndex, viewCount and likesCount are boxed types, so
 * each stays null when the response omits it and needs a null check before unboxing.
 */
package mmine.net.res.integral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationNews
{
    /**
     * 文章类型
     */
    public String newsType;
    /**
     * 标题
     */
    public String title;
    /**
     * 封面图片
     */
    public String titleCoverImg;
    /**
     * 标签名
     */
    public String tagName;
    /**
     * 是否置顶
     */
    public Boolean top;
    /**
     * 原文链接
     */
    public String sourceUrl;
    /**
     * 文章来源
     */
    public String sourceName;
    /**
     * 排序值
     */
    public Integer showIndex;
    /**
     * 文章内容
     */
    public String content;
    /**
     * 作者名称
     */
    public String authorName;
    /**
     * 浏览数
     */
    public Integer viewCount;
    /**
     * 点赞次数
     */
    public Integer likesCount;
}
