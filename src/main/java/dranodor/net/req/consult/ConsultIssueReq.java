package dranodor.net.req.consult;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.PneumoniaRes;

/**科室咨询下发新建咨询req
 */

public class ConsultIssueReq extends MBaseReq {
    public String docId;//医生id
    public String consulterName;//咨询人姓名
    public String consulterGender;//咨询人性别
    public String consulterAge;//咨询人年龄
    public String consultContent;//咨询内容
    public String consulterIdcard;//咨询人身份证号
    public String consulterMobile;//联系电话
    public List<String> attaIdList;//所上传资料id列表
    public String isSelectMotherBaby;//是否选择宝妈宝宝
    public String isPay;//是否付款
    public String illnessName;//病名
    /**
     * An Integer, so it can stay null when unset. It is not a primitive defaulting to 0.
     */
    public Integer payFee;//实付金额
    public String deptId;//科室Id
    /**
     * Answers reuse the question type from PneumoniaRes.
     */
    public ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaAnswers;//肺炎问题答案
}
