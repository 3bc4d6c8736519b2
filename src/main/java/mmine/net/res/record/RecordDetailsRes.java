package mmine.net.res.record;

import java.io.Serializable;
import java.util.Date;

/**
 * The record itself: when the illness was seen, what was written, when it was entered.
 */
public class RecordDetailsRes implements Serializable {

    public String id;
    public Date medicalTime;
    public String medContent;
    public Date createTime;

    public Date getMedicalTime() {
        return medicalTime;
    }
}
