/*
 * Holds one response made of a status triple (code, msg, succ) and a list of Details records. Each
 * Details describes one entry with ids, names, creator and modifier fields, timestamps, an int
 * amount and two double values. Everything is plain mutable state: setters store the given
 * reference as is, and getters return that same reference. A list handed out by getList can
 * therefore be changed by the caller, and the change is seen here. Nothing is validated or
 * computed; the toString methods only join field values into text, and the outer one prints each
 * Details through ArrayList's own toString.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields keep Java defaults until set: code 0, succ false, msg and list null, so callers must
 * check list before iterating it.
 */
public class ToolDetailsRes {
    private int code;
    private String msg;
    /**
     * Kept separately from code, and nothing here ties one to the other, so a reader of both sees
     * whatever was set for each.
     */
    private boolean succ;
    private ArrayList<Details> list;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setList was never called or was
     * given null.
     */
    public ArrayList<Details> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference given, so later changes to that list by whoever holds it show through
     * getList and toString.
     */
    public void setList(ArrayList<Details> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // A null msg prints as msg='null' and a null list as list=null; a fresh instance gives
        // ToolDetailsRes{code=0, msg='null', succ=false, list=null}. A non-null list prints as [
        // ... ] with each element's Details text, separated by commas.
        return "ToolDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }

    /**
     * Only this nested class implements Serializable, and all its fields are int, double or
     * String, so a Details can be serialized without the outer response.
     */
    public static class Details implements Serializable {

        /**
         * A count held as int with default 0, while money and price below are double, so the
         * numeric fields use two different types.
         */
        private int amount;
        private String classificationName;
        private String consumablesId;
        private String consumablesName;
        /**
         * Timestamps are kept as unparsed String; no format is checked or converted anywhere in
         * this class.
         */
        private String createTime;
        private String creatorId;
        private String creatorType;
        private String detailName;
        private String hosName;
        private String id;
        private String modifierId;
        private String modifierType;
        private String modifyTime;
        private String remark;
        private String serviceName;
        /**
         * Held as a String, not a number, so any ordering done by this value compares text.
         */
        private String sorted;
        private String specificationName;
        private String specificationsId;
        /**
         * Double fields default to 0.0 when never set, which cannot be told apart from a real
         * zero.
         */
        private double money;
        private double price;
        private String name;

        public int getAmount() {
            return amount;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public String getConsumablesId() {
            return consumablesId;
        }

        public String getConsumablesName() {
            return consumablesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreatorType() {
            return creatorType;
        }

        public String getDetailName() {
            return detailName;
        }

        public String getHosName() {
            return hosName;
        }

        public String getId() {
            return id;
        }

        public String getModifierId() {
            return modifierId;
        }

        public String getModifierType() {
            return modifierType;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSorted() {
            return sorted;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public String getSpecificationsId() {
            return specificationsId;
        }

        /**
         * Accepts any int, negative included; no range check is made.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public void setConsumablesId(String consumablesId) {
            this.consumablesId = consumablesId;
        }

        public void setConsumablesName(String consumablesName) {
            this.consumablesName = consumablesName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorType(String creatorType) {
            this.creatorType = creatorType;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public void setModifierType(String modifierType) {
            this.modifierType = modifierType;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Stores any double, including negative values, NaN or infinity, without checks.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSorted(String sorted) {
            this.sorted = sorted;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public void setSpecificationsId(String specificationsId) {
            this.specificationsId = specificationsId;
        }

        @Override
        public String toString() {
            // Strings are quoted and nulls print as 'null', while numbers print unquoted; amount 2
            // and price 1.5 appear as amount=2 and price=1.5. Parts follow the declaration order
            // of the fields.
            return "Details{" +
                    "amount=" + amount +
                    ", classificationName='" + classificationName + '\'' +
                    ", consumablesId='" + consumablesId + '\'' +
                    ", consumablesName='" + consumablesName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", detailName='" + detailName + '\'' +
                    ", hosName='" + hosName + '\'' +
                    ", id='" + id + '\'' +
                    ", modifierId='" + modifierId + '\'' +
                    ", modifierType='" + modifierType + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", sorted='" + sorted + '\'' +
                    ", specificationName='" + specificationName + '\'' +
                    ", specificationsId='" + specificationsId + '\'' +
                    ", money=" + money +
                    ", price=" + price +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
