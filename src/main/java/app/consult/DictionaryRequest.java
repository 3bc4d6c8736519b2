/*
 * Looks up a system dictionary by name: initRequest supplies the DictionaryListReq,
 * setDictionaryName sets the fixed name, and sendRequest posts it via postDictionaryList with a
 * DictionaryCallback.
 */
package app.consult;

import brirolin.net.req.DictionaryListReq;
import mmine.net.res.record.SysDictionary;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DictionaryRequest extends BaseTask {
    DictionaryListReq dictionaryReq;

    public DictionaryRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<SysDictionary>> call;
        call = client.create(ConsultApi.class).postDictionaryList(getHeaders(), dictionaryReq);
        call.enqueue(new DictionaryCallback(this,this,dictionaryReq));
    }

    @Override
    protected void initRequest() {
        // The request object is reused on later initRequest calls, so a name set earlier stays in
        // place.
        if(dictionaryReq==null){
            dictionaryReq = new DictionaryListReq();
        }
        setRequest(dictionaryReq);
    }

    /**
     *  获取字典表固定参数 评价标签
     */
    public void setDictionaryName() {
        // The name is a fixed constant; callers cannot choose another dictionary.
        dictionaryReq.dicName = "\u8bc4\u4ef7\u6807\u7b7e";
    }
}
