/*
 * Request body that adds a name and an identity card number to the MBaseReq fields.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class VarifyTwoReq extends MBaseReq {
    /**
     * 姓名
     */
    public String name;
    /**
     * 身份证
     */
    public String idNo;

}
