/*
 * Request data for creating an audio-video consultation: the target doctor, the consulter's
 * identity and contact details, the question, uploaded attachment ids and the pneumonia
 * questionnaire answers, on top of MBaseReq's fields.
 */
package dranodor.net.req.consult;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.PneumoniaRes;

/**咨询添加视听诊
 */

public class ConsultAddVideoReq extends MBaseReq {
    public String docId;//医生id
    public String consulterName;//咨询人姓名
    public String consulterGender;//咨询人性别
    public String consulterAge;//咨询人年龄
    public String consultContent;//咨询内容
    public String consulterIdcard;//咨询人身份证号
    public String consulterMobile;//联系电话
    /**
     * Holds the ids of files that were already uploaded, not the file contents.
     */
    public List<String> attaIdList;//所上传资料id列表

    public String isSelectMotherBaby;//是否选择宝妈宝宝
    public String isPay;//是否付款
    public String isReassureMotherBaby;
    public String illnessName;//病名
    public String hopeSolveQuestion;//期望解决问题
    public String hopeTime;//期望解决问题的日期时间
    /**
     * Answers reuse the question type from PneumoniaRes, so the request carries the same objects
     * the questionnaire response provides.
     */
    public ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaAnswers;


}
