package lorrizo.net.res.hos;

import java.io.Serializable;

/** A hospital card bound to a patient, as the card-bind call returns it. */
public class Hzxx implements Serializable {
    public String yyid;
    public String yymc;
    public String kh;
}
