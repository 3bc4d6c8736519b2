package dranodor.ui.bean;

import java.io.Serializable;

/**
 * A consultation sent in a chat.
 */
public class ChatConsultBean implements Serializable {
    public String consultId;
    public String consultType;
    public String consultContent;
    public String payFee;

    /** The name of the consult type, as ConsultInfo gives it. */
    public String getConsultType() {
        dranodor.net.res.consult1.ConsultInfo info = new dranodor.net.res.consult1.ConsultInfo();
        info.consultType = consultType;
        return info.getConsultType();
    }
}
