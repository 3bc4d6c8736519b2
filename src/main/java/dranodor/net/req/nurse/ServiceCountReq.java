/*
 * Request keyed by a single classification detail id for a service's review counts. It has a
 * getter, a setter and a toString that prints the id quoted.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 获取服务评价数量(包含好中差评价数量集合)
 */
public class ServiceCountReq extends MBaseReq {

    private String classificationDetailId;

    public String getClassificationDetailId() {
        return classificationDetailId;
    }

    public void setClassificationDetailId(String classificationDetailId) {
        this.classificationDetailId = classificationDetailId;
    }

    /**
     * An unset id prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ServiceCountReq{" +
                "classificationDetailId='" + classificationDetailId + '\'' +
                '}';
    }
}
