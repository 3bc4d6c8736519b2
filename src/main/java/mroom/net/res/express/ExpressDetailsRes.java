/*
 * Jackson-bound shipment tracking result: recipient and waybill fields, a routeList of tracking
 * events and an itemlist of billed drug groups, each group holding its own detail lines. Only the
 * outer class carries ignoreUnknown. All values, including costs and dates, arrive as strings.
 */
package mroom.net.res.express;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流 返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressDetailsRes {
    public String sfExpressLogoUrl;
    public String sfExpressTypeName;
    public String sfExpressTypeCode;
    public String sfRouteH5Url;
    public String sfSn;
    public String sfExpressStatus;
    public String completeAddress;
    public String patMobile;
    public String patName;
    public String title;
    /**
     * Tracking events in payload order; each ExpressDetailsObj holds its time, place and operation
     * code as text.
     */
    public ArrayList<ExpressDetailsObj> routeList;
    public ArrayList<ExpressDrugObj> itemlist;

    /**
     * 顺丰物流详细Obj
     */
    public static class ExpressDetailsObj {
        public String acceptTotaltime;
        public String remark;
        public String mailno;
        public String acceptAddress;
        public String opcode;
        public String acceptTime;
        public String acceptDate;
    }

    /**
     * One billed group with its doctor, department and totalcost, whose line items are in details.
     */
    public static class ExpressDrugObj implements Serializable {
        public String orderid;
        public String costdate;
        public String projecttype;
        public ArrayList<ExpressDrugDe> details;
        public String totalcost;
        public String deptname;
        public String docname;
        public String identificationnumber;
        public String medicare;
        public String medicalprescription;
        /**
         * Defaults to false whenever the payload has no value for it.
         */
        public boolean mIsExtend = false;
    }

    /**
     * One billed line with unit, usage, amount and price, all kept as text.
     */
    public static class ExpressDrugDe implements Serializable {
        public String unit;
        public String plasters;
        public String usage;
        public String feq;
        public String itemnumber;
        public String costname;
        public String amount;
        public String price;
    }
}
