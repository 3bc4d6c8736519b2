package app.medical.model;

import app.model.TreeNode;

/**
 * One row of an examination result list: a header (type 1), a result item (type 2) or the
 * footer with doctor and date (type 3); group rows open and close their children.
 */
public class MedicalDetailRow extends TreeNode<MedicalDetailRow> {
    public int type;
    public int index;
    public int groupIndex;
    public String tag;
    public boolean tagVisible;
    public String title;
    public String name2;
    public String name3;
    public String value2;
    public String value3;
    public int arrowType;
    public String doctorName;
    public String reviewer;
    public String examDate;
    public String reportDate;
}
