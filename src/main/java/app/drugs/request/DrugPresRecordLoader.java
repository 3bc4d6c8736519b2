/*
 * Fetches the prescription records for one case. initRequest creates a DrugPresHistoryReq with the
 * record-list service, and setBookQuery sets bookId and commonPatId. sendRequest posts the request
 * through ZensaRelApi.queryPresHistoryRecords, and DrugPreHistoryCallback parses the list and the
 * paging.
 */
package app.drugs.request;

import app.core.EventListener;

import app.zensarel.ZensaRelApi;

import app.net.base.BaseListTask;

import mroom.net.req.drugs.DrugPresHistoryReq;

import retrofit2.Retrofit;

/**
 * 获取处方记录
 * smarthos.user.common.pat.book.case.history.record.list
 * commonPatId：就诊人id
 */
public class DrugPresRecordLoader extends BaseListTask {

    private DrugPresHistoryReq request;

    public DrugPresRecordLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new DrugPresHistoryReq();
            // DrugPresHistoryLoader uses the same request type, so this service name is what tells
            // the two queries apart.
            request.service = "smarthos.user.common.pat.book.case.history.record.list";
        }
        setRequest(request);
    }

    //记录列表：bookId、commonPatId
    public void setBookQuery(String bookID, String commonPatId) {
        // Needs request, which only initRequest creates.
        request.bookId = bookID;
        request.commonPatId = commonPatId;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ZensaRelApi.class).queryPresHistoryRecords(getHeaders(), request).enqueue(new DrugPreHistoryCallback(this, this, request,tag));
    }

}
