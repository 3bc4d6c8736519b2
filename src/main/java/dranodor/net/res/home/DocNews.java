/*
 * News item parsed from JSON with unknown properties ignored. Two helpers build display lines from
 * createTime, formatted as yyyy/MM/dd.
 */
package dranodor.net.res.home;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNews implements Serializable {


    public int viewCount;//: 0,
    public boolean enabled;//: true,
    public String title;
    public String authorName;
    public String newsType;//: "0",
    public String content;
    public String likesCount;//: "0",
    public String titleCoverImg;
    public String showIndex;
    public String isLikes;//: "0",
    public String tagName;
    public String id;
    public java.util.Date createTime;
    public String top;//: "0"
    public String sourceName;
    public String sourceUrl;
    public Date modifyTime;


    public String getSomething(){
        // Produces the date, four spaces, then 阅读: and viewCount, giving for example "<date>
        // 阅读:12".
        StringBuilder builder=new StringBuilder();
        builder.append(DateUtil.format(this.createTime,"yyyy/MM/dd"));
        builder.append("    阅读:");
        builder.append(viewCount);
        return builder.toString();
    }



    public String getSourceName(){
        StringBuilder builder=new StringBuilder();
        // The local authorName holds the formatted date and shadows the field. The result is
        // "author   <date>" (three spaces) when the authorName field is non-empty, or the date
        // alone otherwise. The sourceName field is never read here.
        String authorName=DateUtil.format(this.createTime,"yyyy/MM/dd");
        if(!TextUtils.isEmpty(this.authorName))
        {
            builder.append(this.authorName).append("   ");
            return builder.append(authorName).toString();
        }
        else
        {
            return authorName;
        }
    }

}
