/*
 * Serializable holder for one ad slot from the server, read by Jackson with unknown JSON keys
 * ignored. Besides the image and its placement, it says what a click should do. For targets inside
 * the app it also carries nested url and parameter objects, one per client platform.
 */
package information.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {

    public String adLayout; //广告位置
    public String adName; //广告位名称
    public String adUrl; //广告图片url
    public String clickLayout;
    public String clickVal;
    public String clickType;
    /**
     * Click targets kept apart per client platform, each holding a url, an includeParam flag and
     * optional search parameters.
     */
    public InnerInfo innerUrlResultEntity;
    /**
     * Boxed, so a slot without a sort position stays null instead of becoming 0.
     */
    public Integer showIndex; //banner排序
    public String clientType;
    public String userType;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public String getAdName() {
        return adName;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getClickLayout() {
        return clickLayout;
    }

    public String getClickVal() {
        return clickVal;
    }

    public static class InnerInfo implements Serializable {
        public InnerInfo2 iosInfo;
        public InnerInfo2 androidInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InnerInfo2 implements Serializable {
        public String url;
        /**
         * Primitive, so a missing key leaves it false.
         */
        public boolean includeParam;
        public InnerInfoParam params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InnerInfoParam implements Serializable {
        public String keyword;
        public String classificationId;
    }
}
