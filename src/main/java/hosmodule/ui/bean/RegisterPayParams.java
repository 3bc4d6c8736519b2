package hosmodule.ui.bean;

import java.io.Serializable;

/**
 * A booked registration handed from the order list to the registration pay screen.
 */
public class RegisterPayParams implements Serializable {

    public String orgId;
    public String bespeakId;
    public String regFee;
    public int time;
    public String couponNumber;
    public String couponMoney;
}
