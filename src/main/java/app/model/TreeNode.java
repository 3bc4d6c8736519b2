/*
 * A plain mutable tree node with display flags and a list of children typed to the node subclass.
 */
package app.model;

import java.util.ArrayList;

public class TreeNode<T extends TreeNode> {
    public boolean selected;
    public int level;
    public int size;
    public String label;
    public boolean leaf;
    public boolean isGroup;
    public boolean expanded;

    public ArrayList<T> children = new ArrayList<>();
}
