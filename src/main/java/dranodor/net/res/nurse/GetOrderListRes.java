/*
 * Models the reply of the nursing order list: a code and message, then a list of main orders, each
 * holding its service orders in homeOrderDetailVoList. Every field is private and has only a
 * getter, so nothing in this code assigns them. Callers walk getObj(), then each OrderList's
 * getHomeOrderDetailVoList(). Neither list is initialized here, so either can be null and must be
 * checked before iterating.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the nursing order list: main orders, each with its service orders.
 */
public class GetOrderListRes {
    /**
     * Reply status code; a primitive int, so it reads 0 unless set.
     */
    private int code;
    private String msg;
    private ArrayList<OrderList> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<OrderList> getObj() {
        return obj;
    }

    /** A main order and its service orders. */
    public static class OrderList implements Serializable {
        /**
         * Creation time kept as a preformatted String; nothing here parses it.
         */
        private String createTimeStr;
        private ArrayList<SunOrderList> homeOrderDetailVoList;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public ArrayList<SunOrderList> getHomeOrderDetailVoList() {
            return homeOrderDetailVoList;
        }

        /** One service order under a main order. */
        public static class SunOrderList implements Serializable {
            private String id;
            private String isParentOrder;
            /**
             * Payable amount as a double; actualPayableChange is a separate String, not derived
             * from this value here.
             */
            private double actualPayable;
            private String actualPayableChange;
            /**
             * Numeric status; statusText carries separate text, and nothing here keeps the two in
             * step.
             */
            private int status;
            private String statusText;
            private int amount;
            private String doorDateStr;
            /**
             * These is-prefixed flags are Strings, not booleans, so callers must compare text
             * values.
             */
            private String isAppointmentService;
            private String isMedicalTool;
            private String isOrderCatchShow;
            private String isWelfareUser;
            /**
             * Primitive int that stays 0 unless set.
             */
            private int remainingSeconds;
            private String serviceName;

            public String getId() {
                return id;
            }

            public String getIsParentOrder() {
                return isParentOrder;
            }

            public double getActualPayable() {
                return actualPayable;
            }

            public String getActualPayableChange() {
                return actualPayableChange;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public int getAmount() {
                return amount;
            }

            public String getDoorDateStr() {
                return doorDateStr;
            }

            public String getIsAppointmentService() {
                return isAppointmentService;
            }

            public String getIsMedicalTool() {
                return isMedicalTool;
            }

            public String getIsOrderCatchShow() {
                return isOrderCatchShow;
            }

            public String getIsWelfareUser() {
                return isWelfareUser;
            }

            public int getRemainingSeconds() {
                return remainingSeconds;
            }

            public String getServiceName() {
                return serviceName;
            }
        }
    }
}
