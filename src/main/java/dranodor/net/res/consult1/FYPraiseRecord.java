package dranodor.net.res.consult1;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * describe:产看订单详情，是否是我的赞
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FYPraiseRecord implements Serializable {

    //点赞记录id（主键）
    public String id;
    //咨询信息id
    public String consultId;
    //点赞人id
    public String userId;

}
