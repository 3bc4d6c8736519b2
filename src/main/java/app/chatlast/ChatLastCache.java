package app.chatlast;

import java.util.ArrayList;
import java.util.List;

import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;
import dranodor.net.res.docs.FollowDocpat;
import modulebase.net.res.doc.DocRes;

/**
 * The follow-up chat list as last seen: one entry per doctor (keyed by the doctor's id, which is
 * the follow id the chat and the pushes use), its last message and its unread count.
 */
public class ChatLastCache {
    private static final List<FollowMessageVo> items = new ArrayList<>();

    public static synchronized void saveList(List<FollowMessageVo> list) {
        items.clear();
        items.addAll(list);
    }

    public static synchronized List<FollowMessageVo> loadAll() {
        return new ArrayList<>(items);
    }

    public static synchronized int getTotalUnread() {
        int total = 0;
        for (FollowMessageVo vo : items) {
            total += vo.unReadCount;
        }
        return total;
    }

    public static synchronized void clearAll() {
        items.clear();
    }

    public static synchronized void removeByUserId(String docId) {
        FollowMessageVo vo = find(docId);
        if (vo != null) {
            items.remove(vo);
        }
    }

    /** Marks the chat read and returns how many messages were unread in it. */
    public static synchronized int clearUnread(String docId) {
        FollowMessageVo vo = find(docId);
        if (vo == null) {
            return 0;
        }
        int count = vo.unReadCount;
        vo.unReadCount = 0;
        return count;
    }

    /** A pushed message: it becomes the chat's last message and one more unread. */
    public static synchronized void updateLastMessage(String docId, String text) {
        FollowMessageVo vo = find(docId);
        if (vo == null) {
            return;
        }
        if (vo.followMessage == null) {
            vo.followMessage = new FollowMessage();
        }
        vo.followMessage.msgContent = text;
        vo.unReadCount++;
        items.remove(vo);
        items.add(0, vo);
    }

    /** Leaving a chat: its last message goes to the top of the list, read. */
    public static synchronized void saveFollow(FollowMessage message, DocRes doc, FollowDocpat followDocpat) {
        if (doc == null) {
            return;
        }
        FollowMessageVo vo = find(doc.id);
        if (vo == null) {
            vo = new FollowMessageVo();
        } else {
            items.remove(vo);
        }
        vo.userDoc = doc;
        vo.followDocpat = followDocpat;
        if (message != null) {
            vo.followMessage = message;
        }
        vo.unReadCount = 0;
        items.add(0, vo);
    }

    private static FollowMessageVo find(String docId) {
        if (docId == null) {
            return null;
        }
        for (FollowMessageVo vo : items) {
            if (vo.userDoc != null && docId.equals(vo.userDoc.id)) {
                return vo;
            }
        }
        return null;
    }
}
