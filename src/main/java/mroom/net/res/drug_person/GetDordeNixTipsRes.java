package mroom.net.res.drug_person;

/**
 * desc   : 获取医保备案就诊人限制条件
 */
public class GetDordeNixTipsRes {

    /**
     * code : 0
     * msg : success
     * succ : true
     * obj : 限制就诊人备案数量,一个就诊人只能备案一万个人,本医疗机构已备(0)
     */

    public int code;
    public String msg;
    public boolean succ;
    /**
     * Plain text here, while obj in VrifyDordeNixInfoRes is a typed object.
     */
    public String obj;

    @Override
    public String toString() {
        return "GetDordeNixTipsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj='" + obj + '\'' +
                '}';
    }
}
