/*
 * Serializable, read-only record of one doctor of an organization: id, name, avatar, gender and
 * resume strings, exposed through getters only; nothing in this class sets them.
 */
package lorletor.net.res.organiztion;

import java.io.Serializable;

/**
 * 机构的医生
 */
public class UserDocVO implements Serializable {
    private String id;
    private String docName;
    private String docAvatar;
    private String docGender;
    private String docResume;

    public String getId() {
        return id;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocAvatar() {
        return docAvatar;
    }

    public String getDocGender() {
        return docGender;
    }

    public String getDocResume() {
        return docResume;
    }
}
