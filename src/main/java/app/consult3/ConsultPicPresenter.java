package app.consult3;

import lib.tools.android.data.format.NumberUtil;
import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.consult.ConsultIssueReq;

import retrofit2.Retrofit;

public class ConsultPicPresenter extends BaseTask {
    private ConsultIssueReq request;

    public ConsultPicPresenter(EventListener listener) {
        super(listener);
    }

    /**
     * Takes over the caller's request object and sets the platform pic service on it. Later
     * setters, such as setPayFee, write into that same object.
     */
    public void issuePicConsult(ConsultIssueReq request) {
        this.request = request;
        this.request.service= "smarthos.consult.platform.pic.issue";
        setRequest(this.request);
    }

    // price is in yuan, payFee in fen
    public void setPayFee(String price) {
        // Converts yuan to fen, e.g. "12.5" gives 1250. 0.0 is the fallback passed to parseDouble,
        // and the value is rounded to the nearest fen.
        request.payFee = (int)Math.round(NumberUtil.parseDouble(price, 0.0)*100);
    }

    @Override
    protected void initRequest()
    {
        request = new ConsultIssueReq();
        setRequest((MBaseReq) request);
    }

    /**
     * Same as issuePicConsult but with the one-to-one service. Both are sent through
     * issuePicConsult on the API.
     */
    public void issueOneToOneConsult(ConsultIssueReq request) {
        this.request = request;
        this.request.service= "smarthos.consult.one2one.pic.issue";
        setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag)
    {
        retrofit.create(ConsultApi.class).issuePicConsult(getHeaders(),request).enqueue(new ConsultPicCallback(this, this, request));
    }
}
