/*
 * Parses a news list response for NewsListRequest, passing the paging data to the request and
 * returning the records.
 */
package information.news.net;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import information.net.res.InformationIntroRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class NewsListCallback extends BaseCallback<MBaseResultObject<InformationIntroRes>> {

    final NewsListRequest owner;

    NewsListCallback(NewsListRequest task, CallHandle handle, Object req) {
        super(handle, req);

        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<InformationIntroRes>> res) {
        MBaseResultObject<InformationIntroRes> result = res.body();
        // Paging info from the body is handed to the owning request before the records are
        // returned.
        owner.setPage(result.page);
        return result.list;
    }
}
