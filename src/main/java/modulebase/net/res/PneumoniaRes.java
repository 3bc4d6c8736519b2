/*
 * Holds the epidemic questionnaire reply as a read-only object graph: the reply wraps one
 * PneumoniaObj with a title and a list of questions, and each PneumoniaQuestion carries its title,
 * answer type and choices. Only a question's answer can change after the object is built, so a
 * screen can record answers on the same objects it received.
 */
package modulebase.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The epidemic questionnaire reply: code 0 is success; obj holds the questionnaire.
 */
public class PneumoniaRes implements Serializable {
    private int code;
    private String msg;
    private PneumoniaObj obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PneumoniaObj getObj() {
        return obj;
    }

    public static class PneumoniaObj implements Serializable {
        private String title;
        private ArrayList<PneumoniaQuestion> questions;

        public String getTitle() {
            return title;
        }

        public ArrayList<PneumoniaQuestion> getQuestions() {
            return questions;
        }
    }

    /**
     * One question: its title, the answer type, the choices and the answer given.
     */
    public static class PneumoniaQuestion implements Serializable {
        private String title;
        private String answerType;
        private ArrayList<String> answerList;
        private String answer;

        public String getTitle() {
            return title;
        }

        public String getAnswerType() {
            return answerType;
        }

        public ArrayList<String> getAnswerList() {
            return answerList;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * The only setter in the whole reply, so answers are kept on the question objects
         * themselves.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
