/*
 * Holds one page of service evaluations inside the code, msg, succ envelope. The ServiceEvaluation
 * page carries a last-page flag, a page number kept as a String, a list of evaluation records and
 * a list of label entries. Records and labels are separate lists with no link between them in this
 * code. All three nested classes expose public fields, some with accessors and some without, so
 * callers may use either path.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class ServiceEvaluationRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Public and also behind getObj and setObj, both reaching the same reference; null until set.
     */
    public ServiceEvaluation obj;
    public ServiceEvaluationRes() {
        super();
    }
    public int getCode(){
        return code;
    }
    public String getMsg(){
        return msg;
    }
    public ServiceEvaluation getObj(){
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ServiceEvaluation obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "ServiceEvaluationRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * lastPage defaults to false, so an unset page reads as not the last one.
     */
    public static class ServiceEvaluation{
        public boolean lastPage;
        public String pageNum;
        public ArrayList<ServiceEvaluationDetails> dataList;
        /**
         * Has no accessor and is left out of toString, so it is read through the field and does
         * not appear in logs.
         */
        public ArrayList<ServiceEvaluationLabel> labelList;

        public ArrayList<ServiceEvaluationDetails> getDataList() {
            return dataList;
        }

        public String getPageNum() {
            return pageNum;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setDataList(ArrayList<ServiceEvaluationDetails> dataList) {
            this.dataList = dataList;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public String toString() {
            return "ServiceEvaluation{" +
                    "dataList=" + dataList +
                    ", lastPage=" + lastPage +
                    ", pageNum='" + pageNum + '\'' +
                    '}';
        }
    }
    /**
     * One evaluation; every field, the rating included, is a String, so a caller parses star
     * before any arithmetic, e.g. "4" to 4 for an average.
     */
    public static class ServiceEvaluationDetails{
        public String content;
        public String evaluateTimeStr;
        public String serviceName;
        public String star;
        public String userName;

        public String getContent() {
            return content;
        }

        public String getEvaluateTimeStr() {
            return evaluateTimeStr;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getStar() {
            return star;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEvaluateTimeStr(String evaluateTimeStr) {
            this.evaluateTimeStr = evaluateTimeStr;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "ServiceEvaluationDetails{" +
                    "content='" + content + '\'' +
                    ", evaluateTimeStr='" + evaluateTimeStr + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", star='" + star + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }
    /**
     * Name, key and count of one label, all Strings with no accessors or toString; printing one
     * gives only the class name and hash.
     */
    public static class ServiceEvaluationLabel{
        public String key;
        public String num;
        public String name;
    }
}
