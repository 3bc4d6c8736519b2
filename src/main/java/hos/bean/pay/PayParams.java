package hos.bean.pay;

import java.io.Serializable;

/**
 * A booked registration handed from the order details to the registration pay screen.
 */
public class PayParams implements Serializable {

    public String orgId;
    public String orderId;
    public String fee;
    public int remainTime;
    public String couponNumber;
    public String couponMoney;
}
