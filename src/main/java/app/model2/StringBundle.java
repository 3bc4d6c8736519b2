/*
 * Groups a label, code and value with a growable list of strings that addItem appends to,
 * duplicates included.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

public class StringBundle {

    public String label;
    public String code;
    public String value;
    public List<String> items = new ArrayList<>();

    /** Appends one item to {@link #items}. */
    public void addItem(String item) {
        items.add(item);
    }
}
