/*
 * Holds one consultation chat entry as received from the server: the message itself, the doctor
 * and user involved, and its attachments, with unknown JSON properties ignored.
 */
package dranodor.net.res.helper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

import dranodor.net.res.consult1.ConsultMessage;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessageDTO {
    public ConsultMessage consultMessage;//与签约医生聊天记录
    public DocRes userDocVo;//医生信息
    public UserPat userPat;//用户信息
    public List<AttaRes> attaList;

}
