package mroom.net.res.drug_person;

/**
 * desc   : 校验就诊人信息
 */

public class VrifyDordeNixInfoRes {

    /**
     * code : 0
     * msg : success
     * succ : true
     * obj : {"expire":30,"flowId":"12365188","medicineId":"企业注册流水号"}
     */

    public int code;
    public String msg;
    public boolean succ;
    /**
     * A typed object here, unlike GetDordeNixTipsRes, where obj is plain text.
     */
    public DordeNixVarigy obj;

    @Override
    public String toString() {
        return "VrifyDordeNixInfoRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Static nested, so it needs no outer instance; expire is an int and reads 0 when unset.
     */
    public static class DordeNixVarigy{
        /**
         * expire : 30
         * flowId : 12365188
         * medicineId : 企业注册流水号
         */

        public int expire;
        /**
         * Kept as a String even though the sample value is numeric.
         */
        public String flowId;
        public String medicineId;

        @Override
        public String toString() {
            return "DordeNixVarigy{" +
                    "expire=" + expire +
                    ", flowId='" + flowId + '\'' +
                    ", medicineId='" + medicineId + '\'' +
                    '}';
        }
    }
}
