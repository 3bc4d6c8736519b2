package dranodor.net.res.chat;

import java.io.Serializable;

/**
 * The doctor, patient and follow relation of a chat.
 */
public class ChatOtherRes implements Serializable {
    public dranodor.net.res.docs.FollowDocpat followDocpat;
    public modulebase.net.res.doc.DocRes userDocVO;
    public modulebase.net.res.pat.UserPat userPat;
}
