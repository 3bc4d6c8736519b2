/*
 * Wraps a consultation with its patient, doctor, replies and attachments as returned by the
 * server. Its helpers derive the image list, the read state and the patient id from those parts.
 */
package dranodor.net.res.consult1;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

import dranodor.net.res.docs.FollowDocpat;

/**
 * 业务返回信息对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoDTO implements Serializable {

    /**
     * Built lazily by getImageUrls and never reset afterwards.
     */
    private ArrayList<String> imageUrls;
    //咨询信息
    public ConsultInfo consultInfo;

    //用户就诊人
    public UserPat userPat;
    //咨询回复消息
    public List<ConsultReplyRes> consultMessage;
    //获取科室名称
    public String stdDeptName;
    //获取状态详细描述
    public String consultStatusDescription;
    //咨询医生信息
    public DocRes userDocVo;
    //关注该就诊人
    public FollowDocpat followDocpat;
    //点赞记录
    public ConsultPraiseRecord praiseRecord;
    //咨询附件
    public List<AttaRes> attaList;
    //等待人数
    public int waitCount;
    public int noReadReplyCount;

    public List<AttaRes> getAttaList() {
        if (attaList == null) attaList = new ArrayList<>();
        return attaList;
    }

    /**
     * Requires consultInfo to be set, since it is dereferenced without a null check.
     */
    public String getConsultId() {
        return consultInfo.id;
    }


    /**
     * On the first call, fills the cache from the attachment list, skipping any URL that contains
     * ".mp4" and trimming the rest. Later calls return the same list even if attaList has changed.
     */
    public ArrayList<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            attaList = getAttaList();

            for (int i = 0; i < attaList.size(); i++) {
                AttaRes m = attaList.get(i);
                if (!m.getUrl().contains(".mp4"))
                    imageUrls.add(m.getUrl().trim());
            }
        }

        return imageUrls;
    }


    public boolean isPraise() {
        if (praiseRecord != null) return true;
        return false;
    }

    /**
     * Uses the attached patient's id when userPat is present. Otherwise it falls back to
     * consultInfo.patId, which then requires consultInfo to be set.
     */
    public String getPatId() {
        String s = userPat != null ? userPat.id : "qwe";
        s = userPat == null ? consultInfo.patId : s;
        return s;
    }

    /**
     * Read means zero unread replies. The int is turned into text and parsed back, so a count of 3
     * gives false.
     */
    public boolean isRead() {
        return NumberUtil.parseInt(noReadReplyCount + "", 0) == 0;
    }


    public boolean isReplyHistory() {
        boolean b = consultInfo.lastReplyTime != null;

        return b;
    }
}
