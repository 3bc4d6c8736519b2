/*
 * Serializable, Jackson-bound prescription order bundle holding shipping info, a list of
 * RecipeOrderVO orders and one separate parent order.
 */
package mroom.net.res.internet_drug;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.express.ExpressRes;

/**
 * 处方订单 对象Res 返回数值
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderVOObj implements Serializable {

    /**
     * 物流信息
     */
    public ExpressRes onlineShipping;

    public ArrayList<RecipeOrderVO> recipeOrderList;


    /**
     * Held apart from recipeOrderList; nothing in this class links the two.
     */
    public RecipeOrderVO recipeOrderParentVo;

}
