/*
 * Models a reply of selectable amounts nested two levels deep: getObj() gives a MoneyObj, whose
 * getMoneyList() gives MoneyDetail2 items that each hold one amount as a String. Neither level
 * initializes its object or list, so either can be null.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the amounts a user may choose.
 */
public class MoneyRes {
    private int code;
    private String msg;
    private MoneyObj obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MoneyObj getObj() {
        return obj;
    }

    public static class MoneyObj implements Serializable {
        private ArrayList<MoneyDetail2> moneyList;

        public ArrayList<MoneyDetail2> getMoneyList() {
            return moneyList;
        }
    }

    public static class MoneyDetail2 implements Serializable {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
