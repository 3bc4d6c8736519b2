/*
 * Medical exam response holding the overall summary and advice text.
 */
package mhos.net.res.medical;

import java.io.Serializable;

public class MedicalExamineRes implements Serializable {

    public String allmedicalexamsummary;
    public String allmedicalexamadvice;
}
