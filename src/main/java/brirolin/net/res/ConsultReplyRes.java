/*
 * One reply in a consultation thread: the message plus whichever sender, patient or doctor, came
 * with it. Helpers turn the sender into display values: a styled name line, avatar URL, default
 * avatar resource and a check for whether a given patient sent it. When both patient and doctor
 * are present, the doctor's values override the patient's.
 */
package brirolin.net.res;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

import app.util.GenderUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultReplyRes implements Serializable {
    public ConsultMessage consultMessage;// 回复数据
    public UserPat userPat;
    public DocRes userDocVo;
    public List<AttaRes> attaList;

    public String clientStr;

    /**
     * Builds an HTML line with the name in dark grey, then the title and the department in smaller
     * lighter grey. Each part is preceded by non-breaking spaces, and the department also by a "|"
     * separator. Empty title or department parts are omitted.
     */
    public static Spanned getName(String name, String title, String desName) {
        // 姓名
        if (title == null) title = "";
        if (title == null) desName = "";
        String content = "<html><body><font color=#333333>" + name + "</font>";
        // 职称
        if (!TextUtils.isEmpty(title)) {
            String des1 = "&nbsp;&nbsp;" + title;
            content += ("<small><font color=#666666>" + des1 + "</font></small>");
        }
        // 科室
        if (!TextUtils.isEmpty(desName)) {
            String des1 = "&nbsp;&nbsp;|&nbsp;&nbsp;" + desName;
            content += ("<small><font color=#666666>" + des1 + "</font></small>");
        }
        content += "</body></html>";
        return (android.text.Html.fromHtml(content));
    }

    public String getDept() {
        if (userDocVo == null) return "";
        // Joins the doctor's department and title with " | "; with no doctor returns "".
        return userDocVo.deptName + "  |  " + userDocVo.docTitle;
    }

    // 回复人名称，患者姓名脱敏显示
    public Spanned getReplyName() {
        // Patient names are masked to the first character plus one "*" per remaining character, so
        // "李小明" shows as "李**". A doctor, checked afterwards, replaces the patient line.
        Spanned content = null;
        if (userPat != null) { //患者
            String name = userPat.patName;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < name.length(); i++) {
                if (i == 0) {
                    sb.append(name.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            content = getName(sb.toString(), "", "");
        }
        if (userDocVo != null) { //医生
            content = getName(userDocVo.docName, userDocVo.docTitle, userDocVo.deptName);
            // docName为空时改用name和title
            if (TextUtils.isEmpty(userDocVo.docName))
                content = getName(userDocVo.name, userDocVo.title, userDocVo.deptName);
        }
        return content;
    }

    // 回复人头像
    public String getReplyHead() {
        // The doctor's avatar wins over the patient's, and headPortrait is used when docAvatar is
        // empty.
        String url = "";
        if (userPat != null) //患者
            url = userPat.patAvatar;
        if (userDocVo != null) { //医生
            url = userDocVo.docAvatar;
            if (TextUtils.isEmpty(url)) url = userDocVo.headPortrait;
        }
        return url;
    }

    public int getIcon() {
        // Starts from the default patient head, then picks a gender-based head for the patient or
        // doctor, with the doctor taking precedence.
        int icon = GenderUtil.getPatDefaultHead();
        if (userPat != null) //患者
            icon = GenderUtil.getPatHeadRes(userPat.patGender);
        if (userDocVo != null)  //医生
            icon = GenderUtil.getDocHeadRes(userDocVo.docGender);
        return icon;
    }

    // 是否为给定患者发送
    public boolean getMsgSenderType(UserPat senderPat) {
        // Returns false when either patient or the given id is missing or empty; otherwise
        // compares the two ids.
        if (senderPat == null) return false;
        if (userPat == null) return false;
        String selfId = senderPat.id;
        if (TextUtils.isEmpty(selfId)) return false;
        return selfId.equals(userPat.id);
    }
}
