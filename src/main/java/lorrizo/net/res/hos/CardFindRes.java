package lorrizo.net.res.hos;

import java.util.List;

import modulebase.net.res.MBaseResultObject;

/** Reply of the card lookups: the cards found. */
public class CardFindRes extends MBaseResultObject<YyghHzxx> {

    public List<YyghHzxx> getList() {
        return list;
    }
}
