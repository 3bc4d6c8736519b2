/*
 * Lists the drugs of one parcel through a RecyclerView whose adapter shares the drugItems list.
 * Items arrive either through showDrugs, which marks the first drug expanded, or as the payload of
 * task event 1223, which also switches between the list and an empty view. initView creates the
 * records task and the adapter, and onRefresh runs the task.
 */
package express.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.express.ExpressDetailsRes;

import app.ui.base2.BasePage;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.express.ExpressRecordsTask;
import app.express.adapter.ExpressDetailsAdapter;

public class ExpressDrugDetailPage extends BasePage {

    private TextView tipsView;
    private View emptyView;
    private RecyclerView recyclerView;
    private ExpressRecordsTask presenter;
    private ExpressDetailsAdapter drugAdapter;
    private IllPatRes patient;
    public String drugSn;
    public int pageIndex = 1;
    public boolean loaded = false;
    ArrayList<ExpressDetailsRes.ExpressDrugObj> drugItems = new ArrayList<>();

    public ExpressDrugDetailPage(Context context, IllPatRes recipeRes, String sn) {
        super(context, true);
        this.patient = recipeRes;
        this.drugSn = sn;
    }

    public void showDrugs(ArrayList<ExpressDetailsRes.ExpressDrugObj> objs) {
        // Null or empty input changes nothing but still hides loading. Otherwise the first drug is
        // flagged as expanded before the list is copied in; for example, three drugs leave only
        // item 0 with mIsExtend set.
        if (objs != null && objs.size()>0) {
            ExpressDetailsRes.ExpressDrugObj obj = objs.get(0);
            obj.mIsExtend=true;
            objs.set(0,obj);
            drugItems.clear();
            drugItems.addAll(objs);
            // showDrugs may be called before initView has created the adapter; the list is still
            // filled, so the adapter picks it up when it is built.
            if(drugAdapter!=null){
                drugAdapter.notifyDataSetChanged();
            }
        }
        hideLoading();
    }

    @Override
    public void onEvent(int event, Object obj, String status, String page) {
        switch (event) {
            case 1223:
                // The event payload is cast unchecked to a drug list; the list is cleared first,
                // so a null or empty payload empties the page.
                List<ExpressDetailsRes.ExpressDrugObj>records = (List<ExpressDetailsRes.ExpressDrugObj>) obj;
                drugItems.clear();
                if (records != null && records.size()>0) {
                    drugItems.addAll(records);
                }
                drugAdapter.notifyDataSetChanged();
                // An empty result hides the list and shows the empty view, and any items swap them
                // back. This path does not mark the first drug expanded.
                if (drugItems.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onEvent(event, obj, status, page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_express_drug_details_new);
        recyclerView = (RecyclerView) findView(IdRes.rc_data);
        tipsView = (TextView) findView(IdRes.tv_tips);
        // The tips line is hidden on this page.
        tipsView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyView = findView(IdRes.tv_none);
        presenter = new ExpressRecordsTask(this);
        drugAdapter = new ExpressDetailsAdapter(drugItems,
                context.getResources(), context);
        recyclerView.setAdapter(drugAdapter);
        drugAdapter.setListener(new DrugItemClickListener(this));
        hideLoading();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }
}
