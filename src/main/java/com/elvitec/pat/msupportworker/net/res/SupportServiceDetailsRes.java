/*
 * Holds the service-details reply: the code/msg/succ envelope around one DetailObj. DetailObj
 * aggregates entity groups for skills, service days, star levels, evaluations and the protocol
 * link, plus demand, illness and self-care sections, the main DetailVo and service hours. Most
 * classes hold strings, numbers and lists, with a toString that nests into the next level. Some of
 * them implement Serializable so those objects can go through Java serialization on their own.
 * Unset fields keep Java defaults: null for objects and 0 or false for primitives.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description：抢单-服务详情 res
 */

public class SupportServiceDetailsRes {

    public int        code;
    public DetailObj  obj;
    public String     msg;
    public boolean    succ;

    /**
     * Not Serializable itself, so it cannot be serialized as a whole even though several of its
     * members are. Each field may be null independently of the others.
     */
    public static class DetailObj {
        public CarerSkillEntity carerSkillEntity;
        public ServiceDayEntity carerServiceDayEntity;
        public ServiceStarEntity carerServiceStarEntity;
        public CarerOrderEvaluateEntity carerOrderEvaluateEntity;
        public CarerServiceProtocalEntity carerServiceProtocalEntity;

        /**
         * All three sections share ServiceDetailsListObj, which has one list per section. Nothing
         * in the type ties a section to its list, so a reader of detailIllness must know to read
         * carerIllnessVoList.
         */
        public ServiceDetailsListObj detailDemand;
        public ServiceDetailsListObj detailIllness;
        public ServiceDetailsListObj detailSalf;
        public DetailVo detailVo;
        public ServiceHour serviceHour;

        @Override
        public String toString() {
            return "DetailObj{" +
                    "detailDemand=" + detailDemand +
                    ", detailIllness=" + detailIllness +
                    ", detailSalf=" + detailSalf +
                    ", detailVo=" + detailVo +
                    ", serviceHour=" + serviceHour +
                    ", carerServiceDayEntity=" + carerServiceDayEntity +
                    ", carerServiceStarEntity=" + carerServiceStarEntity +
                    ", carerSkillEntity=" + carerSkillEntity +
                    ", carerOrderEvaluateEntity=" + carerOrderEvaluateEntity +
                    ", carerServiceProtocalEntity=" + carerServiceProtocalEntity +
                    '}';
        }
    }

    /**
     * A single-field wrapper. DetailVo has its own serviceProtocalUrl, and nothing here keeps the
     * two values in step.
     */
    public static class CarerServiceProtocalEntity {
        public String serviceProtocalUrl;

        @Override
        public String toString() {
            return "CarerServiceProtocalEntity{" +
                    "serviceProtocalUrl='" + serviceProtocalUrl + '\'' +
                    '}';
        }
    }


    /**
     * Not Serializable, although its ServiceDayEntityDetail elements are. DetailVo has a separate
     * serviceDayList of the same element type, and nothing here links the two.
     */
    public static class ServiceDayEntity {
        public ArrayList<ServiceDayEntityDetail> serviceDayList;

        @Override
        public String toString() {
            return "ServiceDayEntity{" +
                    "serviceDayList=" + serviceDayList +
                    '}';
        }
    }


    /**
     * The only class in this reply without a toString override. DetailObj.toString therefore
     * prints it in Object's class-name-and-hash form rather than listing its entries.
     */
    public static class ServiceStarEntity {
        public ArrayList<ServiceStarEntityDetail> carerMaternityLevelVoList;
    }


    /**
     * price and sorted are Strings here, whereas DetailVo keeps servicePrice as a double and
     * sorted as an int, so comparing them across classes needs a parse.
     */
    public static class ServiceStarEntityDetail {
        public String aliasName;
        public String companyId;
        public String companyName;
        public String description;
        public String id;
        public String price;
        public String sorted;
        public String starId;
        public String starName;

        @Override
        public String toString() {
            return "ServiceStarEntityDetail{" +
                    "aliasName='" + aliasName + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", description='" + description + '\'' +
                    ", id='" + id + '\'' +
                    ", price='" + price + '\'' +
                    ", sorted='" + sorted + '\'' +
                    ", starId='" + starId + '\'' +
                    ", starName='" + starName + '\'' +
                    '}';
        }
    }

