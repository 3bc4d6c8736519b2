/*
 * Holds status code, flag and message plus one payload of two int counts, userNum and serviceNum,
 * both 0 when unset.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;

/**
 * 获取需求数
 */

public class GetRequirementCountRes {
    public int code;
    public boolean succ;
    public String msg;
    public GetRequirementCount obj;

    public static class GetRequirementCount implements Serializable{
        public int userNum;
        public int serviceNum;
    }
}
