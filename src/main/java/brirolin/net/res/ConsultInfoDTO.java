/*
 * Wrapper around one consultation returned by the server: the ConsultInfo record plus its replies,
 * attachments, doctor, patient, follow and praise data and counters. Its helpers read through to
 * the nested record or derive values such as the image links among the attachments.
 */
package brirolin.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import brirolin.net.res.docs.FollowDocpat;

import dranodor.net.res.consult1.ConsultPraiseRecord;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoDTO implements Serializable {

    public ConsultInfo consultInfo;
    public String betweenConsultTime;
    public String stdDeptName;
    public List<ConsultReplyRes> consultMessage;
    public List<AttaRes> attaList;
    public DocRes userDocVo;
    public UserPat userPat;
    public FollowDocpat followDocpat;
    public ConsultPraiseRecord praiseRecord;
    public String consultStatusDescription;
    public int noReadReplyCount;// 未读回复数
    public int payWaitSeconds ;// 倒计时时间
    public int waitCount;// 排队人数

    //获取患者id
    public String getPatId() {
        // Prefers the id of the attached userPat; without one it reads consultInfo.patId, so
        // consultInfo must then be non-null.
        String patId = "qwe";
        if (userPat != null) patId = userPat.id;
        if (userPat == null) patId = consultInfo.patId;
        return patId;
    }

    public String getConsultId() {
        // Requires consultInfo to be set.
        return consultInfo.id;
    }

    public boolean isReplyHistory() {
        return consultInfo.lastReplyTime != null;
    }

    public boolean isRead() {
        // Parsing the string form of an int returns that int, so this is true exactly when
        // noReadReplyCount is 0.
        int readCount = NumberUtil.parseInt(String.valueOf(noReadReplyCount), 0);
        return readCount == 0;
    }

    public List<AttaRes> getAttaList() {
        // Stores a new empty list, so callers can iterate without a null check.
        if (attaList == null) attaList = new ArrayList<>();
        return attaList;
    }

    //  附件中的图片链接（不含mp4）
    private ArrayList<String> imageUrls;

    public ArrayList<String> getImageUrls() {
        // Built on first call and cached; attachments changed afterwards are not reflected. Each
        // URL is trimmed and kept unless it ends with ".mp4". The match is case-sensitive, so
        // "a.MP4" is kept.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            attaList = getAttaList();
            AttaRes attaRes;
            for (int i = 0; i < attaList.size(); i++) {
                attaRes = attaList.get(i);
                if (!attaRes.getUrl().trim().endsWith(".mp4")) {
                    imageUrls.add(attaRes.getUrl().trim());
                }
            }
        }
        return imageUrls;
    }

    public boolean isPraise() {
        return praiseRecord != null;
    }
}
