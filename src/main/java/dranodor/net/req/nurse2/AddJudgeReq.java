/*
 * Carries a rating submission for one order detail as a list of per-service entries. Each entry
 * holds a star value, the full tag set for every star level, and the tags offered and picked for
 * the current star. setStar links these, so callers should fill tags before setting a star.
 */
package dranodor.net.req.nurse2;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.nurse2.JudgeTagsRes2;

public class AddJudgeReq extends MBaseReq {
    public String loginUserId;
    public String orderDetailId;
    public ArrayList<AddJudgeObj> serviceList;

    public static class AddJudgeObj {
        public String serviceId;
        public String serviceName;
        /**
         * 1-5
         */
        public String star;
        /**
         * 包括所有
         */
        public JudgeTagsRes2.JudgeTagObj tags;
        /**
         * 可选标签
         */
        public ArrayList<String> tagsCanChoose;
        /**
         * 选中的标签
         */
        public ArrayList<String> tagsChoosed;
        public String content;

        /**
         * Stores the star, makes sure tagsChoosed exists, then, if tags is set, points
         * tagsCanChoose at the star1 to star5 list matching the first character and empties
         * tagsChoosed; for example "4" selects tags.star4 and drops earlier picks. Any other first
         * character leaves both lists unchanged.
         */
        public void setStar(String star) {
            this.star = star;
            if (tagsChoosed == null) {
                tagsChoosed = new ArrayList<>();
            }
            if (tags == null) {
                return;
            }
            if (star.startsWith("1")) {
                this.tagsCanChoose = this.tags.star1;
                this.tagsChoosed.clear();
            } else if (star.startsWith("2")) {
                this.tagsCanChoose = this.tags.star2;
                this.tagsChoosed.clear();
            } else if (star.startsWith("3")) {
                this.tagsCanChoose = this.tags.star3;
                this.tagsChoosed.clear();
            } else if (star.startsWith("4")) {
                this.tagsCanChoose = this.tags.star4;
                this.tagsChoosed.clear();
            } else if (star.startsWith("5")) {
                this.tagsCanChoose = this.tags.star5;
                this.tagsChoosed.clear();
            }
        }
    }
}
