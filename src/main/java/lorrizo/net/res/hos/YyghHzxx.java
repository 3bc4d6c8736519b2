package lorrizo.net.res.hos;

import java.io.Serializable;

/** One card of a patient at a hospital, as the card lookups list it. */
public class YyghHzxx implements Serializable {
    public String kh;
    public String mobileno;
    public String bind;
    public String yymc;
    public String patid;
    public String patvisitId;
    public int count;
}
