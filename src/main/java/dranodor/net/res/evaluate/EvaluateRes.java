package dranodor.net.res.evaluate;

import java.io.Serializable;

/**
 * A comment with its author.
 */
public class EvaluateRes implements Serializable {
    public SysComment sysComment;
    public modulebase.net.res.pat.UserPat userPat;
}
