package mhos.net.res.hospitalized;

import java.io.Serializable;

public class MaincostList implements Serializable {

    public String amount;
    public String chargeName;
}
