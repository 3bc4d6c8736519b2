/*
 * Holds one order record with amounts, id, order number and expiry, all as Strings; it is
 * Serializable and serves as the obj payload of SaveMoneyRes.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;

/**
 * 打赏订单
 */
public class RewardOrderRes implements Serializable{
    public String changeMoney;
    public String id;
    /**
     * Has no accessor and is left out of toString, so code must use the public field and log lines
     * do not show it.
     */
    public String invalidSeconds;
    public String money;
    public String orderNumber;

    public RewardOrderRes() {
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        return "RewardOrderRes{" +
                "changeMoney='" + changeMoney + '\'' +
                ", id='" + id + '\'' +
                ", money='" + money + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