    /**
     * Java derives the serialization identity of a Serializable class from its structure. Adding,
     * removing or retyping a field here makes previously serialized copies fail to load.
     */
    public static class ServiceDayEntityDetail implements Serializable {
        public String createTime;           // 创建时间
        public String creatorId;            // 创建者ID
        public String creatorType;          // 创建者类型
        public String dicLevel;             // 字典级别
        public String dicName;              // 业务数据名称
        public String dicSort;              // 追加顺序
        public String dicValue;             // 字典值
        public String hosId;                // 机构ID
        public String id;                   // 业务数据ID
        public String modifierId;           // 最后修改者ID
        public String modifierType;         // 修改者类型
        public String modifyTime;           // 最后修改时间

        @Override
        public String toString() {
            return "ServiceDayEntityDetail{" +
                    "createTime='" + createTime + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", dicLevel='" + dicLevel + '\'' +
                    ", dicName='" + dicName + '\'' +
                    ", dicSort='" + dicSort + '\'' +
                    ", dicValue='" + dicValue + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", id='" + id + '\'' +
                    ", modifierId='" + modifierId + '\'' +
                    ", modifierType='" + modifierType + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    '}';
        }
    }


    /**
     * Its list elements are ServiceSkills, which is Serializable too, and ArrayList is as well, so
     * the whole skill list serializes together.
     */
    public static class CarerSkillEntity implements Serializable {
        public ArrayList<ServiceSkills> skillList; // 当前服务的护理内容

        @Override
        public String toString() {
            return "CarerSkillEntity{" +
                    "skillList=" + skillList +
                    '}';
        }
    }

    public static class ServiceSkills implements Serializable {
        public String id;                   // 护理内容关联ID
        public String skillId;              // 技能ID
        public String skillName;            // 技能名称
        public String orderId;              // 所属订单ID
        /**
         * Defaults to false until set, so a fresh entry starts unchecked.
         */
        public boolean isChecked;

        @Override
        public String toString() {
            return "ServiceSkills{" +
                    "id='" + id + '\'' +
                    ", skillId='" + skillId + '\'' +
                    ", skillName='" + skillName + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }



    /**
     * Serializable, and every field is a String, a primitive, an ArrayList of String or an
     * ArrayList of the Serializable ServiceDayEntityDetail. The whole object can therefore be
     * serialized, for example to pass it along as one value.
     */
    public static class DetailVo implements Serializable {

        public String careTitle;
        public String classificationId;
        public String createTime;
        public String demandTitle;
        public String detailIcon;
        public String durationTitle;
        public String hosId;
        public String id;
        public String introduction;
        /**
         * serviceDay and serviceNumber default to 0, so a zero cannot be told apart from a value
         * that was never set.
         */
        public int serviceDay;
        public String serviceIcon;
        public String serviceName;
        public int serviceNumber;
        public String serviceNumberMessgae;
        public String symptomTitle;
        public String type;
        public double servicePrice; // 服务基础金额
        public int sorted; // 服务等级
        /**
         * These three lists hold plain Strings. CarerSkillEntity.skillList, by contrast, holds
         * typed ServiceSkills entries, so the two skill lists are not interchangeable.
         */
        public ArrayList<String> diseaseList;
        public ArrayList<String> requirementList;
        public ArrayList<String> skillList; // 当前服务的护理内容

        public String mChoosedSelf; // 根据用户选择该服务之后重新赋值

        /**
         * orderPrice is a double and orderPriceStr a String. Nothing here derives one from the
         * other, so keeping them equal is up to whoever sets them.
         */
        public double orderPrice;
        public String orderPriceStr;



        public String serviceTypeValue; // 服务种类value值
        public String serviceStar; // 星级

        public String companyId; // 区分服务所属公司的标识
        public String h5Introduction; // 服务h5链接
        public String serviceProtocalUrl; // 服务协议

        /**
         * Independent of the serviceDayList inside DetailObj's ServiceDayEntity; nothing here
         * copies entries between them.
         */
        public ArrayList<ServiceDayEntityDetail> serviceDayList;

        @Override
        public String toString() {
            // Prints every field in declaration order, including both price fields, with each list
            // shown through ArrayList.toString.
            return "DetailVo{" +
                    "careTitle='" + careTitle + '\'' +
                    ", classificationId='" + classificationId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", demandTitle='" + demandTitle + '\'' +
                    ", detailIcon='" + detailIcon + '\'' +
                    ", durationTitle='" + durationTitle + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", id='" + id + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", serviceDay=" + serviceDay +
                    ", serviceIcon='" + serviceIcon + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceNumber=" + serviceNumber +
                    ", serviceNumberMessgae='" + serviceNumberMessgae + '\'' +
                    ", symptomTitle='" + symptomTitle + '\'' +
                    ", type='" + type + '\'' +
                    ", servicePrice=" + servicePrice +
                    ", sorted=" + sorted +
                    ", diseaseList=" + diseaseList +
                    ", requirementList=" + requirementList +
                    ", skillList=" + skillList +
                    ", mChoosedSelf='" + mChoosedSelf + '\'' +
                    ", orderPrice=" + orderPrice +
                    ", orderPriceStr='" + orderPriceStr + '\'' +
                    ", serviceTypeValue='" + serviceTypeValue + '\'' +
                    ", serviceStar='" + serviceStar + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", h5Introduction='" + h5Introduction + '\'' +
                    ", serviceProtocalUrl='" + serviceProtocalUrl + '\'' +
                    ", serviceDayList=" + serviceDayList +
                    '}';
        }
    }

