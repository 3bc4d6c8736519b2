/*
 * Reorder request with a detail id, address id, service address text and door date. All four are
 * private and are reached only through their getters and setters; toString lists the same four.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 再次下单
 */
public class OrderAgainReq extends MBaseReq {

    private String detailId;
    private String addressId;
    private String serviceAddress;
    /**
     * Door date is kept as text; no date format is enforced in this class.
     */
    private String doorDate;

    public String getAddressId() {
        return addressId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDoorDate() {
        return doorDate;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    /**
     * Both addressId and serviceAddress can be set; this class does not check that they describe
     * the same place.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDoorDate(String doorDate) {
        this.doorDate = doorDate;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Lists all four fields quoted, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "OrderAgainReq{" +
                "detailId='" + detailId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", serviceAddress='" + serviceAddress + '\'' +
                ", doorDate='" + doorDate + '\'' +
                '}';
    }
}
