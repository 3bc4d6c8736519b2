/*
 * Maps a health questionnaire response as a tree. obj holds the questionnaire header and a list of
 * modules, each module lists questions, each question lists options, and each option lists option
 * details. A question may also carry sexList choices and child questions of its own type, so the
 * tree can nest to any depth. Flags such as isMust and isChecked are strings, not booleans.
 */
package modulebase.net.res.check;

import java.util.ArrayList;

public class CheckVipQuestionRes {
    public int code;
    public String msg;
    public CheckVipQsObj obj;

    public static class CheckVipQsObj{
        public String loginUserId;
        public String isAnswer;
        public CheckQuestionDesObj healthQuestionnaire;
        public ArrayList<CheckQuestionListObj1> healthQuestionMoudleVoList;
    }

    public static class CheckQuestionDesObj{
        public String id;
        public String title;
        public String type;
        public String description;
    }

    public static class CheckQuestionListObj1{
        public String id;
        public String moduleName;
        public String surveyTitleId;
        public ArrayList<CheckQuestionListObj2> healthQuestionVosList;
    }

    public static class CheckQuestionListObj2{
        public String questionnaireId;
        public String answer;
        public String flag;
        public String isMust;
        public String moduleId;
        public String id;
        public String questionName;
        public String questionKey;
        public String moduleName;
        public String answerType;
        public String isOption;
        public String isChildQuestion;
        public String questionNumber;
        public String isTitle;
        public String title;
        public String isEdit;
        //答案 选项 （性别选择）
        public ArrayList<CheckQuestionListSex> sexList;
        /**
         * Holds CheckQuestionListObj2 itself, so code walking questions must recurse here and stop
         * at null or empty lists.
         */
        public ArrayList<CheckQuestionListObj2> healthChildQuestionVoList;
        public ArrayList<CheckQuestionListObj3> healthQuestionOptionVoList;
    }

    public static class CheckQuestionListSex{
        public String sexName;
        public String sexValue;
        public String isChecked;
    }

    /**
     * Carries its questionId and a questionName, so the owning question can be identified from an
     * option alone.
     */
    public static class CheckQuestionListObj3{

        public ArrayList<CheckQuestionListObj4> healthOptionDetailVoList;
        public String id;
        public String questionId;
        public String optionName;
        public String isSpecial;
        public String answerType;
        public String isChecked;
        public String isChildOption;
        public String specialAnswerType;
        public String specialIsMust;
        public String questionName;
        public String flag;
    }

    /**
     * Carries optionId together with optionName and questionName, which links each detail back to
     * its option and question.
     */
    public static class CheckQuestionListObj4{
        public String id;
        public String optionId;
        public String optionDetailName;
        public String isUnit;
        public String unitName;
        public String isTitle;
        public String titleName;
        public String isChecked;
        public String answer;
        public String answerType;
        public String isSpecial;
        public String flag;
        public String questionName;
        public String optionName;
    }
}