    /**
     * serviceHour is kept as text, so any arithmetic on it needs a parse first.
     */
    public static class ServiceHour {

        public String serviceHour;
        public String titleName;

        @Override
        public String toString() {
            return "ServiceHour{" +
                    "serviceHour='" + serviceHour + '\'' +
                    ", titleName='" + titleName + '\'' +
                    '}';
        }
    }

    /**
     * A title plus three lists of the same element type. Any of the lists may be null, and nothing
     * here restricts which ones are filled.
     */
    public static class ServiceDetailsListObj {

        public String titleName;
        public ArrayList<ServiceDetailsObj> carerDemandList;
        public ArrayList<ServiceDetailsObj> carerIllnessVoList;
        public ArrayList<ServiceDetailsObj> carerSalfEntityList;

        @Override
        public String toString() {
            return "ServiceDetailsListObj{" +
                    "titleName='" + titleName + '\'' +
                    ", carerDemandList=" + carerDemandList +
                    ", carerIllnessVoList=" + carerIllnessVoList +
                    ", carerSalfEntityList=" + carerSalfEntityList +
                    '}';
        }
    }

    /**
     * Shared element for demand, illness and self-care entries. demandName, illnessName and
     * salfName sit side by side, with nothing marking which one applies to a given entry.
     */
    public static class ServiceDetailsObj {

        public String classificationDetailId;
        public String demandName;
        public String id;
        public String illnessName;
        public String salfName;
        public String sorted;
        /**
         * price defaults to 0.0, so an entry that never received a price adds nothing to a sum.
         * sorted, by contrast, is text.
         */
        public double price;
        public boolean isChecked;

        @Override
        public String toString() {
            return "ServiceDetailsObj{" +
                    "classificationDetailId='" + classificationDetailId + '\'' +
                    ", demandName='" + demandName + '\'' +
                    ", id='" + id + '\'' +
                    ", illnessName='" + illnessName + '\'' +
                    ", salfName='" + salfName + '\'' +
                    ", sorted='" + sorted + '\'' +
                    ", price=" + price +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

    /**
     * Serializable along with both of its element types, EvaluateEntity and TagEntity, so the
     * whole evaluation group serializes as one graph.
     */
    public static class CarerOrderEvaluateEntity implements Serializable {
        public ArrayList<EvaluateEntity> orderEvaluateList;
        public ArrayList<TagEntity> tagEvaluateList;

        @Override
        public String toString() {
            return "CarerOrderEvaluateEntity{" +
                    "orderEvaluateList=" + orderEvaluateList +
                    ", tagEvaluateList=" + tagEvaluateList +
                    '}';
        }
    }

    /**
     * Every field is a String, including star, so ratings must be parsed before they can be
     * averaged or compared as numbers.
     */
    public static class EvaluateEntity implements Serializable {
        public String content;             // 评价内容
        public String detailId;            // 服务ID
        public String evaluateTime;        // 评价时间
        public String id;                  // 评价ID
        public String orderId;             // 关联订单ID
        public String phone;
        public String star;                // 星级
        public String userId;              // 用户ID
        public String userName;            // 用户名称

        @Override
        public String toString() {
            return "EvaluateEntity{" +
                    "content='" + content + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", evaluateTime='" + evaluateTime + '\'' +
                    ", id='" + id + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", phone='" + phone + '\'' +
                    ", star='" + star + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }

    /**
     * tagCount is a String, so sorting tags by it directly orders them as text; for example, "10"
     * comes before "9".
     */
    public static class TagEntity implements Serializable {
        public String tagCount;            // 标签点赞数
        public String tagName;             // 标签

        @Override
        public String toString() {
            return "TagEntity{" +
                    "tagCount='" + tagCount + '\'' +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }



    @Override
    public String toString() {
        // Prints the whole nested detail tree through DetailObj.toString.
        return "SupportServiceDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
