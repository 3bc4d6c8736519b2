package app.medical.model;

import java.util.ArrayList;

/**
 * A group of examination results that opens and closes as one.
 */
public class MedicalDetailGroup {
    public String name;
    public boolean expanded;
    public ArrayList<MedicalDetailRow> rows;
}
