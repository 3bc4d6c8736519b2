package room.ui.bean;

import java.io.Serializable;

/**
 * What the online clinic's department and doctor picker is handed under "bean": the patient's choices so far.
 */
public class SubmitInfo implements Serializable {

    public String personTypeFlag;
    public String personTypeValue;
    public String dordeNixId;
    public String inHosValue;
    public String hosName;
    public String visitRecord;
    public String optionKhType;
    public String expressId;
    public String expressName;
    public String expressMobile;
    public String expressFullAddress;
    public String extraArg1;
    public String extraArg2;
    public String extraArg3;
    public String extraArg4;
    public String extraArg5;
    public String extraArg6;
}
