/*
 * Carries contract fields as public strings that callers assign directly, on top of whatever
 * MBasePageReq holds.
 */
package lorletor.net.req.contract;

import modulebase.net.req.MBasePageReq;

public class ContractReq extends MBasePageReq {
    public String contractId; //合同ID
    public String patName; //患者姓名
    public String status;
    public String startDate;
    public String endDate;
    public String cancelReason; //取消原因
}
