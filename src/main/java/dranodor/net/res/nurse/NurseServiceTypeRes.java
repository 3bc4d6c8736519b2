/*
 * Holds a reply listing nurse-service categories. list carries AllService categories, each holding
 * its own ServiceDetails items, and obj carries a ServiceSwitch with an announcement and a
 * category switch. The classes are marked for Jackson binding, and the ignoreUnknown annotation on
 * the outer class and on both list item classes makes Jackson skip payload keys that have no
 * matching property instead of failing. Private fields are reached through getters and setters,
 * while ServiceDetails also exposes two public fields directly.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

import consult.event.OrderInfo;

/**
 * Function:护士服务类型Res
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NurseServiceTypeRes implements Serializable {

    private int code;                               // 状态码
    private String msg;                             // 信息
    /**
     * Stays null when the reply has no category list, and each AllService holds its own detail
     * list, so iterating the whole tree needs a null check at both levels.
     */
    private ArrayList<AllService> list;             // 数据item
    /**
     * Unlike the list item classes, ServiceSwitch has no ignoreUnknown annotation, so how extra
     * keys inside obj are handled depends on the mapper's configuration.
     */
    private ServiceSwitch obj;                      // 开关与通知

    public int getCode() {
        return code;
    }

    public ArrayList<AllService> getList() {
        return list;
    }

    public ServiceSwitch getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(ArrayList<AllService> list) {
        this.list = list;
    }

    public void setObj(ServiceSwitch obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints list through ArrayList.toString, which calls AllService.toString and then each
        // ServiceDetails.toString, so one call dumps the whole category tree.
        return "NurseServiceTypeRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                ", obj=" + obj +
                '}';
    }

    /**
     * Function:数据列表Obj
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AllService implements Serializable {
        private String classificationName;                            // 分类名称
        private String hosId;                                         // 门(急)诊机构id
        private String icon;                                          // 分类图片
        private String id;                                            // 分类id
        /**
         * The accessors for this field are named getList and setList, so under bean naming its
         * property is list and not homeClassificationDetailList; renaming the accessors changes
         * which key is read and written.
         */
        private ArrayList<ServiceDetails> homeClassificationDetailList;                //服务详情list

        public String getClassificationName() {
            return classificationName;
        }

        public String getHosId() {
            return hosId;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public ArrayList<ServiceDetails> getList() {
            return homeClassificationDetailList;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public void setHosId(String hosId) {
            this.hosId = hosId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(ArrayList<ServiceDetails> homeClassificationDetailList) {
            this.homeClassificationDetailList = homeClassificationDetailList;
        }

        /**
         * Labels the nested details as list, matching the property name that the accessors give
         * them.
         */
        @Override
        public String toString() {
            return "AllService{" +
                    "classificationName='" + classificationName + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + id + '\'' +
                    ", list=" + homeClassificationDetailList +
                    '}';
        }

        /**
         * Function:服务类型Obj
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ServiceDetails implements Serializable {
            private String h5Introduction;                                  // h5介绍
            private String hosId;                                           // 门(急)诊机构id
            private String icon;                                            // 服务项目包图标
            private String id;                                              // 服务项目包ID

            private String logoIcon;                                 // 显示素材logo
            private String serviceName;                                     // 分类服务名称
            /**
             * Kept as text, so it is shown as sent and must be parsed before any price arithmetic;
             * a missing value stays null.
             */
            private String servicePrice;                                    // 服务金额
            private String uploadFileDesc;                                  // 文件上传描述
            /**
             * Public and without accessors, so Jackson binds it directly as distanceFlag; it
             * defaults to false when absent and is not printed by toString.
             */
            public boolean distanceFlag;       // 距离检测标志

            /**
             * Also a public field that Jackson binds directly; like distanceFlag, it is left out
             * of toString.
             */
            public OrderInfo orderListEvent;                 // 跳转到订单Event
            /**
             * Kept as the text Y or N, so compare it as a string; null means the switch was not
             * sent.
             */
            private String pneumoniaSwitch;     // 开关 N 关,Y 开启
            private String pneumoniaTitle;
            /**
             * Its getter is isFileFlag, which bean naming maps to the property fileFlag; it reads
             * false when the payload omits it.
             */
            private boolean fileFlag;

            public String getH5Introduction() {
                return h5Introduction;
            }

            public String getHosId() {
                return hosId;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLogoIcon() {
                return logoIcon;
            }

            public String getPneumoniaSwitch() {
                return pneumoniaSwitch;
            }

            public String getPneumoniaTitle() {
                return pneumoniaTitle;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getServicePrice() {
                return servicePrice;
            }

            public String getUploadFileDesc() {
                return uploadFileDesc;
            }

            public boolean isFileFlag() {
                return fileFlag;
            }

            public void setFileFlag(boolean fileFlag) {
                this.fileFlag = fileFlag;
            }

            public void setH5Introduction(String h5Introduction) {
                this.h5Introduction = h5Introduction;
            }

            public void setHosId(String hosId) {
                this.hosId = hosId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogoIcon(String logoIcon) {
                this.logoIcon = logoIcon;
            }

            public void setPneumoniaSwitch(String pneumoniaSwitch) {
                this.pneumoniaSwitch = pneumoniaSwitch;
            }

            public void setPneumoniaTitle(String pneumoniaTitle) {
                this.pneumoniaTitle = pneumoniaTitle;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setServicePrice(String servicePrice) {
                this.servicePrice = servicePrice;
            }

            public void setUploadFileDesc(String uploadFileDesc) {
                this.uploadFileDesc = uploadFileDesc;
            }

            @Override
            public String toString() {
                return "ServiceDetails{" +
                        "h5Introduction='" + h5Introduction + '\'' +
                        ", hosId='" + hosId + '\'' +
                        ", icon='" + icon + '\'' +
                        ", id='" + id + '\'' +
                        ", logoIcon='" + logoIcon + '\'' +
                        ", serviceName='" + serviceName + '\'' +
                        ", servicePrice='" + servicePrice + '\'' +
                        ", uploadFileDesc='" + uploadFileDesc + '\'' +
                        ", pneumoniaSwitch='" + pneumoniaSwitch + '\'' +
                        ", pneumoniaTitle='" + pneumoniaTitle + '\'' +
                        ", fileFlag=" + fileFlag +
                        '}';
            }
        }
    }

    /**
     * Function:开关与通知Obj
     */
    public static class ServiceSwitch {
        private String announcementContent;                      // 公告内容
        /**
         * Held as text rather than as a boolean, so callers must compare the exact string the
         * server sends; null means the switch was absent.
         */
        private String classificationSwitch;                     // 分类开关

        public String getAnnouncementContent() {
            return announcementContent;
        }

        public String getClassificationSwitch() {
            return classificationSwitch;
        }

        public void setAnnouncementContent(String announcementContent) {
            this.announcementContent = announcementContent;
        }

        public void setClassificationSwitch(String classificationSwitch) {
            this.classificationSwitch = classificationSwitch;
        }

        @Override
        public String toString() {
            return "ServiceSwitch{" +
                    "announcementContent='" + announcementContent + '\'' +
                    ", classificationSwitch='" + classificationSwitch + '\'' +
                    '}';
        }
    }

}
