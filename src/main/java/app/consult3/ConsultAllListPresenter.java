/*
 * Builds the filters for the paged list of all consultations and sends it through
 * ConsultApi.getAllConsultList. One request object lives for the presenter's whole life, and the
 * setters change its sort, illness, department, doctor and status filters. The sort, illness and
 * department setters call resetPage, so a changed filter is not mixed with pages fetched under the
 * old one.
 */
package app.consult3;

import java.util.ArrayList;
import java.util.List;

import app.core.EventListener;
import app.net.base.BaseListTask;

import dranodor.net.req.consult.ConsultAllListReq;

import retrofit2.Retrofit;

public class ConsultAllListPresenter extends BaseListTask {
    private ConsultAllListReq request;

    public ConsultAllListPresenter(EventListener listener) {
        super(listener);
    }

    /**
     * Limits the list to one doctor's consultations.
     */
    public void setDocId(String docId) {
        request.service = "smarthos.consult.all.list.page";
        request.docId = docId;
    }

    @Override
    protected void initRequest() {
        // No service is set here; the request only gets one when setDocId runs.
        request = new ConsultAllListReq();
        setRequest(request);
    }

    public void setStatusList() {
        List<String> list = new ArrayList<>();
        // Uses the fixed statuses "4" and "6". The new list replaces any earlier one rather than
        // adding to it.
        list.add("4");
        list.add("6");
        request.statusList = list;
    }

    public void setSort(int type) {
        // 0 clears the sort, 1 sorts by PRAISE_COUNT descending and 2 by READ_COUNT descending.
        // Any other value leaves the sort as it was, but paging is still reset.
        switch (type) {
            case 0:
                request.sort = null;
                break;
            case 1:
                request.sort = "PRAISE_COUNT.DESC";
                break;
            case 2:
                request.sort = "READ_COUNT.DESC";
                break;
        }
        resetPage();
    }

    public void setIllnessName(String illnessName) {
        // The label "全部疾病" clears the illness filter by setting it to null, and any other name
        // filters on that name. illnessName must not be null, because equals is called on it.
        if (illnessName.equals("全部疾病")) {
            request.illnessName = null;
        } else {
            request.illnessName = illnessName;
        }
        resetPage();
    }

    public void setStdDeptId(String stdDeptId) {
        request.stdDeptId = stdDeptId;
        resetPage();
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The request itself is passed as the callback tag.
        retrofit.create(ConsultApi.class).getAllConsultList(getHeaders(), request).enqueue(new ConsultAllListCallback(this, this, request));
    }
}
