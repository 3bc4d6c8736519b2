/*
 * One symptom detail: its id and description text.
 */
package mhos.net.res.guide;

import java.io.Serializable;

public class SymptomDetailsRes implements Serializable {

    public String description;
    public String id;
}
