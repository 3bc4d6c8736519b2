/*
 * Holds a cart result: an envelope with success flag, message and code around one AddToCenter
 * payload. That payload nests a cart-wide CartSummary and FreightDetail plus a list of
 * ShoppingCartInfos groups, each with its own FreightDetail, hospital detail, group CartSummary
 * and a list of DrugsInfo entries that carry their own CartSummary. The same CartSummary and
 * FreightDetail types are reused at each of these levels and by ConfirmOrderRes, so one change to
 * them alters every view. Every member is a stored field with accessors; nothing computes totals,
 * keeps flags in step with the lists or checks for null.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.ui.view.images.ImagePath;

/**
 * Mirrors ConfirmOrderRes field by field but carries an AddToCenter payload; unset primitives read
 * as false and 0, and an unset obj as null.
 */
public class DrugAddToCenterRes {
    private boolean succ;
    private String msg;
    private int code;
    private AddToCenter obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AddToCenter getObj() {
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

    public void setObj(AddToCenter obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }


    @Override
    public String toString() {
        // Example: succ false, msg null, code 1, obj null print as DrugAddToCenterRes{succ=false,
        // msg='null', code=1, obj=null}, because string concatenation turns null into the text
        // null.
        return "DrugAddToCenterRes{" +
                "succ=" + succ +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }

    /**
     * Cart-level payload. It is not Serializable while its nested types are, and ConfirmOrder
     * holds those nested types directly rather than an AddToCenter.
     */
    public static class AddToCenter {
        private CartSummary cartSummary;
        /**
         * Stored as given, not derived from shoppingCartInfos, so isEmpty can return false while
         * the list is null or has no entries; callers must check both.
         */
        private boolean empty;
        /**
         * The cart-wide selected flag is independent of each group's and item's selected flag;
         * setting it here changes no entry in shoppingCartInfos.
         */
        private boolean selected;
        private FreightDetail freightDetail;
        private ArrayList<ShoppingCartInfos> shoppingCartInfos;

        public CartSummary getCartSummary() {
            return cartSummary;
        }

        public FreightDetail getFreightDetail() {
            return freightDetail;
        }

        /**
         * Returns the live list, not a copy, and null when nothing was set.
         */
        public ArrayList<ShoppingCartInfos> getShoppingCartInfos() {
            return shoppingCartInfos;
        }

        public boolean isEmpty() {
            return empty;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCartSummary(CartSummary cartSummary) {
            this.cartSummary = cartSummary;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public void setFreightDetail(FreightDetail freightDetail) {
            this.freightDetail = freightDetail;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShoppingCartInfos(ArrayList<ShoppingCartInfos> shoppingCartInfos) {
            this.shoppingCartInfos = shoppingCartInfos;
        }

        @Override
        public String toString() {
            return "AddToCenter{" +
                    "cartSummary=" + cartSummary +
                    ", empty=" + empty +
                    ", selected=" + selected +
                    ", freightDetail=" + freightDetail +
                    ", shoppingCartInfos=" + shoppingCartInfos +
                    '}';
        }

        /**
         * Money summary reused as the cart total, as each group's hosSummary and as each item's
         * drugSummary. Each amount is kept twice, as a double and as a String, and each setter
         * writes only its own field: setActualPayable(12.5) leaves strActualPayable unchanged, so
         * the two can disagree until both are set.
         */
        public static class CartSummary implements Serializable {
            private double actualPayable;
            private double amountPayable;
            private double discountPayable;
            /**
             * amount is the only int here, so it holds whole numbers only and defaults to 0,
             * separate from the double amountPayable.
             */
            private int amount;
            private String strActualPayable;
            private String strAmountPayable;
            private String strDiscountPayable;
            private String strTotalPayable;
            private double totalPayable;

            public double getActualPayable() {
                return actualPayable;
            }

            public int getAmount() {
                return amount;
            }

            public double getAmountPayable() {
                return amountPayable;
            }

            public double getDiscountPayable() {
                return discountPayable;
            }

            public String getStrActualPayable() {
                return strActualPayable;
            }

            public String getStrAmountPayable() {
                return strAmountPayable;
            }

            public String getStrDiscountPayable() {
                return strDiscountPayable;
            }

            public String getStrTotalPayable() {
                return strTotalPayable;
            }

            public double getTotalPayable() {
                return totalPayable;
            }

            public void setActualPayable(double actualPayable) {
                this.actualPayable = actualPayable;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAmountPayable(double amountPayable) {
                this.amountPayable = amountPayable;
            }

            public void setDiscountPayable(double discountPayable) {
                this.discountPayable = discountPayable;
            }

            public void setStrActualPayable(String strActualPayable) {
                this.strActualPayable = strActualPayable;
            }

            public void setStrAmountPayable(String strAmountPayable) {
                this.strAmountPayable = strAmountPayable;
            }

            public void setStrDiscountPayable(String strDiscountPayable) {
                this.strDiscountPayable = strDiscountPayable;
            }

            public void setStrTotalPayable(String strTotalPayable) {
                this.strTotalPayable = strTotalPayable;
            }

            public void setTotalPayable(double totalPayable) {
                this.totalPayable = totalPayable;
            }

            @Override
            public String toString() {
                // Doubles print in Java's default form, so 12.5 prints as 12.5 and 3 as 3.0, while
                // each String field is printed in single quotes, an unset one as 'null'.
                return "CartSummary{" +
                        "actualPayable=" + actualPayable +
                        ", amountPayable=" + amountPayable +
                        ", discountPayable=" + discountPayable +
                        ", amount=" + amount +
                        ", strActualPayable='" + strActualPayable + '\'' +
                        ", strAmountPayable='" + strAmountPayable + '\'' +
                        ", strDiscountPayable='" + strDiscountPayable + '\'' +
                        ", strTotalPayable='" + strTotalPayable + '\'' +
                        ", totalPayable=" + totalPayable +
                        '}';
            }
        }

        /**
         * Freight values reused for the whole cart and for each group. fee and freeShippingFee
         * each have a separate String twin that is set independently, like the pairs in
         * CartSummary.
         */
        public static class FreightDetail implements Serializable {
            private double fee;
            private double freeShippingFee;
            private String feeDesc;
            private String tooltip;
            private String strFee;
            private String strFreeShippingFee;
            /**
             * free is public and also has isFree and setFree, so both paths reach the same field;
             * setFree(true) does not zero fee or strFee.
             */
            public boolean free;//是否免邮

            public double getFee() {
                return fee;
            }

            public String getFeeDesc() {
                return feeDesc;
            }

            public double getFreeShippingFee() {
                return freeShippingFee;
            }

            public String getStrFee() {
                return strFee;
            }

            public String getStrFreeShippingFee() {
                return strFreeShippingFee;
            }

            public String getTooltip() {
                return tooltip;
            }

            public boolean isFree() {
                return free;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public void setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public void setFreeShippingFee(double freeShippingFee) {
                this.freeShippingFee = freeShippingFee;
            }

            public void setStrFee(String strFee) {
                this.strFee = strFee;
            }

            public void setStrFreeShippingFee(String strFreeShippingFee) {
                this.strFreeShippingFee = strFreeShippingFee;
            }

            public void setTooltip(String tooltip) {
                this.tooltip = tooltip;
            }

            @Override
            public String toString() {
                // Example: fee 8.0, free true, all Strings unset print as FreightDetail{fee=8.0,
                // freeShippingFee=0.0, feeDesc='null', tooltip='null', strFee='null',
                // strFreeShippingFee='null', free=true}.
                return "FreightDetail{" +
                        "fee=" + fee +
                        ", freeShippingFee=" + freeShippingFee +
                        ", feeDesc='" + feeDesc + '\'' +
                        ", tooltip='" + tooltip + '\'' +
                        ", strFee='" + strFee + '\'' +
                        ", strFreeShippingFee='" + strFreeShippingFee + '\'' +
                        ", free=" + free +
                        '}';
            }
        }

        /**
         * One group of the cart list with its own freight, hospital detail, group summary, item
         * list and buyer message. selected and selectedToDelete are separate flags, and setting
         * either changes neither the other nor the flags of its DrugsInfo entries.
         */
        public static class ShoppingCartInfos implements Serializable {
            private FreightDetail freightDetail;
            private boolean selected;
            private boolean selectedToDelete;
            private HospitalDetails sysHos;
            private CartSummary hosSummary;
            private ArrayList<DrugsInfo> drugsInfo;
            /**
             * Stays null until set; toString then prints it as 'null'.
             */
            private String buyerMessage;

            public String getBuyerMessage() {
                return buyerMessage;
            }

            /**
             * Returns the live item list, not a copy; changes to it show in this group.
             */
            public ArrayList<DrugsInfo> getDrugsInfo() {
                return drugsInfo;
            }

            public FreightDetail getFreightDetail() {
                return freightDetail;
            }

            public CartSummary getHosSummary() {
                return hosSummary;
            }

            public HospitalDetails getSysHos() {
                return sysHos;
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isSelectedToDelete() {
                return selectedToDelete;
            }

            public void setBuyerMessage(String buyerMessage) {
                this.buyerMessage = buyerMessage;
            }

            public void setDrugsInfo(ArrayList<DrugsInfo> drugsInfo) {
                this.drugsInfo = drugsInfo;
            }

            public void setFreightDetail(FreightDetail freightDetail) {
                this.freightDetail = freightDetail;
            }

            public void setHosSummary(CartSummary hosSummary) {
                this.hosSummary = hosSummary;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSelectedToDelete(boolean selectedToDelete) {
                this.selectedToDelete = selectedToDelete;
            }

            public void setSysHos(HospitalDetails sysHos) {
                this.sysHos = sysHos;
            }

            @Override
            public String toString() {
                return "ShoppingCartInfos{" +
                        "freightDetail=" + freightDetail +
                        ", selected=" + selected +
                        ", selectedToDelete=" + selectedToDelete +
                        ", sysHos=" + sysHos +
                        ", hosSummary=" + hosSummary +
                        ", drugsInfo=" + drugsInfo +
                        ", buyerMessage='" + buyerMessage + '\'' +
                        '}';
            }

            /**
             * One item in a group; drug details and spec come from types nested in DrugDetailsRes,
             * and drugSummary is a per-item CartSummary.
             */
            public static class DrugsInfo implements Serializable {
                private DrugDetailsRes.DetailsRes.DrugDetails drug;
                /**
                 * Public with no getter or setter, so it is read and written directly on the
                 * object.
                 */
                public DrugDetailsRes.DetailsRes.SpecDetails drugsMedicinalSpecVo;
                private CartSummary drugSummary;
                private String remark;
                private boolean selected;
                private boolean selectedToDelete;
                private ArrayList<ImagePath> images;
                /**
                 * Public with no getter or setter, so it is read and written directly; it holds a
                 * String and is not parsed here.
                 */
                public String shopCartId;

                public DrugDetailsRes.DetailsRes.DrugDetails getDrug() {
                    return drug;
                }

                public CartSummary getDrugSummary() {
                    return drugSummary;
                }

                /**
                 * Returns the live image list, not a copy, or null when unset.
                 */
                public ArrayList<ImagePath> getImages() {
                    return images;
                }

                public String getRemark() {
                    return remark;
                }

                public boolean isSelected() {
                    return selected;
                }

                public boolean isSelectedToDelete() {
                    return selectedToDelete;
                }

                public void setDrug(DrugDetailsRes.DetailsRes.DrugDetails drug) {
                    this.drug = drug;
                }

                public void setDrugSummary(CartSummary drugSummary) {
                    this.drugSummary = drugSummary;
                }

                public void setImages(ArrayList<ImagePath> images) {
                    this.images = images;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setSelectedToDelete(boolean selectedToDelete) {
                    this.selectedToDelete = selectedToDelete;
                }

                @Override
                public String toString() {
                    // Prints drug, drugSummary, remark, selected, selectedToDelete and images; the
                    // two public fields drugsMedicinalSpecVo and shopCartId are not part of the
                    // output.
                    return "DrugsInfo{" +
                            "drug=" + drug +
                            ", drugSummary=" + drugSummary +
                            ", remark='" + remark + '\'' +
                            ", selected=" + selected +
                            ", selectedToDelete=" + selectedToDelete +
                            ", images=" + images +
                            '}';
                }
            }
        }
    }
}
