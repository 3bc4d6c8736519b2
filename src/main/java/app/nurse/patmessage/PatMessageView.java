/*
 * Shows the patient message box as a paged list, reusing the order list layout and its empty view.
 * initView builds the layout manager and the adapter over details, and adds a
 * PatMessageScrollListener. That listener and PatMessageItemListener read adapter, layoutManager,
 * details, isLastPage and activity directly, which is why those fields are package-visible.
 * setData swaps in the rows of the latest reply and records whether more pages exist. setActivity
 * must be called before a scroll or a tap reaches the activity.
 */
package app.nurse.patmessage;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.PatMessageRes;
import dranodor.ui.activity.helper.MDocMsgBoxActivity;

import app.ui.base2.BasePage;
import app.nurse.adapter.PatMessageAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * describe:  患者留言箱
 */

public class PatMessageView extends BasePage implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View emptyView;

    private int pageIndex = 0;
    PatMessageAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter, then cleared and refilled by setData. The scroll listener compares
     * its size against the last visible position.
     */
    ArrayList<PatMessageRes.PatMessageDetails> details = new ArrayList<>();
    MDocMsgBoxActivity activity;
    /**
     * Set by every setData call. Once it is true, the scroll listener stops requesting pages.
     */
    boolean isLastPage = false;

    public PatMessageView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.pager_nurse_orders);

        recyclerView = (RecyclerView) findView(ViewIds.rc_data);
        emptyView = findView(ViewIds.rv_nurse_none);
        setupRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new PatMessageScrollListener(this));
    }

    @Override
    public void doRequest() {

    }

    @Override
    public void loadData() {
        doRequest();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onProgress(int what, String statusCode, String message, long currentSize, long totalSize) {

    }

    public void setData(ArrayList<PatMessageRes.PatMessageDetails> list, boolean isLastPage) {
        // The reply can come before the pager has asked for this page: build its views first.
        getView();
        // Stored before the list is refreshed, so the next idle scroll already sees it.
        this.isLastPage = isLastPage;
        // Each call replaces the rows rather than appending to them, so earlier pages stay visible
        // only if list contains them.
        details.clear();
        details.addAll(list);
        Log.e("listDetails ", list.toString());
        if (details.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                setupRecyclerView(recyclerView);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {

        // Kept in a field because the scroll listener asks it for the last completely visible
        // position.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PatMessageAdapter(details, context.getResources(), context);
        adapter.setListener(new PatMessageItemListener(this));
        recyclerView.setAdapter(adapter);
    }

    public void setActivity(MDocMsgBoxActivity activity) {
        this.activity = activity;
    }
}
