package mhos.net.res.hospitalized;

import java.io.Serializable;

public class HospitalizedPriceRes implements Serializable {

    public String totalcost;
}
