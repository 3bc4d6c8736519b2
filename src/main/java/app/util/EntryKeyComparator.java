package app.util;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by key, in character-code order, for the signature string. */
public class EntryKeyComparator implements Comparator<Map.Entry<String, String>> {

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
