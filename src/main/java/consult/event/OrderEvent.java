/*
 * Serializable bean carrying contact name, phone, address text, remark, a structured address and a
 * numeric type.
 */
package consult.event;

import java.io.Serializable;

import dranodor.net.res.nurse.AddressListRes;

public class OrderEvent implements Serializable {

    public String name;
    public String phone;
    public String address;
    public String remark;
    public AddressListRes.AddressDetails addressDetails;
    public int type;

}
