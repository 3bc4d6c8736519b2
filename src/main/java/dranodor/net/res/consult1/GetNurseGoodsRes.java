package dranodor.net.res.consult1;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * describe:查看护士评价标签
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetNurseGoodsRes implements Serializable {
    //医护评价主键
    public String id;
    //标签名称
    public String dicValue;
}
