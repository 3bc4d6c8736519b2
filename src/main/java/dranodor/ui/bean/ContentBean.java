package dranodor.ui.bean;

import app.model.TreeNode;

/**
 * TreeNode that only adds a display title.
 */
public class ContentBean extends TreeNode {
    public String title;
}
