/*
 * Wraps one page of mall orders: code and message, then obj with the total count, a last-page flag
 * and the orders, which reuse DrugSubmitOrderRes's order entry type.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

/** Reply of smarthos.drug.order.list: one page of mall orders. */
public class DrugGetOrderListRes {
    private int code;
    private String msg;
    private OrderPage obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OrderPage getObj() {
        return obj;
    }

    public static class OrderPage {
        private int totalNumber;
        /**
         * Stays false unless the reply sets it; callers paging through orders can stop once it is
         * true.
         */
        private boolean lastPage;
        private ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orderList;

        public int getTotalNumber() {
            return totalNumber;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> getOrderList() {
            return orderList;
        }
    }
}
