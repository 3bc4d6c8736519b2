package modulebase.net.res.doc;

import java.io.Serializable;

/**
 * One service a doctor offers (moduleId: CONSULT_PIC, CONSULT_PHONE, BOOK ...): whether it is open
 * and its price in fen.
 */
public class UserDocServe implements Serializable {
    public String moduleId;
    public String servePrice;
    public boolean used;

    public boolean getUsed() {
        return used;
    }

    public String getServePrice() {
        return servePrice;
    }
}
