package dranodor.ui.bean;

import app.model.TreeNode;

/**
 * TreeNode that only adds a display title.
 */
public class ContentBean extends TreeNode {
    public String title;
    /** Number of the group (floor) the row belongs to. */
    public int group;
    /** Position of the row in the server's list. */
    public int index;
}
