/*
 * Wraps one physical-examination order detail: code, msg and succ status plus a single
 * PhysicalOrderDetails obj. That obj pairs an order record, typed as the request class
 * PhysicalExaminationSaveOrderReq, with an isRefund value. All fields are private with plain
 * getters and setters, and toString nests the obj's own text inside the outer one.
 */
package dranodor.net.res.physical_examination;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;

/**
 * <p> 体检单详情数据
 */
public class PhysicalOrderDetailsRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until set; getObj returns it as is, so callers must check it before reading the order.
     */
    private PhysicalOrderDetails obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PhysicalOrderDetails getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(PhysicalOrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "PhysicalOrderDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class PhysicalOrderDetails {

        private PhysicalExaminationSaveOrderReq examinationOrderVo;
        /**
         * Held as a String rather than a boolean, so callers compare text values; it is null when
         * never set.
         */
        private String isRefund;

        public PhysicalExaminationSaveOrderReq getExaminationOrderVo() {
            return examinationOrderVo;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setExaminationOrderVo(PhysicalExaminationSaveOrderReq examinationOrderVo) {
            this.examinationOrderVo = examinationOrderVo;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        @Override
        public String toString() {
            // Prints isRefund before examinationOrderVo, the reverse of their declaration order;
            // the order record appears through its own toString.
            return "PhysicalOrderDetails{" +
                    "isRefund='" + isRefund + '\'' +
                    ", examinationOrderVo=" + examinationOrderVo +
                    '}';
        }
    }


}
