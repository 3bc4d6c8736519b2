/*
 * Lists referral records in a RecyclerView, paging through ReferralRequest. onCreate builds the
 * list and the request, and onResume calls reload() while refreshed is still false. onRetry sets
 * refreshed, gives the request the current user's id card and sends it. A response with resultId
 * 300 replaces the rows on the first page and appends them on later pages; any other resultId
 * marks loading as failed.
 */
package mhos.ui.activity.referral;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ActionBarBaseActivity;

import com.lorleren.pat.R;
import app.referral.ReferralRequest;
import app.referral2.ReferralListAdapter;

public class MHosReferralListActivity extends ActionBarBaseActivity {
    private ReferralRequest presenter;
    private ReferralListAdapter referralAdapter;
    /**
     * Set by onRetry; once true, onResume stops calling reload().
     */
    private boolean refreshed;



    private void initRecyclerView(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        referralAdapter = new ReferralListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(referralAdapter);

    }

    @Override
    public void handleServerError(int resultId, Object object, String resultNote, String rawResult) {

        switch (resultId){
            case 300:{
                List list = (List) object;
                Log.e("list ",list.toString());
                // The first page replaces the rows and later pages are appended.
                if (presenter.isFirstPage()){
                    referralAdapter.setItems(list);
                }else {
                    referralAdapter.addAll(list);
                }
                // The footer is shown only while the request reports more pages.
                referralAdapter.setHasFooter(presenter.hasMore());
                hideLoading();
                break;
            }
            default:{
                loadingFailed();
                break;
            }
        }

        // Runs for every resultId, so the adapter's loading state always ends.
        referralAdapter.finishLoading();
        super.handleServerError(resultId, object, resultNote, rawResult);
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    protected void onRetry() {
        refreshed = true;
        // The id card is read again from the current user on each retry.
        String patIdcard = UserManager.getUser().patIdcard;
        presenter.setPatIdcard(patIdcard);

        doRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_referral_list,true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "转诊记录");

        initRecyclerView();

        presenter = new ReferralRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!refreshed ) {
            reload();
        }

        // A reload is done only when the adapter has a pending reload request. It then shows
        // loading and starts again from the first page.
        if (!referralAdapter.consumeReloadRequest()){
            return;
        }
        showLoading();
        presenter.resetPage();
        doRequest();
    }

}
