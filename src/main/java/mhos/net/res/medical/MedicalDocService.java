/*
 * A doctor service entry: module id and price as a string.
 */
package mhos.net.res.medical;

import java.io.Serializable;

public class MedicalDocService implements Serializable {

    public String moduleId;
    public String servePrice;
}
