/*
 * Inpatient payment record response wrapping a list of PayDetaile entries.
 */
package mhos.net.res.hospitalized;

import java.io.Serializable;
import java.util.List;

public class HospitalizedPayRecordRes implements Serializable {

    public List<PayDetaile> paymentrecord;
}
