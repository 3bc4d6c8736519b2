/*
 * Holds one news item read from JSON, with unknown keys skipped. The counts, showIndex and the top
 * and enabled flags are boxed types, so a missing key leaves them null rather than 0 or false, and
 * they must be checked before unboxing.
 */
package lorletor.net.res.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationNews {
  public String authorName;
  public String content;
  public Date createTime ;
  public String creatorId ;
  public String creatorType;
  public Boolean enabled;
  public String hosId;
  public String id;
  public Integer likesCount;
  public String modifierId;
  public String modifierType;
  public Date modifyTime;
  public String newsType;
 public Integer showIndex;
  public String sourceName;
  public String sourceUrl;
  public String tagName;// 新闻标签
  public String title ;
  public String titleCoverImg;
 public Boolean top;
 public Integer viewCount;
}
