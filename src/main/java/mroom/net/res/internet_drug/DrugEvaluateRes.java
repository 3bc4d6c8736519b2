/*
 * Evaluation submit result: code, success flag, message and untyped payload.
 */
package mroom.net.res.internet_drug;

/**
 * 提交评价返回数值
 */
public class DrugEvaluateRes {
    /**
     * 返回数值Code
     */
    public int code;
    public boolean succ;
    public String msg;
    public Object obj;
}
