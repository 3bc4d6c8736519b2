package app.knowledge;

import org.greenrobot.eventbus.EventBus;

import app.core.EventListener;
import app.util.ToastUtil;
import doc.ui.event.DocListEvent;

/**
 * Sends the likes and listens of knowledge answers and tells the screens that list them through a
 * DocListEvent: type 0 for a like, 1 for a listen. The counts are left 0, so the lists add one.
 */
public class KnowledgeMarker implements EventListener {
    private static final String LIKE = "smarthos.knowledge.praise";
    private static final String READ = "smarthos.knowledge.readnum.add";
    /** The screens that show knowledge answers and handle DocListEvent. */
    private static final String[] SCREENS = {
            "dranodor.ui.activity.know.MDocKnowDetailActivity",
            "dranodor.ui.activity.know.MDocKnowsActivity",
            "dranodor.ui.activity.know.MDocKnowSearchActivity",
            "dranodor.ui.pages.KnowListFragment",
            "dranodor.ui.activity.card.MDocCardActivity",
            "dranodor.ui.activity.card.MDocCardActivityNew",
            "dranodor.ui.activity.card.MNurseCardActivity",
            "app.doc.home2.DocHomeFragment"};

    private static KnowledgeMarker instance;

    public static KnowledgeMarker getInstance() {
        if (instance == null) {
            instance = new KnowledgeMarker();
        }
        return instance;
    }

    public void likeKnowledge(String id) {
        mark(LIKE, id);
    }

    public void recordReadNum(String id) {
        mark(READ, id);
    }

    private void mark(String service, String id) {
        KnowMarkRequest request = new KnowMarkRequest(this);
        request.setMark(service, id);
        request.execute();
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        KnowMarkReq req = (KnowMarkReq) obj;
        if (what != 300) {
            // Only a like was asked for by the user; a listen that was not counted stays silent.
            if (LIKE.equals(req.service)) {
                ToastUtil.showToast(msg);
            }
            return;
        }
        DocListEvent event = new DocListEvent();
        event.type = LIKE.equals(req.service) ? 0 : 1;
        event.id = req.id;
        event.setClsName(SCREENS);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onProgress(int what, String tag, String url, long total, long current) {
    }
}
