/*
 * Holds one response envelope: an int code, a message, a success flag and a nested order object,
 * each reached through plain getters and setters. The nested static class carries a price string,
 * an id string and an int count of seconds, and can be created without an outer instance. Both
 * toString methods print every field, and the outer one embeds the nested object's own toString
 * output.
 */
package dranodor.net.res.physical_examination;

public class PhysicalExaminationSaveOrderRes {
    private int code;
    private String msg;
    private boolean succ;
    private PhysicalExaminationSaveOrder obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public PhysicalExaminationSaveOrder getObj() {
        return obj;
    }

    public void setObj(PhysicalExaminationSaveOrder obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // String concatenation turns a null msg or obj into the text null rather than throwing, so
        // this is usable on a partly filled response.
        return "PhysicalExaminationSaveOrderRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static  class PhysicalExaminationSaveOrder{
        //价格
        private String changeReportPrice;
        //相关id
        private String id;
        /**
         * Being a primitive int, this reads 0 until setInvalidSeconds is called.
         */
        private int invalidSeconds;

        public String getChangeReportPrice() {
            return changeReportPrice;
        }

        public void setChangeReportPrice(String changeReportPrice) {
            this.changeReportPrice = changeReportPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        @Override
        public String toString() {
            return "PhysicalExaminationSaveOrder{" +
                    "changeReportPrice='" + changeReportPrice + '\'' +
                    ", id='" + id + '\'' +
                    ", invalidSeconds=" + invalidSeconds +
                    '}';
        }
    }


}
