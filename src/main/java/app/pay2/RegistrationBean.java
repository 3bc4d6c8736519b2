package app.pay2;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;

/**
 * A hospital registration (booking) handed between screens under "bean": the doctor-team booking
 * reads the schedule, number and patient side; the registration pay screen reads the order side.
 */
public class RegistrationBean implements Serializable {

    // Booking side (MRoomHomeDocTeamActivity)
    public String deptName;
    public WsScheme scheme;
    public WsResNum resNum;
    public IllPatRes patient;
    public String bookDate;
    public int bookType;
    public String hosId;
    public String patId;
    public String visitId;
    public String cardNo;

    // Order side (HosPayRegistrationActivity)
    public String ddid;
    public String orgId;
    public String price;
    public String couponId;
    public String couponPrice;
    public long remainingSeconds;
}
