package doc.ui.event;

import modulebase.ui.event.MBaseEvent;

/**
 * Posted on EventBus when a knowledge article's like or read count changes; id is the article.
 */
public class DocListEvent extends MBaseEvent {
    public int type;
    public String id;
    public int likeCount;
    public int readNum;
}
