/*
 * Loads pages of the user's own consultations, filtered by the tab the user picks. selectTab maps
 * a tab position to one of the load methods. Each load method rewrites the status filter on the
 * single request object and sets the list service, and sendRequest then posts that request through
 * ConsultApi.getMyConsultList.
 */
package app.consult3;

import java.util.ArrayList;
import java.util.List;

import app.core.EventListener;
import app.net.base.BaseListTask;

import dranodor.net.req.consult.GetConsultListReq;

import retrofit2.Retrofit;

/**
 * 描述:我的问诊列表
 */
public class MyConsultListPresenter extends BaseListTask {
    private GetConsultListReq request;

    public MyConsultListPresenter(EventListener listener) {
        super(listener);
    }

    public void selectTab(int position) {

        // Position 0 shows all, 1 shows status "0", 2 shows status "3" and 3 shows status "4". Any
        // other position changes nothing.
        switch (position) {

            case 0:
                loadAllConsults();
                break;
            case 1:
                loadStatus0();
                break;
            case 2:
                loadStatus3();
                break;
            case 3:
                loadStatus4();
                break;
        }
    }

    @Override
    protected void initRequest() {
      // An existing request is kept, so filters chosen before a repeated initRequest survive it.
      if (request==null) {
        request = new GetConsultListReq();
      }
        setRequest(request);
    }

    // 全部
    public void loadAllConsults() {
        // Clearing statusList, consultTypeList and isChoice removes every filter. The service is
        // set in each load method, because none is set when the request is created.
        request.statusList=null;
        request.consultTypeList=null;
        request.isChoice=null;
        request.service = "smarthos.consult.my.list.page";
    }

    public void loadStatus4() {
        // A fresh one-element list such as ["4"] replaces the status filter. consultTypeList and
        // isChoice are cleared as well, so a tab never inherits another tab's settings.
        List<String> list = new ArrayList<>();
        list.add("4");
        request.statusList = list;
        request.consultTypeList=null;
        request.isChoice=null;
        request.service = "smarthos.consult.my.list.page";
    }


    public void loadStatus0() {
        List<String> list = new ArrayList<>();
        list.add("0");
        request.statusList = list;
        request.consultTypeList=null;
        request.isChoice=null;
        request.service = "smarthos.consult.my.list.page";
    }

    public void loadStatus3() {
        List<String> list = new ArrayList<>();
        list.add("3");
        request.statusList = list;
        request.consultTypeList=null;
        request.isChoice=null;
        request.service = "smarthos.consult.my.list.page";
    }
    
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).getMyConsultList(getHeaders(), request).enqueue(new ConsultListCallback(this, this, request));
    }
}
