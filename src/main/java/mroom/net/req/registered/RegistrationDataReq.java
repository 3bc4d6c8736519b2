/*
 * Request extending MBaseReq with a registration id, its history and complaint texts, and the
 * string list attaIdList.
 */
package mroom.net.req.registered;

import java.util.List;
import modulebase.net.req.MBaseReq;

public class RegistrationDataReq extends MBaseReq {

    public String allergyHistory;
    public List<String> attaIdList;
    public String diseaseDescription;
    public String familyHistory;
    public String id;
    public String pastHistory;
    public String presentingComplaint;
}
