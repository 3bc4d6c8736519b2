/*
 * Fetches the home page ad settings list through PritaTecApi.querySysAdSetting, with
 * SysAdSettingCallback returning the list. setHomeParams fixes the layout and user type written
 * into the body.
 */
package pritatec;

import app.net.base.BaseTask;

import app.core.EventListener;

import mhos.net.req.index.InformationHomeReq;

import retrofit2.Retrofit;

/**
 * Describe: 首页-医院动态
 */

public class InformationHomeLoader extends BaseTask {
    private InformationHomeReq req;

    public InformationHomeLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PritaTecApi.class).querySysAdSetting(getHeaders(), req)
                .enqueue(new SysAdSettingCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        // Unlike the other loaders, this one keeps an existing request, so values from
        // setHomeParams survive a later initRequest and are sent again.
        if (req == null)
            req = new InformationHomeReq();
        setRequest(req);
    }

    public void setHomeParams() {
        req.adLayout = "HOS_INDEX";
        req.userType = "PAT";
    }
}
