/*
 * Holds an article detail response that Jackson fills from JSON, ignoring unknown fields. The
 * author is read through getDoc, and the follow state is stored only as whether followDocpat is
 * present.
 */
package dranodor.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.doc.DocRes;

import dranodor.net.res.docs.FollowDocpat;

/**
 *         图文资源详情
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleRes implements Serializable{

    /**
     * 图文详情
     */
    public DocArticle docArticle;
    /**
     * 内容
     */
    public String articleContent;

    public DocRes userDocVO;
    public DocRes userDoc;

    @JsonIgnore
    public DocRes getDoc(){
        // userDocVO takes precedence, so userDoc is returned only when userDocVO is absent.
        if(userDocVO!=null)return userDocVO;
        return userDoc;
    }

    /**
     * 是否关注
     */
    public FollowDocpat followDocpat;

    @JsonIgnore
    public boolean isFollow() {
       return followDocpat!=null;
    }
    @JsonIgnore
    public void setFollow(boolean follow) {
        // True replaces any existing followDocpat with a fresh empty one. False drops it.
        if(follow)
            followDocpat =new FollowDocpat();
        if(!follow)
            followDocpat =null;

    }
}
