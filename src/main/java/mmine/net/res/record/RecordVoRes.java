package mmine.net.res.record;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.loading.AttaRes;

/**
 * One medical record with its attachments and who added it; canOper tells whether the user may
 * change it.
 */
public class RecordVoRes implements Serializable {

    public String id;
    public RecordDetailsRes medicalHistory;
    public List<AttaRes> attaList;
    public boolean canOper;
    public String creatorName;

    public String getId() {
        return id;
    }
}
