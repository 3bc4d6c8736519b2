package app.knowledge;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

/** Pages through the knowledge answers found by a key word (event 3 with the list). */
public class KnowSearchRequest extends BaseListTask {
    private KnowListReq request;

    public KnowSearchRequest(EventListener listener) {
        super(listener);
    }

    public void setKeyWord(String keyWord) {
        request.keyWord = keyWord;
    }

    /** A new key word starts again from the first page. */
    public void search(String keyWord) {
        setKeyWord(keyWord);
        resetPage();
        execute();
    }

    @Override
    protected void initRequest() {
        request = new KnowListReq("smarthos.knowledge.search");
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).getKnows(getHeaders(), request)
                .enqueue(new KnowListCallback(this, this, request, 3));
    }
}
