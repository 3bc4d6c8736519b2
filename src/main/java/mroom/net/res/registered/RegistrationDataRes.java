/*
 * Serializable holder of a registration's id and its history and complaint texts. Its attaList
 * holds AttaRes objects, where RegistrationDataReq carries plain id strings.
 */
package mroom.net.res.registered;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.loading.AttaRes;

public class RegistrationDataRes implements Serializable {

    public String id;
    public String allergyHistory;
    public List<AttaRes> attaList;
    public String diseaseDescription;
    public String familyHistory;
    public String pastHistory;
    public String presentingComplaint;
}
