/*
 * Holds a sign-status reply whose entries, one per service, carry two signing flags and a consent
 * document link, given either singly in obj or as a list.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

public class SignValuationPRes {
    public int code;
    public boolean succ;
    public String msg;
    public SignValuationPObj obj;
    public ArrayList<SignValuationPObj> list;

    public static class SignValuationPObj implements Serializable{
        public String serviceId;
        public String serviceName;
        public boolean isSigned;
        public boolean signFlag;
        public String informedConsentUrl;
    }
}
