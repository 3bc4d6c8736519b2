/*
 * Holds one long-lived SearchDocListReq for doctor and pharmacy search and sends it through DocApi
 * with DocSearchCallback. Filters are fields on that one request, so they stack across calls.
 * setDeptId, setOrderMode, setConsultType and setKeyWord send at once through execute(), and the
 * other setters only store their value for the next send.
 */
package app.doc.home;

import dranodor.net.req.home.SearchDocListReq;

import app.core.EventListener;
import app.util.CachePath;
import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class DocSearchTask extends BaseListTask {
    private SearchDocListReq request;

    public DocSearchTask(EventListener listener) {
        super(listener);
    }

    /**
     * Every setter needs the request made by initRequest; before that it is null.
     */
    public void setServiceTypeId(String value) {
        // Only stored; the value goes out with the next execute(), whether from another setter or
        // from the caller.
        request.serviceTypeId = value;
    }

    public void setDeptId(String value) {
        request.deptId = value;
        // Sends at once, together with every filter set earlier.
        execute();
    }

    public void setReassureMotherBaby() {
        // This class never clears the flag, and initRequest keeps the request, so it stays set for
        // every later search.
        request.isReassureMotherBaby = "1";
    }

    public void setNurseConsultService() {
        // Only swaps the service name, and sends nothing until the next execute().
        request.service = "smarthos.home.nurse.consult.search";
    }

    public void setPharmacySearch() {
        // Sets three fields together: the service name, the doctor type and a hosId copied from
        // CachePath.testPhone.
        request.service = "smarthos.user.doc.search";
        request.docType = "PHAR";
        request.hosId = CachePath.testPhone;
    }

    public void setPage(int page) {
        // Also called by DocSearchCallback after each reply, with the page the server returned.
        request.setPage(page);
    }

    public void setOrderMode(int mode) {
        // At most one ordering flag is true and the others are null. For example, mode 2 sets
        // orderByNum true and clears the score and title flags, while mode 0 clears all three.
        switch (mode) {
            case 0:
                request.orderByNum = null;
                request.orderByScore = null;
                request.orderByDocTitle = null;
                break;
            case 1:
                request.orderByNum = null;
                request.orderByScore = true;
                request.orderByDocTitle = null;
                break;
            case 2:
                request.orderByNum = true;
                request.orderByScore = null;
                request.orderByDocTitle = null;
                break;
            case 3:
                request.orderByNum = null;
                request.orderByScore = null;
                request.orderByDocTitle = true;
                break;
        }
        // Runs even for a mode outside 0 to 3, which leaves the ordering fields unchanged.
        execute();
    }

    public void setConsultType(int type) {
        // Case 4 sets the same value as case 1; a type outside 0 to 4 keeps the previous
        // consultType.
        switch (type) {
            case 0:
                request.consultType = null;
                break;
            case 1:
                request.consultType = "CONSULT_PIC";
                break;
            case 2:
                request.consultType = "CONSULT_VIDEO";
                break;
            case 3:
                request.consultType = "CONSULT_PHONE";
                break;
            case 4:
                request.consultType = "CONSULT_PIC";
                break;
        }
        execute();
    }

    @Override
    protected void sendRequest(Retrofit rf, String tag) {
        rf.create(DocApi.class).searchDocs(getHeaders(), request).enqueue(new DocSearchCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        // Creates the request only on the first build, so the keyword, filters and page survive a
        // rebuild.
        if (request == null) {
            request = new SearchDocListReq();
        }
        setRequest(request);
    }

    public void setKeyWord(String key) {
        // Sends at once with the new keyword and all filters already set.
        request.keyWord = key;
        execute();
    }
}
