/*
 * One knowledge answer held in snsKnowledge, with its doctor's display fields and moduleName
 * stored flat beside it, plus the islikes flag.
 */
package dranodor.net.res.know;

import java.io.Serializable;

/**
 * A doctor-knowledge answer with its doctor.
 */
public class DocKnowRes implements Serializable {
    public DocKnowDateRes snsKnowledge;
    public boolean islikes;
    public String docAvatar;
    public String docGender;
    public String docName;
    public String docHosName;
    public String docTitle;
    public String docDeptName;
    public String moduleName;
}
