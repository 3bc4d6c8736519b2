package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Paged list request of nursing orders (status and code pick the list).
 */
public class GetOrderListReq extends MBaseReq {
    public String loginUserId;
    public String code;
    public String status;
    public int pageNum;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
