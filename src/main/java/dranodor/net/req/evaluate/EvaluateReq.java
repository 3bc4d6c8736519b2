package dranodor.net.req.evaluate;

import modulebase.net.req.MBasePageReq;

/**
 * 获取评价列表
 */
public class EvaluateReq extends MBasePageReq {
    public String service = "smarthos.system.comment.list.page";//评价查询页面
    /**
     * Defaults to DOC. commenteeId is read under this type, and hosId starts as an empty string
     * rather than null.
     */
    public String commenteeType = "DOC";//被评价对象类型(MEC机构，DOC私家医生，STD标准机构科室(机构下的科室 ),TRE标准疾病)
    //场景一
    public String commenteeId;//被评价类型下的Id
    //场景二
    public String hosId="";//机构id
}
