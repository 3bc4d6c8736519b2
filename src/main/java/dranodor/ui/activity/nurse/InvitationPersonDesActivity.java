/*
 * Loads a paged list through InvitationCodePresenter and shows it in a RecyclerView with an amount
 * label above it. onCreate builds the list, attaches InvitationPersonScrollListener and requests
 * the first page. Each request goes through loadPersons, and InvitationPersonListener receives the
 * result. Both listeners are given this activity, so they can reach page, loading, adapter and
 * invitationPersons.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.GetInvitaitonPersonRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.InvitationCodePresenter;
import app.nurse.adapter.InvitationAdapter;
import app.base.ActionBarBaseActivity;
import app.util.log.JsonUtils;

public class InvitationPersonDesActivity extends ActionBarBaseActivity
{
    TextView amountView;
    RecyclerView personList;
    /**
     * Page number sent with the next request; it starts at 1 and this class never advances it.
     */
    int page;
    InvitationAdapter adapter;
    LinearLayoutManager layoutManager;
    ArrayList<GetInvitaitonPersonRes.InvitationPerson> invitationPersons;
    /**
     * Set to false at construction; nothing in this class reads or changes it afterwards.
     */
    boolean loading;
    InvitationCodePresenter invitationPresenter;

    public InvitationPersonDesActivity() {
        this.page = 1;
        this.invitationPersons = new ArrayList<GetInvitaitonPersonRes.InvitationPerson>();
        this.loading = false;
    }

    /**
     * Reuses one presenter across pages. Each call overwrites the user id and page number and logs
     * the request as JSON at error level. It then replaces the listener and shows the loading
     * dialog after sending.
     */
    final void loadPersons() {
        if (this.invitationPresenter == null) {
            this.invitationPresenter = new InvitationCodePresenter(this);
        }
        final GetOrderListReq getOrderListReq = this.invitationPresenter.getRequest();
        getOrderListReq.setLoginUserId(this.appInstance.getPat().id);
        getOrderListReq.setPageNum(this.page);
        Log.e("req ", JsonUtils.toJson(getOrderListReq));
        this.invitationPresenter.setListener(new InvitationPersonListener(this));
        this.invitationPresenter.execute();
        this.showLoadingDialog();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_invitation_person_des);
        this.setDarkBarStyle();
        this.showBackButton();
        this.setBarText(1, "\u6211\u7684\u9080\u8bf7\u8be6\u60c5");
        this.amountView = (TextView)this.findViewById(ViewIds.tv_amount);
        this.personList = (RecyclerView)this.findViewById(ViewIds.rc_person);
        this.layoutManager = new LinearLayoutManager(this);
        this.personList.setLayoutManager(this.layoutManager);
        // The scroll listener holds this activity; loadPersons is package-visible, so helpers in
        // this package can call it.
        this.personList.addOnScrollListener(new InvitationPersonScrollListener(this));
        this.loadPersons();
    }
}
