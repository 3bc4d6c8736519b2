/*
 * Points change record from the server, with unknown JSON fields ignored. getCreatorString turns
 * the creatorType code into a Chinese label for display and stores that label in creatorString.
 */
package mmine.net.res.integral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralRecordRes implements Serializable
{
    public String id;
    /**
     * 患者Id
     */
    public String patId;
    /**
     * 变更积分
     */
    public int changeScore;
    /**
     * 积分变更类型
     */
    public String integralType;
    /**
     * 创建人Id
     */
    public String creatorId;
    /**
     * 创建人类型
     */
    public String creatorType;

    public Date createTime;
    /**
     * 修改人Id
     */
    public String modifierId;
    /**
     * 修改人类型
     */
    public String modifierType;
    /**
     * 修改时间戳
     */
    public long modifyTime;

    /**
     * Written by getCreatorString. When creatorType matches none of the known codes, the field
     * keeps whatever value it already had, which is null unless something else set it.
     */
    public String creatorString;

    /**
     * Five codes are recognised. For example, WALK gives 健步走 and PAY gives 积分消费. Matching is exact
     * and case-sensitive.
     */
    public String getCreatorString() {
        if (creatorType.equals("SHARE_ARTICLE")) {
            creatorString = "分享文章";
        } else if (creatorType.equals("WALK")) {
            creatorString = "健步走";
        } else if (creatorType.equals("PAY")) {
            creatorString = "积分消费";
        } else if (creatorType.equals("REFUND")) {
            creatorString = "积分退还";
        } else if (creatorType.equals("SYSTEM_PRESENTATION")) {
            creatorString = "系统赠送";
        }

        return creatorString;
    }
}
