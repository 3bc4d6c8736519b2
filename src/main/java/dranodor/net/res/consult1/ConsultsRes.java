/*
 * Describes one order in the user's order list, combining the consultation with its patient,
 * doctor, attachments and prescription records. Read state depends on two values: an unread
 * counter and the consultation's own read flag.
 */
package dranodor.net.res.consult1;

import modulebase.net.res.pat.UserCommonPatRecord;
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
 * describe:我的订单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultsRes implements Serializable {


    /**
     * Filled lazily by getImageUrls and reused on every later call.
     */
    private ArrayList<String> imageUrls;
    //    咨询信息
    public ConsultInfo consultInfo;
    //    就诊人信息
    public UserPat userPat;

    //    咨询医生信息
    public DocRes userDocVo;

    //    疾病多媒体信息表（疾病图片信息表）
    public List<AttaRes> attaList;

    //    病历用药信息
    public List<UserCommonPatRecord> userCommonPatRecordList;

    //    关注该就诊人
    public FollowDocpat followDocpat;

    //点赞记录
    public ConsultPraiseRecord praiseRecord;

    //等待人数
    public String waitCount;
    //咨询消息未读记录
    public String noReadReplyCount;


    public List<AttaRes> getAttaList() {
        if (attaList == null) attaList = new ArrayList<>();
        return attaList;
    }

    /**
     * Requires consultInfo, since it is dereferenced without a null check.
     */
    public String getConsultId() {
        return consultInfo.id;
    }

    /**
     * Returns an empty string when no follow record was sent.
     */
    public String getFollowDocpatId() {
        return followDocpat != null ? followDocpat.id : "";
    }


    /**
     * Takes only the first record's text, or "" when the list is null or empty.
     */
    public String getCompatRecord() {
        UserCommonPatRecord m = userCommonPatRecordList != null && userCommonPatRecordList.size() > 0 ? userCommonPatRecordList.get(0) : null;
        return m != null ? m.compatRecord : "";
    }


    /**
     * Caches every attachment URL on the first call, including video files and without trimming.
     * Later changes to attaList are not picked up.
     */
    public ArrayList<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            attaList = getAttaList();

            for (int i = 0; i < attaList.size(); i++) {
                AttaRes m = attaList.get(i);
                imageUrls.add(m.getUrl());
            }
        }

        return imageUrls;
    }


    public boolean isPraise() {
        if (praiseRecord != null) return true;
        return false;
    }

    /**
     * Read needs both zero unread replies and a consult flag of exactly "true". A count of "2",
     * for instance, gives false whatever the flag says.
     */
    public boolean isRead() {
        return NumberUtil.parseInt(noReadReplyCount, 0) == 0 && "true".equals(consultInfo.isRead);
    }


    public boolean isReplyHistory() {
        if(consultInfo.lastReplyTime==null)return false;
        return true;
    }

    /**
     * Sets both values that isRead checks, so isRead returns true afterwards.
     */
    public void setReadAll() {
        noReadReplyCount = "0";
        consultInfo.isRead = "true";
    }


}
