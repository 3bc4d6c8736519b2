/*
 * Withdrawal request carrying the user type, user and doctor ids, the amount and a service order
 * id, with the order type preset in serviceType. Fields are public and also have getters and
 * setters. toString covers all of them except the preset order type.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

public class MoneyReq extends MBaseReq {
    //订单类型
    public String serviceType = "YHHOME_SERVICE";
    /**
     * The preset serviceType field above has no accessor and is left out of toString, so changing
     * it means assigning the field directly.
     */
    public String userType;
    public String loginUserId;
    public String docId;
    /**
     * Held as a double, so it is 0.0 when never set.
     */
    public double money;//提现金额
    public String serviceOrderId;//服务单Id

    public String getDocId() {
        return docId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public double getMoney() {
        return money;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public String getUserType() {
        return userType;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * String fields are quoted, so an unset one prints as 'null'; money prints in double's own
     * form, so 12.5 shows as 12.5 and an unset amount as 0.0.
     */
    @Override
    public String toString() {
        return "MoneyReq{" +
                "userType='" + userType + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", docId='" + docId + '\'' +
                ", money=" + money +
                ", serviceOrderId='" + serviceOrderId + '\'' +
                '}';
    }
}
