/*
 * Returns a list of person entries inside the code, msg, succ envelope. Each PersonDetails mixes
 * identity data, order and refund data and a nested WelfareNumberResultVo with three usage counts.
 * Both nested classes implement Serializable so an entry can be handed on whole, while the
 * PersonRes wrapper does not. All PersonDetails fields are public and many have no accessors, so
 * callers read and write them directly.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Stays null until setList is called; getList hands back this same list.
     */
    private ArrayList<PersonDetails> list;
    public PersonRes() {
        super();
    }
    public int getCode(){
        return code;
    }
    public String getMsg(){
        return msg;
    }
    public ArrayList<PersonDetails> getList(){
        return list;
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

    public void setList(ArrayList<PersonDetails> list) {
        this.list = list;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Nests each PersonDetails toString through ArrayList.toString, one entry per element.
        return "PersonRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Serializable so a whole entry, nested counts included, can be written as one object; this
     * works only because WelfareNumberResultVo is Serializable too, otherwise writing an entry
     * with a non-null count object throws NotSerializableException.
     */
    public static class PersonDetails implements Serializable {
        /**
         * Fees, flags and ids are Strings whose values are not checked or converted here, so any
         * parsing, such as turning a fee into a number, belongs to the caller.
         */
        public String actuallyFee;
        /**
         * age and invalidSeconds are ints and default to 0 when never set, which cannot be told
         * apart from a real zero.
         */
        public int age;
        public String creatorId;
        public String creatorType;
        public String dictionariesId;
        public String dictionariesName;
        public String id;
        public String idNumber;
        public String loginUserId;
        public String name;
        public String phone;
        public String sex;
        public String refundFlag;
        public String postStationId;
        public String isWelfareUser;
        public String enjoyHealthFlag;
        public String freeType;
        /**
         * Here invalidSeconds is an int, while RepayIDs and RewardOrderRes keep a field of the
         * same name as a String.
         */
        public int invalidSeconds;
        public WelfareNumberResultVo welfareNumberResultVo;
        public String orderDetailId;
        public String serviceIcon;
        public String serviceId;
        public String serviceName;
        public String welfareFlag;
        /**
         * canRefundFlag is a boolean while refundFlag above is a String, and this code does not
         * tie the two together.
         */
        public boolean canRefundFlag;
        public String informedConsentPdfUrl;
        public String mainOrderFlag;
        public String certificateType;

        /**
         * Has no accessor; it is read and written directly and starts as false for every new
         * entry.
         */
        public boolean isChoosed;

        public int getAge() {
            return age;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreatorType() {
            return creatorType;
        }

        public String getDictionariesId() {
            return dictionariesId;
        }

        public String getDictionariesName() {
            return dictionariesName;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        public String getIsWelfareUser() {
            return isWelfareUser;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public WelfareNumberResultVo getWelfareNumberResultVo() {
            return welfareNumberResultVo;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorType(String creatorType) {
            this.creatorType = creatorType;
        }

        public void setDictionariesId(String dictionariesId) {
            this.dictionariesId = dictionariesId;
        }

        public void setDictionariesName(String dictionariesName) {
            this.dictionariesName = dictionariesName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public void setIsWelfareUser(String isWelfareUser) {
            this.isWelfareUser = isWelfareUser;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setWelfareNumberResultVo(WelfareNumberResultVo welfareNumberResultVo) {
            this.welfareNumberResultVo = welfareNumberResultVo;
        }

        @Override
        public String toString() {
            // Omits serviceIcon, serviceId, serviceName, canRefundFlag, informedConsentPdfUrl,
            // mainOrderFlag and certificateType, so log output does not show them even when set.
            return "PersonDetails{" +
                    "age=" + age +
                    ", welfareFlag='" + welfareFlag + '\'' +
                    ", enjoyHealthFlag='" + enjoyHealthFlag + '\'' +
                    ", freeType='" + freeType + '\'' +
                    ", orderDetailId='" + orderDetailId + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", actuallyFee='" + actuallyFee + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", dictionariesId='" + dictionariesId + '\'' +
                    ", dictionariesName='" + dictionariesName + '\'' +
                    ", id='" + id + '\'' +
                    ", idNumber='" + idNumber + '\'' +
                    ", loginUserId='" + loginUserId + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", sex='" + sex + '\'' +
                    ", refundFlag='" + refundFlag + '\'' +
                    ", postStationId='" + postStationId + '\'' +
                    ", isWelfareUser='" + isWelfareUser + '\'' +
                    ", invalidSeconds=" + invalidSeconds +
                    ", welfareNumberResultVo=" + welfareNumberResultVo +
                    ", isChoosed=" + isChoosed +
                    '}';
        }
    }
    /**
     * Three int counters with no rule linking them, so surplusNumber is not computed from
     * serviceNumber minus useNumber; each holds what was set, and values such as 10, 3 and 6 can
     * coexist.
     */
    public static class WelfareNumberResultVo implements Serializable {
        public int serviceNumber;
        public int surplusNumber;
        public int useNumber;

        @Override
        public String toString() {
            return "WelfareNumberResultVo{" +
                    "serviceNumber=" + serviceNumber +
                    ", surplusNumber=" + surplusNumber +
                    ", useNumber=" + useNumber +
                    '}';
        }
    }
}
