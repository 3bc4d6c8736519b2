/*
 * Request body carrying a questionnaire id, the login user id and a list of answers, where each
 * answer holds its text, a flag and its question id.
 */
package modulebase.net.req.check;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

public class CheckIsVipReq extends MBaseReq {
    public String questionnaireId;
    public String loginUserId;
    public ArrayList<AnswerObj> answerList;
    /**
     * Serializable so that the answer list can be serialized along with the Serializable request.
     */
    public static class AnswerObj  implements Serializable {
        public String answer;
        public String flag;
        public String questionId;
    }

}
