/*
 * Response wrapper whose obj, a TipsMsg, carries several reminder texts and an agreement H5 value
 * alongside the msg, code and succ status fields.
 */
package modulebase.net.res.tips;

public class TipsRes {
    public String msg;
    public int code;
    public boolean succ;
    public TipsMsg obj;

    public static class TipsMsg {
        public String id;
        public String paramValue;
        public String consultReminder;
        public String content;
        public String medicalAdviceReminder;
        public String medicalInsurancePayReminder;
        public String videoConsultSubheading;
        public String returnVisitAgreementH5;

        /**
         * Prints only the five reminder and agreement fields; id, paramValue and content are left
         * out of the output.
         */
        @Override
        public String toString() {
            return "TipsMsg{" +
                    "consultReminder='" + consultReminder + '\'' +
                    ", medicalAdviceReminder='" + medicalAdviceReminder + '\'' +
                    ", medicalInsurancePayReminder='" + medicalInsurancePayReminder + '\'' +
                    ", videoConsultSubheading='" + videoConsultSubheading + '\'' +
                    ", returnVisitAgreementH5='" + returnVisitAgreementH5 + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Nests TipsMsg.toString through string concatenation, so a null obj prints as "null"
        // instead of throwing.
        return "TipsRes{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
