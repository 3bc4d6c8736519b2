package mroom.net.res.registered;

import java.io.Serializable;
import java.util.List;

public class RegistrationDataRes implements Serializable {

    public String id;
    public String allergyHistory;
    public List<String> attaList;
    public String diseaseDescription;
    public String familyHistory;
    public String pastHistory;
    public String presentingComplaint;
}
