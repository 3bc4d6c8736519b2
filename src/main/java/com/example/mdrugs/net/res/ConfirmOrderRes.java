/*
 * Wraps a result envelope of a success flag, a message, an integer code and one ConfirmOrder
 * payload, with plain getters and setters and no checks, so unset fields stay false, 0 or null.
 * The payload reuses the summary, freight and cart-group types nested in DrugAddToCenterRes
 * instead of declaring its own, so any change to those types changes this result as well.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The envelope does not implement Serializable; only the nested ConfirmOrder does, and as a static
 * nested class it can be serialized without its enclosing class.
 */
public class ConfirmOrderRes {
    private boolean succ;
    private String msg;
    private int code;
    private ConfirmOrder obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ConfirmOrder getObj() {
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

    public void setObj(ConfirmOrder obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }


    @Override
    public String toString() {
        // Example: succ true, msg "ok", code 0 and obj null print as ConfirmOrderRes{succ=true,
        // msg='ok', code=0, obj=null}; a set obj is printed through ConfirmOrder.toString.
        return "ConfirmOrderRes{" +
                "succ=" + succ +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }

    public static class ConfirmOrder implements Serializable {
        private DrugAddToCenterRes.AddToCenter.CartSummary cartSummary;
        /**
         * freightDetail is public and also has a getter and setter, so direct writes and
         * setFreightDetail reach the same field.
         */
        public DrugAddToCenterRes.AddToCenter.FreightDetail freightDetail;
        private ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> cartDetails;
        private String freightCollectSwitch;

        /**
         * Returns the held list itself, not a copy, so adding to or clearing the returned list
         * changes this object.
         */
        public ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> getCartDetails() {
            return cartDetails;
        }

        public DrugAddToCenterRes.AddToCenter.CartSummary getCartSummary() {
            return cartSummary;
        }

        public String getFreightCollectSwitch() {
            return freightCollectSwitch;
        }

        public DrugAddToCenterRes.AddToCenter.FreightDetail getFreightDetail() {
            return freightDetail;
        }

        public void setCartDetails(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> cartDetails) {
            this.cartDetails = cartDetails;
        }

        public void setCartSummary(DrugAddToCenterRes.AddToCenter.CartSummary cartSummary) {
            this.cartSummary = cartSummary;
        }

        public void setFreightCollectSwitch(String freightCollectSwitch) {
            this.freightCollectSwitch = freightCollectSwitch;
        }

        public void setFreightDetail(DrugAddToCenterRes.AddToCenter.FreightDetail freightDetail) {
            this.freightDetail = freightDetail;
        }

        @Override
        public String toString() {
            // Nested values print through their own toString, and the list prints each
            // ShoppingCartInfos in order inside square brackets.
            return "ConfirmOrder{" +
                    "cartSummary=" + cartSummary +
                    ", freightDetail=" + freightDetail +
                    ", cartDetails=" + cartDetails +
                    ", freightCollectSwitch='" + freightCollectSwitch + '\'' +
                    '}';
        }
    }
}
