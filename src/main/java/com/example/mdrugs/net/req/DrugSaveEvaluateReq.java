/*
 * Request that saves reviews for one order. The outer class names the order and the user and holds
 * a list of DrugsEvaluation entries, each naming a drug by medicinalId with its text, star count
 * and images. Callers build the entries, gather them in an ArrayList and pass it to
 * setDrugsEvaluationList. The outer toString prints the list, which in turn prints each entry
 * through its own toString.
 */
package com.example.mdrugs.net.req;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.req.MBaseReq;
import modulebase.ui.view.images.ImagePath;

public class DrugSaveEvaluateReq extends MBaseReq {
    private String orderNumber;//订单号
    private String loginUserId;//用户id
    /**
     * Stored by reference, so entries added to the list after setDrugsEvaluationList still belong
     * to this request.
     */
    private ArrayList<DrugsEvaluation> drugsEvaluationList;//药品评论

    public ArrayList<DrugsEvaluation> getDrugsEvaluationList() {
        return drugsEvaluationList;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setDrugsEvaluationList(ArrayList<DrugsEvaluation> drugsEvaluationList) {
        this.drugsEvaluationList = drugsEvaluationList;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        return "DrugSaveEvaluateReq{" +
                "orderNumber='" + orderNumber + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", drugsEvaluationList=" + drugsEvaluationList +
                '}';
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class DrugsEvaluation{
        private String content;//评论内容
        private String medicinalId;//药品id
        /**
         * A primitive int, so an entry whose star count is never set reads 0.
         */
        private int star;//星数
        /**
         * Held separately from imagePaths; nothing in this class keeps the two lists in step.
         */
        private ArrayList<String> enclosureList;//图片集合
        /**
         * Typed as List, while enclosureList is an ArrayList, so the setters accept different
         * argument types.
         */
        private List<ImagePath> imagePaths;

        private String title;
        private String iconUrl;

        public String getContent() {
            return content;
        }

        public ArrayList<String> getEnclosureList() {
            return enclosureList;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public List<ImagePath> getImagePaths() {
            return imagePaths;
        }

        public String getMedicinalId() {
            return medicinalId;
        }

        public int getStar() {
            return star;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnclosureList(ArrayList<String> enclosureList) {
            this.enclosureList = enclosureList;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setImagePaths(List<ImagePath> imagePaths) {
            this.imagePaths = imagePaths;
        }

        public void setMedicinalId(String medicinalId) {
            this.medicinalId = medicinalId;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints all seven fields, including both image lists.
            return "DrugsEvaluation{" +
                    "medicinalId='" + medicinalId + '\'' +
                    ", content='" + content + '\'' +
                    ", star=" + star +
                    ", enclosureList=" + enclosureList +
                    ", imagePaths=" + imagePaths +
                    ", title='" + title + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    '}';
        }
    }
}
