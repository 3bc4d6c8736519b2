/*
 * Builds and sends the apply request. initRequest creates a fresh DocPlusApplyReq and registers
 * it, the field and attachment setters write into it, and sendRequest posts it through BrataNoApi
 * with BrataNoApplyCallback handling the reply. The setters dereference request, so they must run
 * after initRequest.
 */
package bratano;

import java.util.List;

import mmine.net.req.plus.DocPlusApplyReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class BrataNoApplyLoader extends BaseTask {

    private DocPlusApplyReq request;

    public BrataNoApplyLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(BrataNoApi.class).fetchApply(getHeaders(), request).enqueue(new BrataNoApplyCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new DocPlusApplyReq();
        setRequest(request);
    }

    public void fillApplyFields(String docId, String patId, String compatId, String description) {
        request.compatId = compatId;
        request.docId = docId;
        request.description = description;
        request.patId = patId;
    }

    public void setAttachments(List<String> list){
        // An empty list is sent as null, so passing no attachments or an empty list both leave
        // attaList null; a non-empty list is stored as given.
        if(list!=null && list.size()==0)
            list=null;
        request.attaList=list;
    }

}
