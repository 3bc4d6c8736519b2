/*
 * Response for consumables lists, kept in private fields with getters and setters. A flat list of
 * ToolsDetails sits beside obj, a ToolsRes that groups a required set (NecessaryToolsRes), an
 * optional set (UnnecessaryToolsRes) and a transport entry (HomeClassificationTransportVo). Both
 * sets reuse ToolsDetails for their items and carry isShow and totalMoney as strings, while item
 * price and money are doubles, so totals and item amounts come in different types. Per the sample
 * payload, either list or the transport entry may arrive null, so every level needs a null check
 * before use. Each toString nests the next level's.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetToolsRes {

    /**
     * succ : true
     * code : 0
     * msg : 请求成功
     * list : [{"detailId":"98A11A2724BBE28B8142A147BE7834F8","sorted":"1","id":"A98CAEDED2449C02C2F7A962C7B6A498","consumablesName":"纱布","unit":"包","price":20,"count":123,"remark":"","isChoosed":1,"money":100}]
     * obj : {"availableConsumablesVo":{"isShow":"0","totalMoney":"0","availablehomeConsumablesList":null},"canChooseConsumablesVo":{"isShow":"1","totalMoney":"0","canChooseHomeConsumablesList":null},"homeClassificationTransportVo":null}
     */

    private boolean succ;
    /**
     * Primitive int, so it reads 0 when absent.
     */
    private int code;
    private String msg;
    /**
     * Top-level items, separate from the two lists inside obj; null when the payload omits it.
     */
    private ArrayList<ToolsDetails> list;
    /**
     * Holds the required and optional groups; null if absent.
     */
    private ToolsRes obj;


    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this response's contents.
     */
    public ArrayList<ToolsDetails> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May return null, so check it before reading the groups.
     */
    public ToolsRes getObj() {
        return obj;
    }

    /**
     * Reports succ as parsed. It is kept apart from code and msg, and nothing here derives one
     * from another.
     */
    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(ArrayList<ToolsDetails> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ToolsRes obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Prints code, msg, succ, list and obj, expanding the list items and obj through their own
     * toString methods.
     */
    @Override
    public String toString() {
        return "GetToolsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                ", obj=" + obj +
                '}';
    }

    /**
     * One consumable item, used for the top-level list and for both groups inside ToolsRes, so a
     * change to its fields affects all three.
     */
    public static class ToolsDetails implements Serializable {
        /**
         * detailId : 98A11A2724BBE28B8142A147BE7834F8
         * sorted : 1
         * id : A98CAEDED2449C02C2F7A962C7B6A498
         * consumablesName : 纱布
         * unit : 包
         * price : 20
         * count : 123
         * remark :
         * isChoosed : 1
         * money : 100
         */
        private String consumablesName; //检查项目
        private int count;//数量
        private String creatorId;//创建人ID
        private String createTime;//创建时间
        private String creatorType;
        private String detailId; //用品
        private String id;
        private String modifierId;//最后修改人id
        private String modifierType;
        private String modifyTime;//最后时间
        /**
         * Nothing in this class computes money from price and count; each field keeps the value it
         * was given.
         */
        private double money;//自费金额
        private double price; //单价
        /**
         * Kept as a string. Compared as text, "10" would come before "2", so parse it before any
         * numeric ordering.
         */
        private String sorted;
        private String remark; //备注
        private String unit;//单位
        /**
         * Not part of the sample payload. It starts false on every new item and changes only
         * through setSelected or a selected property in the input.
         */
        private boolean selected=false; //是否选中

        public String getConsumablesName() {
            return consumablesName;
        }

        public int getCount() {
            return count;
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

        public String getDetailId() {
            return detailId;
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

        /**
         * Returns 0.0 when the payload had no money value, since the field is a primitive double.
         */
        public double getMoney() {
            return money;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getSorted() {
            return sorted;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setConsumablesName(String consumablesName) {
            this.consumablesName = consumablesName;
        }

        public void setCount(int count) {
            this.count = count;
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

        public void setDetailId(String detailId) {
            this.detailId = detailId;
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

        public void setMoney(double money) {
            this.money = money;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Sets the flag reported by isSelected, which toString prints as isChoosed.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSorted(String sorted) {
            this.sorted = sorted;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Prints the selected field under the label isChoosed.
         */
        @Override
        public String toString() {
            return "ToolsDetails{" +
                    "consumablesName='" + consumablesName + '\'' +
                    ", count=" + count +
                    ", creatorId='" + creatorId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", id='" + id + '\'' +
                    ", modifierId='" + modifierId + '\'' +
                    ", modifierType='" + modifierType + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", money=" + money +
                    ", price=" + price +
                    ", sorted='" + sorted + '\'' +
                    ", remark='" + remark + '\'' +
                    ", unit='" + unit + '\'' +
                    ", isChoosed=" + selected +
                    '}';
        }
    }

    /**
     * Groups the required and optional consumables with the transport entry. Any of the three may
     * be null, as homeClassificationTransportVo is in the sample.
     */
    public static class ToolsRes {
        /**
         * availableConsumablesVo : {"isShow":"0","totalMoney":"0","availablehomeConsumablesList":null}
         * canChooseConsumablesVo : {"isShow":"1","totalMoney":"0","canChooseHomeConsumablesList":null}
         * homeClassificationTransportVo : null
         */

        private NecessaryToolsRes availableConsumablesVo; //必选耗材
        private UnnecessaryToolsRes canChooseConsumablesVo;//可选耗材
        private HomeClassificationTransportVo homeClassificationTransportVo;

        /**
         * May return null, so check it before reading isShow or the list.
         */
        public NecessaryToolsRes getAvailableConsumablesVo() {
            return availableConsumablesVo;
        }

        public UnnecessaryToolsRes getCanChooseConsumablesVo() {
            return canChooseConsumablesVo;
        }

        public HomeClassificationTransportVo getHomeClassificationTransportVo() {
            return homeClassificationTransportVo;
        }

        public void setAvailableConsumablesVo(NecessaryToolsRes availableConsumablesVo) {
            this.availableConsumablesVo = availableConsumablesVo;
        }

        public void setCanChooseConsumablesVo(UnnecessaryToolsRes canChooseConsumablesVo) {
            this.canChooseConsumablesVo = canChooseConsumablesVo;
        }

        public void setHomeClassificationTransportVo(HomeClassificationTransportVo homeClassificationTransportVo) {
            this.homeClassificationTransportVo = homeClassificationTransportVo;
        }

        @Override
        public String toString() {
            return "ToolsRes{" +
                    "availableConsumablesVo=" + availableConsumablesVo +
                    ", canChooseConsumablesVo=" + canChooseConsumablesVo +
                    ", homeClassificationTransportVo=" + homeClassificationTransportVo +
                    '}';
        }
    }

    /**
     * Required consumables group. isShow and totalMoney are strings, such as "0" in the sample, so
     * compare and parse them as text. The item list may be null even when the group exists.
     */
    public static class NecessaryToolsRes {
        /**
         * isShow : 0
         * totalMoney : 0
         * availablehomeConsumablesList : null
         */

        private String isShow;//是否显示必选耗材
        private String totalMoney; //必选耗材费用
        /**
         * Items of the required group; null in the sample payload.
         */
        private ArrayList<ToolsDetails> availablehomeConsumablesList;

        /**
         * Returns the stored list, not a copy; null means the group has no items listed.
         */
        public ArrayList<ToolsDetails> getAvailablehomeConsumablesList() {
            return availablehomeConsumablesList;
        }

        public String getIsShow() {
            return isShow;
        }

        /**
         * Returns the total as text, so parse it before arithmetic; for example, "0" becomes 0.
         */
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setAvailablehomeConsumablesList(ArrayList<ToolsDetails> availablehomeConsumablesList) {
            this.availablehomeConsumablesList = availablehomeConsumablesList;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        @Override
        public String toString() {
            return "NecessaryToolsRes{" +
                    "isShow='" + isShow + '\'' +
                    ", totalMoney='" + totalMoney + '\'' +
                    ", availablehomeConsumablesList=" + availablehomeConsumablesList +
                    '}';
        }
    }

    /**
     * Optional consumables group, shaped like NecessaryToolsRes but holding its items under
     * canChooseHomeConsumablesList. In the sample, isShow is "1" here and "0" for the required
     * group.
     */
    public static class UnnecessaryToolsRes {
        /**
         * isShow : 1
         * totalMoney : 0
         * canChooseHomeConsumablesList : null
         */

        private String isShow; //是否显示可选耗材
        /**
         * Total for the optional group, kept as text like the required group's total.
         */
        private String totalMoney;
        private ArrayList<ToolsDetails> canChooseHomeConsumablesList;

        /**
         * Returns the stored list, possibly null, so callers must check it before iterating.
         */
        public ArrayList<ToolsDetails> getCanChooseHomeConsumablesList() {
            return canChooseHomeConsumablesList;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setCanChooseHomeConsumablesList(ArrayList<ToolsDetails> canChooseHomeConsumablesList) {
            this.canChooseHomeConsumablesList = canChooseHomeConsumablesList;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        @Override
        public String toString() {
            return "UnnecessaryToolsRes{" +
                    "isShow='" + isShow + '\'' +
                    ", totalMoney='" + totalMoney + '\'' +
                    ", canChooseHomeConsumablesList=" + canChooseHomeConsumablesList +
                    '}';
        }
    }

    /**
     * Transport entry. The price, the show flag and the detail id all stay strings. In the sample,
     * h5Introduction and remark carry HTML fragments as text, so they need HTML rendering rather
     * than plain display.
     */
    public static class HomeClassificationTransportVo {
        /**
         * classificationDetailId : 54DCED6F22D4654A8C758A17C77A7F53
         * h5Introduction : <p>点击可查看防护服具体型号</p>
         * isShowTransport : 1
         * remark : <p>防护服<a href="javascript:void(0);" target="_blank">蓝色一次性防护服</a></p>
         * serviceName : 防护服
         * servicePrice : 300.00
         */

        private String classificationDetailId;//明细ID
        private String h5Introduction;//产品介绍
        private String isShowTransport;//是否显示配送费
        private String remark;//备注
        private String serviceName; //型号
        /**
         * Kept as text such as "300.00"; parse it before adding it to other amounts, which are
         * doubles on items and strings on group totals.
         */
        private String servicePrice; //配送费

        public String getClassificationDetailId() {
            return classificationDetailId;
        }

        /**
         * Returns the stored text unchanged, markup included.
         */
        public String getH5Introduction() {
            return h5Introduction;
        }

        /**
         * Returns the show flag as text, so compare it as a string, such as "1" in the sample.
         */
        public String getIsShowTransport() {
            return isShowTransport;
        }

        public String getRemark() {
            return remark;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setClassificationDetailId(String classificationDetailId) {
            this.classificationDetailId = classificationDetailId;
        }

        public void setH5Introduction(String h5Introduction) {
            this.h5Introduction = h5Introduction;
        }

        public void setIsShowTransport(String isShowTransport) {
            this.isShowTransport = isShowTransport;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        /**
         * Prints every field in quotes, including any markup in h5Introduction and remark as it
         * is.
         */
        @Override
        public String toString() {
            return "HomeClassificationTransportVo{" +
                    "classificationDetailId='" + classificationDetailId + '\'' +
                    ", h5Introduction='" + h5Introduction + '\'' +
                    ", isShowTransport='" + isShowTransport + '\'' +
                    ", remark='" + remark + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", servicePrice='" + servicePrice + '\'' +
                    '}';
        }
    }
}
