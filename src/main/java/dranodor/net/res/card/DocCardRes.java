/*
 * Models a doctor or home-nurse profile page response that Jackson deserializes, ignoring unknown
 * JSON fields. Fee text is looked up by module id, first in docServeList and then in
 * nurseServeList, and formatted as yuan. The "opened" flags live in a private seven-slot array in
 * the order picture, phone, video, book, appointment-outpatient, medication, telemedicine. Only
 * initOpenBusiness fills that array from both service lists. It must run after deserialization and
 * before any isOpen* call, or the defaults apply, where only the book slot is true.
 */
package dranodor.net.res.card;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;

import lib.tools.android.data.format.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;

import dranodor.net.res.article.DocArticleRes;
import dranodor.net.res.consult1.ConsultsRes;
import dranodor.net.res.docs.DocNoticeDetails;
import dranodor.net.res.docs.FollowDocpat;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.photos.MDocPhotosRes;

import app.util.Logger;

/**
 * 医生主页出参
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocCardRes {

    //医生详情
    public DocRes doc;
    //家庭护士详情
    public DocRes nurseInfo;
    public DocRes homeNurseVo;
    public DocNoticeDetails userDocNotice;
    public DocNoticeDetails userDocRestNotice;

    //点赞总数
    public int commentNum;
    //预约总数
    public int serveNum;
    //医生证书URL
    public DocCertificateVo userDocCertificateVo;
    //医生图文列表
    public List<DocArticleRes> userDocArticleList;
    //咨询总数
    public int consultInfoCount;
    //回复时间
    public String averageReplyTime;
    //问答列表
    public List<ConsultsRes> consultInfoList;
    //我的资质总数
    public int docAlbumsCount;
    //图文总数
    public int docArticleCount;
    //社会任职文字
    public String socialEmployment;
    //服务列表
    public List<UserDocServe> docServeList;
    //关注
    public FollowDocpat followDocpat;
    //健康知识总数
    public int snsKnowledgeCount;
    //健康知识列表
    public List<DocKnowRes> snsKnowledgeList;
    //资质列表
    public List<MDocPhotosRes> userDocAlbums;
    //签约服务总数
    public int contractServeCount;
    public int nurseArticleNumber;
    public int bindDrugNumber;
    //护士服务列表
    public List<UserDocServe> nurseServeList;


    @JsonIgnore public boolean isfollow;




   /*****************是否开通业务********************/


    // 图文  电话   视频   预约  挂号    用药   远程
    @JsonIgnore
    private boolean[] isOpneConsultl = {false, false, false, true,false,false,false};

    /**
     * With no doc loaded this falls back to 100 rather than 0.
     */
    public int getConImgeCount() {
        if (doc == null) return 100;
        return doc.consultCanReplyNumber;
    }
    @JsonIgnore
    public String getConImagePrice() {
        // The null check is needed because the lookup iterates docServeList directly. A missing
        // list, or a lookup that finds nothing, both show "--".
        if (docServeList == null) return "--";

        String price = getConVideoPrice("CONSULT_PIC");
        if (TextUtils.isEmpty(price))
            return "--";
        return price;
    }
    /**
     * 判断是否开通图文咨询
     */
    @JsonIgnore
    public boolean isOpenConImage() {
        return isOpneConsultl[0];
    }
    @JsonIgnore
    public String getConPhonePrice() {
        if (docServeList == null) return "--";

        String price = getConVideoPrice("CONSULT_PHONE");
        if (TextUtils.isEmpty(price))
            return "--";
        return price;
    }

    @JsonIgnore
    public boolean isOpenConPhone() {
        return isOpneConsultl[1];
    }
    @JsonIgnore
    public String getConVideoPrice() {
        if (docServeList == null) return "--";

        String price = getConVideoPrice("CONSULT_VIDEO");
        if (TextUtils.isEmpty(price))
            return "--";
        return price;
    }

    /**
     * 判断是否开通视频咨询
     */
    @JsonIgnore
    public boolean isOpenConVideo() {
        return isOpneConsultl[2];
    }
   /**
     * 判断是否开通挂号
     */
    @JsonIgnore
    public boolean isOpenPlusn() {
        return isOpneConsultl[4];
    }

    // 先在医生服务中查找价格，未找到时再查护士服务
    private String getConVideoPrice(String consultPhone) {
        String price = "";
        for (UserDocServe deServe : docServeList) {
            if (deServe.moduleId.equals(consultPhone)) {
                // Prices are divided by 100 as a double and suffixed with 元. For example, a parsed
                // value of 2500 gives "25.0元". The first matching entry wins.
                price = NumberUtil.toLong(deServe.servePrice) / 100d + "元";
                break;
            }
        }

        // Nurse services are searched only when no doctor service matched. With no nurse list, the
        // empty string is returned, and callers turn it into "--".
        if(TextUtils.isEmpty(price)){
            if (nurseServeList == null) return price;
            for (UserDocServe deServe : nurseServeList) {
                if (deServe.moduleId.equals(consultPhone)) {
                    price = NumberUtil.toLong(deServe.servePrice) / 100d + "元";
                    break;
                }
            }
        }
        return price;
    }


    /**
     * 开放挂号
     */
    @JsonIgnore
    public boolean isOpenRegistration() {
        // Registration needs both booking ids on doc in addition to the BOOK flag. Because that
        // flag defaults to true, this can be true even before initOpenBusiness runs.
        if (doc == null) return false;

        if (TextUtils.isEmpty(doc.bookDocId)) return false;
        if (TextUtils.isEmpty(doc.bookHosId)) return false;

        return isOpneConsultl[3];
    }

    @JsonIgnore
    public boolean isOpenInquiry() {
        // True when either picture or video consultation is open. Phone does not count.
        return isOpneConsultl[0] ? isOpneConsultl[0] : isOpneConsultl[2];
    }


    @JsonIgnore
    public void initOpenBusiness() {
        // Replacing a null list keeps the loop below safe. It also means later price getters
        // search an empty list and yield "--" instead of short-circuiting.
        if (docServeList == null)
            docServeList = new ArrayList<>();

        // A later entry with the same moduleId overwrites an earlier one's flag. Unlisted modules
        // keep their previous value.
        for (int i = 0; i < docServeList.size(); i++) {
            UserDocServe deServe = docServeList.get(i);
            String moduleId = deServe.moduleId;
            if ("CONSULT_PIC".equals(moduleId)) {
                isOpneConsultl[0] = deServe.getUsed();
            }
            if ("CONSULT_PHONE".equals(moduleId)) {
                isOpneConsultl[1] = deServe.getUsed();
            }
            if ("CONSULT_VIDEO".equals(moduleId)) {
                isOpneConsultl[2] = deServe.getUsed();
            }
            if ("BOOK".equals(moduleId)) {
                isOpneConsultl[3] = deServe.getUsed();
            }
            if ("APPOINTMENT_OUTPATIENT".equals(moduleId)) {
                isOpneConsultl[4] = deServe.getUsed();
            }
            if ("CONSULT_MEDICATION".equals(moduleId)) {
                isOpneConsultl[5] = deServe.getUsed();
            }
            if ("CONSULT_TELEMEDICINE".equals(moduleId)) {
                isOpneConsultl[6] = deServe.getUsed();
            }


        }
        Logger.logWithTag("isOpneConsultl ",new Gson().toJson(isOpneConsultl));

        // Nurse entries run second, so they override doctor flags for the first five slots.
        // Medication and telemedicine come only from docServeList.
        if (nurseServeList != null) {
            Logger.logWithTag("homeNurseServeList ",new Gson().toJson(nurseServeList));
            //是否开通家庭护士服务
            for (int i = 0; i < nurseServeList.size(); i++) {
                UserDocServe deServe = nurseServeList.get(i);
                String moduleId = deServe.moduleId;
                if ("CONSULT_PIC".equals(moduleId)) {
                    isOpneConsultl[0] = deServe.getUsed();
                }
                if ("CONSULT_PHONE".equals(moduleId)) {
                    isOpneConsultl[1] = deServe.getUsed();
                }
                if ("CONSULT_VIDEO".equals(moduleId)) {
                    isOpneConsultl[2] = deServe.getUsed();
                }
                if ("BOOK".equals(moduleId)) {
                    isOpneConsultl[3] = deServe.getUsed();
                }
                if ("APPOINTMENT_OUTPATIENT".equals(moduleId)) {
                    isOpneConsultl[4] = deServe.getUsed();
                }


            }
        }
        Logger.logWithTag("isOpneConsultl2 ",new Gson().toJson(isOpneConsultl));
    }

    @JsonIgnore
    public String getDocName() {
        // The doctor's docName wins, and the nurse's name is used only when no doctor is present.
        if (doc != null) return doc.docName;
        if (nurseInfo != null) return nurseInfo.name;
        return null;
    }

    @JsonIgnore
    public String getDocId() {
        // Same precedence as getDocName, so the name and id always come from the same record.
        if (doc != null) return doc.id;
        if (nurseInfo != null) return nurseInfo.id;
        return null;
    }

    /**
     * 远程咨询价格
     */
    @JsonIgnore
    public String getConFarPrice() {
        if (docServeList == null) return "--";

        String price = getConVideoPrice("CONSULT_TELEMEDICINE");
        if (TextUtils.isEmpty(price))
            return "--";
        return price;
    }
    /**
     * 判断是否开通远程咨询
     */
    @JsonIgnore
    public boolean isOpenConFar() {
        return isOpneConsultl[6];
    }
    /**
     * 用药咨询价格
     */
    @JsonIgnore
    public String getConParPrice() {
        if (docServeList == null) return "--";

        String price = getConVideoPrice("CONSULT_MEDICATION");
        if (TextUtils.isEmpty(price))
            return "--";
        return price;
    }
    /**
     * 判断是否开通用药咨询
     */
    @JsonIgnore
    public boolean isOpenConPhar() {
        return isOpneConsultl[5];
    }

    /**
     * 证书
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DocCertificateVo {
        //医生认证
        public String docPracticeInfoUrl;
        //医院认证
        public String docPracticeHomeUrl;
    }

}
