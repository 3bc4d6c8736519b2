/*
 * Saves a user's questionnaire answers as a list of answer and question-id pairs, tagged with
 * where the questionnaire came from.
 */
package dranodor.net.req.nurse;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

/**
 * 保存答案列表
 */
public class SaveCheckInQusReq extends MBaseReq {

    public String loginUserId;
    public String whereFrom;//问卷来源(挂号入院)//REGISTERED_HOSPITAL
    public ArrayList<AnswerObj> answerList;

    /**
     * One answer paired with the id of the question it answers.
     */
    public static class AnswerObj {
        public String answer;//答案
        public String qid;//题目id
    }

}
