/*
 * Maps a qualification list response. Each CheckCertificationObj names a qualification and holds
 * CheckCertificationDetailsObj entries, each with an image url, a subname and content.
 */
package modulebase.net.res.check;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckCertificationRes {

    public int code;
    public String msg;
    public ArrayList<CheckCertificationObj> list;

    @Override
    public String toString() {
        // The nested classes have no toString, so list entries print in Object's default
        // class@hash form.
        return "CheckExistRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }

    public static class CheckCertificationObj implements Serializable{
        public String qualificationName;
        public ArrayList<CheckCertificationDetailsObj> list;
    }

    public static class CheckCertificationDetailsObj implements Serializable{
        public String qualificationImgUrl;
        public String qualificationSubname;
        public String content;
    }
}
