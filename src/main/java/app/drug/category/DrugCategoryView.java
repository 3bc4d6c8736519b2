/*
 * Two-level drug category page. initView inflates the layout, binds views, starts the type-list
 * task and the amount request, and registers with EventBus. DrugTypeListCallback fills firstDrugs
 * and builds both lists; FirstDrugSelectListener changes selectedIndex and rebuilds the second
 * list; SecondDrugClickListener opens a search list. The count badge shows totalCount, which
 * DrugAmountCallback sets and which is reloaded on every DrugBackEvent until onDestroy unregisters
 * the page.
 */
package app.drug.category;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.net.res.DrugTypeListRes;
import com.example.mdrugs.ui.activity.DrugSearchActivity;
import com.example.mdrugs.ui.activity.ShoppingCenterActivity;

import app.drug.adapter.FirstDrugAdapter;
import app.drug.adapter.SecondDrugAdapter;
import app.drug.order.net.DrugGetAllAmountPresenter;
import app.drug.order.net.DrugTypeTask;
import app.drug.shop.ui.model.DrugBackEvent;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import app.ui.base2.BasePage;

import java.util.ArrayList;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.CertificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugCategoryView extends BasePage implements View.OnClickListener {
    private TextView countText;
    private DrugGetAllAmountPresenter amountRequest;
    /**
     * Written by DrugAmountCallback; zero or a negative value hides the badge.
     */
    int totalCount;
    private View searchButton;
    /**
     * Backing list of FirstDrugAdapter, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    ArrayList<DrugTypeListRes.FirstDrug> firstDrugs = new ArrayList<DrugTypeListRes.FirstDrug>();
    /**
     * Backing list of SecondDrugAdapter, refilled in place from the selected first-level entry.
     */
    private ArrayList<DrugTypeListRes.FirstDrug.SecondDrug> secondDrugs = new ArrayList<>();
    private RecyclerView firstList, secondList;
    FirstDrugAdapter firstAdapter;
    private SecondDrugAdapter secondAdapter;
    private DrugTypeTask typeRequest;
    View bottomView;
    /**
     * May stay null, in which case the back button does nothing.
     */
    public Activity activity;

    public DrugCategoryView(Context context) {
        super(context);
    }

    /**
     * Builds the presenter once and reuses it. Each call sets the user id and a new listener
     * before executing. With no logged-in user it returns without a request, leaving totalCount
     * unchanged.
     */
    private void loadAmount() {
        if(amountRequest == null) {
            amountRequest = new DrugGetAllAmountPresenter(this);
        }
        UserPat userPat = UserManager.getUser();
        if(userPat == null){
            return;
        }
        amountRequest.getRequest().setLoginUserId(userPat.id);

        amountRequest.setListener(new DrugAmountCallback(this));
        amountRequest.execute();
    }

    /**
     * Must run after setContentView, because findView looks ids up in the inflated layout.
     */
    private void bindViews() {
        countText = (TextView) findView(R.id.tv_count);
        searchButton = findView(R.id.tv_search);
        bottomView = findView(R.id.view_bottom);
        firstList = (RecyclerView) findView(R.id.rc_drug_first);
        secondList = (RecyclerView) findView(R.id.rc_drug_second);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        secondList.setLayoutManager(new LinearLayoutManager(context));

        searchButton.setOnClickListener(this);
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.tv_check).setOnClickListener(this);
        findView(R.id.rl_shop_center).setOnClickListener(this);
        findView(R.id.iv_qualification).setOnClickListener(this);
    }

    /**
     * For example, totalCount 3 shows "3" and 0 hides the view.
     */
    final void updateCountText() {
        if (totalCount > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(totalCount + "");
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter over firstDrugs and attaches the selection listener.
     * Later calls only notify, because the adapter already holds the same list.
     */
    final void refreshFirstList() {
        if(firstAdapter == null) {
            firstAdapter = new FirstDrugAdapter(firstDrugs, context.getResources(), context);
            firstList.setAdapter(firstAdapter);
            firstAdapter.setOnItemSelectListener(new FirstDrugSelectListener(this));
        }else {
            firstAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Position in firstDrugs of the selected category. It starts at 0, so the first entry's
     * children show after loading.
     */
    int selectedIndex = 0;

    /**
     * Needs firstDrugs to be non-empty and selectedIndex in range, or get throws;
     * DrugTypeListCallback calls it only after adding entries. Both branches refill secondDrugs,
     * and only the first creates and attaches the adapter.
     */
    final void refreshSecondList() {
        if(secondAdapter == null) {
            secondDrugs.clear();
            secondDrugs.addAll(firstDrugs.get(selectedIndex).getTwoDrugsClassificationList());
            secondAdapter = new SecondDrugAdapter(secondDrugs, context.getResources(), context);
            secondAdapter.setListener(new SecondDrugClickListener(this));
            secondList.setAdapter(secondAdapter);
        }else{
            secondDrugs.clear();
            secondDrugs.addAll(firstDrugs.get(selectedIndex).getTwoDrugsClassificationList());
            secondAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Delivered on the main thread, so the reload and the badge update it leads to run where views
     * may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugBackEvent sc) {
        loadAmount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the check text and the qualification icon open certification with the single
        // argument "service".
        if (id == R.id.tv_check || id == R.id.iv_qualification) {
            //审核认证
            String[] cType = new String[]{"service"};
            IntentUtil.startActivity(CertificationActivity.class, cType);

        } else if (id == R.id.rl_shop_center) {
            //购物中心
            IntentUtil.startActivity(ShoppingCenterActivity.class);

        } else if (id == R.id.iv_left) {
            //返回
            if(activity != null){
                activity.finish();
            }

        } else if (id == R.id.tv_search) {
            //搜索
            IntentUtil.startActivity(DrugSearchActivity.class);

        }
    }

    /**
     * Balances the register call made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Loading stays visible until DrugTypeListCallback dismisses it on success or error.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.page_shop);
        bindViews();

        if (typeRequest == null) {
            typeRequest = new DrugTypeTask(this);
        }
        typeRequest.setListener(new DrugTypeListCallback(this));
        typeRequest.execute();
        showLoading();
        loadAmount();
        EventBus.getDefault().register(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
