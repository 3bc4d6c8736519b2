/*
 * Reply envelope whose obj is typed Object, so any payload shape fits and callers must check or
 * cast it before use.
 */
package com.elvitec.pat.msupportworker.net.res;

/**
 * 描述：提交评价返回结果
 */

public class SaveEvaluateRes {
    public int code;
    public boolean succ;
    public String msg;
    public Object obj;

    @Override
    public String toString() {
        return "ServicePriceRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
