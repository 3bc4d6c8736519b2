/*
 * Record of a 加号 request between a patient and a doctor. It holds schedule, status, notes,
 * attachments and flattened patient and doctor details, with unknown JSON fields ignored. getPat
 * builds an IllPatRes from the compat contact fields once and then reuses it. setDoc copies
 * display fields from a DocRes onto this record.
 */
package mmine.net.res.plus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.images.ImagePath;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BrataNoRes implements Serializable
{
    public String id;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 创建者ID
     */
    public String creatorId;

    /**
     * 创建者类型
     */
    public String creatorType;

    /**
     * 修改者ID
     */
    public String modifierId;

    /**
     * 修改者类型
     */
    public String modifierType;

    /**
     * 修改时间
     */
    public String modifyTime;

    /**
     * 加号申请的患者ID
     ***/
    public String patId;

    /**
     * 加号申请的医生ID
     **/
    public String docId;

    /**
     * 取号日期
     **/
    public String arrangeTime;
    public String arrangeAmpm;

    /**
     * 加号申请状态
     **/
    public String numStatus;

    /**
     * 拒绝理由
     */
    public String refuseReason;

    /**
     * 加号作用
     */
    public String description;

    /**
     * 是否为会员
     */
    public String vipStatus;

    /**
     * 看诊描述
     */
    public String resultDescription;

    /**
     * 加号备注
     */
    public String remark;

    /**
     * 图片列表
     */
    public ArrayList<ImagePath> urls;

    /**
     * 图片列表
     */
    public List<AttaRes> attaList;

    public String patReadTime;

    public String hasAtta;

    public String patAvatar;

    public String compatIdcard;
    /**
     * 就诊人名称
     */
    public String compatName;
    /**
     * 性别 男/女
     */
    public String compatGender;
    /**
     * 年龄
     */
    public String compatAge;

    public String compatMobile;

    public String docAvatar;
    public String docName;
    public String hosName;
    public String deptName;
    public String docTitle;


    public DocRes userDoc;
    /**
     * Cache for getPat. It starts null and is filled on the first call.
     */
    private IllPatRes illPat;
    /**
     * Built on the first call and returned as the same instance afterwards. Later changes to
     * compatMobile, compatIdcard or compatName are therefore not reflected, and the other
     * IllPatRes fields are left at their defaults.
     */
    public IllPatRes getPat()
    {
        if(illPat!=null)
            return illPat;
        illPat=new IllPatRes();
        illPat.commpatMobile=compatMobile;
        illPat.commpatIdcard=compatIdcard;
        illPat.commpatName=compatName;

        return illPat;
    }

    /**
     * Overwrites the five doctor display fields with doc's values, nulls included. userDoc itself
     * is left unchanged.
     */
    public void setDoc(DocRes doc) {
        docAvatar=doc.docAvatar;
        docName=doc.docName;
        hosName=doc.hosName;
        deptName=doc.deptName;
        docTitle=doc.docTitle;
    }

}
