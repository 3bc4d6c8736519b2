/*
 * Lists drugs matching a category id ("arg0"), a keyword ("arg1") or a document id ("arg2"). It
 * supports sorting by price or sales, page state, add-to-cart and a cart count badge. loadDrugs
 * builds a DrugSearchTask request from the current fields and runs it with a SearchListCallback.
 * loadUserInfo fetches the cart total through DrugGetAllAmountPresenter, and runs again whenever a
 * DrugPlaceholder event arrives. The activity stays registered on EventBus from onCreate until
 * onDestroy. Package helper classes receive this activity and work on its package-visible fields.
 */
package com.example.mdrugs.ui.activity;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.drug.adapter.DrugSearchAdapter;
import app.drug.order.net.AddToCartTask;
import app.drug.order.net.DrugGetAllAmountPresenter;
import app.drug.order.net.DrugSearchTask;
import app.drugs.model.DrugPlaceholder;
import com.lorleren.pat.R;
import app.res2.DrawableIds;
import app.util.IntentUtil;
import modulebase.ui.activity.BaseActivity;

import com.example.mdrugs.net.req.DrugAddToCenterReq;
import com.example.mdrugs.net.req.DrugSearchListReq;
import com.example.mdrugs.net.res.DrugSearchListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索列表
 */
public class DrugSearchListActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_search_list);
        initHandler();

        // Any of these extras may be missing. loadDrugs turns an empty category or keyword into
        // "".
        classificationId = getStringExtra("arg0");
        keyword = getStringExtra("arg1");
        documentId = getStringExtra("arg2");
        initViews();
        //初始化列表数据
        loadDrugs();
        // The drug list request and the cart-total request are started one after the other,
        // without waiting.
        loadUserInfo();
        //注册EventBus
        EventBus.getDefault().register(this);
        // By now loadDrugs has already turned an empty keyword into "", so only a real keyword is
        // put into the box.
        if (!TextUtils.isEmpty(keyword)) {
            keywordInput.setText(keyword);
        }
        setTransparentStatusBar(this);
        BaseActivity.setLightStatusBar(this, true);
    }

    String keyword;
    private String classificationId;
    private TextView cartCountText;

    DrugGetAllAmountPresenter userRequest;

    private void loadUserInfo() {
        if (userRequest == null) {
            userRequest = new DrugGetAllAmountPresenter(this);
        }
        //设置请求数据
        userRequest.getRequest().setLoginUserId(UserManager.getUser().id);
        //设置接口事件
        userRequest.setListener(new AmountCallback(this));
        userRequest.execute();
    }

    private TextView priceText;
    private TextView saleAmountText;
    private ImageView saleAmountArrow;
    private ImageView priceUpArrow;
    private ImageView priceDownArrow;

    private RecyclerView drugList;
    DrugSearchTask searchRequest;
    LinearLayoutManager layoutManager;
    private int pageTotal = 0;
    ArrayList<DrugSearchListRes.DrugSearchListDetail.DrugSearchListDetailContent> drugItems = new ArrayList<>();
    DrugSearchAdapter drugAdapter;
    /**
     * sortName always holds sortPrice or sortSaleAmount, and sortType holds sortAsc or sortDesc.
     * These strings go into the request as they are, and the default is price descending.
     */
    private String sortPrice = "price"; //价格排序
    private String sortSaleAmount = "amout";  //销量
    private String sortAsc = "asc";  //升序
    private String sortDesc = "desc";  //降序
    private String sortName = sortPrice;//默认价格排序
    private String sortType = sortDesc;//默认降序
    private String documentId;
    //默认分页第一页
    int pageNum = 1;
    /**
     * gridMode is passed to drugAdapter.setNoMore on every refresh after the first.
     */
    boolean gridMode = false;

    /**
     * The task is reused. Every call overwrites the category, keyword, sort fields, page and user
     * id from the current field values.
     */
    final void loadDrugs() {
        if (searchRequest == null) {
            searchRequest = new DrugSearchTask(this);
        }
        DrugSearchListReq req = searchRequest.getRequest();
        //假如分类传空
        if (TextUtils.isEmpty(classificationId)) {
            classificationId = "";
        }
        //设置分类id
        req.setClassificationId(classificationId);
        //假如关键字传空
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        // When a document id is present, the request also carries docId and the task switches to
        // its document query. Keyword and sort fields are still set afterwards.
        if (!TextUtils.isEmpty(documentId)) {
            req.docId = documentId;
            searchRequest.switchToDocQuery();
        }
        //设置关键字
        req.setqKey(keyword);
        //设置排序规则
        req.setSortName(sortName);
        //设置排序类型
        req.setSortType(sortType);
        //设置当前页
        req.setPageNum(pageNum);
        //设置用户id
        req.setLoginUserId(UserManager.getUser().id);
        searchRequest.setListener(new SearchListCallback(this));
        searchRequest.execute();
        // The loading dialog is shown right after execute and before the callback can return.
        showLoadingDialog();
    }

    private void initViews() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        //销量 点击事件
        findViewById(R.id.rl_sale_amount).setOnClickListener(this);
        //价格 点击事件
        findViewById(R.id.rl_price).setOnClickListener(this);
        //购物车点击事件
        findViewById(R.id.rl_shopping_center).setOnClickListener(this);
        keywordInput = (EditText) findViewById(R.id.et_search);
        priceText = (TextView) findViewById(R.id.tv_price);
        priceUpArrow = (ImageView) findViewById(R.id.iv_price1);
        priceDownArrow = (ImageView) findViewById(R.id.iv_price2);
        saleAmountText = (TextView) findViewById(R.id.tv_sale_amount);
        cartCountText = (TextView) findViewById(R.id.tv_center_amount);
        saleAmountArrow = (ImageView) findViewById(R.id.iv_sale_amount);
        //设置搜索列表
        drugList = (RecyclerView) findViewById(R.id.rc_drug);
        layoutManager = new LinearLayoutManager(this);
        //设置列表布局
        drugList.setLayoutManager(layoutManager);
        keywordInput.setOnEditorActionListener(new SearchListEditorListener(this));
        //滚动监听
        drugList.addOnScrollListener(new DrugSearchScrollListener(this));
    }

    //点击事件（返回、购物车、销量排序、价格排序）
    @Override
    public void onClick(View v) {
        // Tapping sales reloads only when the current sort is not already sales. sortType is set
        // to descending, matching the selected down arrow.
        int id = v.getId();
        // The back arrow only closes the page, and the cart area opens ShoppingCenterActivity.
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.rl_shopping_center) {
            //购物车的点击事件
            IntentUtil.startActivity(ShoppingCenterActivity.class);
        } else if (id == R.id.rl_sale_amount) {
            //假如当前不是销量排序
            if (!TextUtils.equals(sortName, sortSaleAmount)) {
                sortName = sortSaleAmount;
                sortType = sortDesc;
                saleAmountText.setTextColor(Color.parseColor("#1A9B89"));
                priceText.setTextColor(Color.parseColor("#333333"));
                saleAmountArrow.setImageResource(DrawableIds.icon_drug_arrow_down_selected);//销量排序选择指向下面的箭头
                priceUpArrow.setImageResource(DrawableIds.icon_drug_arrow_up_normal);
                priceDownArrow.setImageResource(DrawableIds.icon_drug_arrow_down_normal);
                //回复到第一页
                pageNum = 1;
                //清空列表
                drugItems.clear();
                //刷新列表
                loadDrugs();
            }
            //点击价格图标
        } else if (id == R.id.rl_price) {
            // A price tap always resets the sales arrow and text colour, even when price is
            // already the sort.
            saleAmountArrow.setImageResource(DrawableIds.icon_drug_arrow_down_normal);    //销量箭头恢复默认
            saleAmountText.setTextColor(Color.parseColor("#333333"));   //销量恢复默认文字颜色

            // Trace: from sales, a tap sets price descending. From price descending, a tap sets
            // ascending. From price ascending, a tap sets descending again.
            if (!TextUtils.equals(sortName, sortPrice)) {//如果不等于价格
                sortName = sortPrice;//价格排序
                sortType = sortDesc;//默认降序
                priceText.setTextColor(Color.parseColor("#1A9B89"));//价格颜色设置被选择
                priceUpArrow.setImageResource(DrawableIds.icon_drug_arrow_up_normal);//默认向上箭头
                priceDownArrow.setImageResource(DrawableIds.icon_drug_arrow_down_selected);//选择向下箭头
            } else {
                priceText.setTextColor(Color.parseColor("#1A9B89"));//文字颜色选择
                if (TextUtils.equals(sortType, sortDesc)) {//若为降序
                    sortType = sortAsc;//设置为升序
                    priceUpArrow.setImageResource(DrawableIds.icon_drug_arrow_up_selected);//向上箭头设置被选择
                    priceDownArrow.setImageResource(DrawableIds.icon_drug_arrow_down_normal);//向下箭头设置默认
                } else {
                    sortType = sortDesc;//否则设置为降序
                    priceUpArrow.setImageResource(DrawableIds.icon_drug_arrow_up_normal);//向上箭头默认
                    priceDownArrow.setImageResource(DrawableIds.icon_drug_arrow_down_selected);//向下箭头选择
                }
            }
            // Unlike the sales tap, a price tap always clears the list and reloads from page 1.
            pageNum = 1;//恢复成第一页
            drugItems.clear();//清空列表
            loadDrugs();//加载药品列表
        } else {
            super.onClick(v);
        }
    }

    //接收注册事件  编写回调方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder data) {
        // Runs on the main thread, so the cart badge can be refreshed from the response.
        loadUserInfo();
    }


    //点击添加购物车事件
    AddToCartTask addToCenterRequest;

    //操作 position  List 中的数据
    final void addToCart(int position) {
        // Each call adds one unit (amount 1, operType "1") of the drug at that position. The
        // position must lie within drugItems, or get throws IndexOutOfBoundsException.
        if (addToCenterRequest == null) {
            addToCenterRequest = new AddToCartTask(this);
        }
        //给请求参数 DrugAddToCenterReq 赋值
        DrugAddToCenterReq req = addToCenterRequest.getRequest();
        req.setAmout(1);
        req.setOperType("1");
        req.setLoginUserId(UserManager.getUser().id);
        //position 由上下文点击决定
        req.setDrugId(drugItems.get(position).getId());
        //需要设置回调事件
        addToCenterRequest.setListener(new AddToCartCallback(this));
        addToCenterRequest.execute();
        showLoadingDialog();
    }

    EditText keywordInput;
    //当前加入购物车数量
    int cartCount = 0;

    //刷新购物车数量
    final void updateCartCount() {
        // "" + cartCount turns the number into text, because setText(int) would read it as a
        // resource id. For example, 3 shows "3", and 0 or below hides the badge.
        if (cartCount > 0) {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText("" + cartCount);
        } else {
            cartCountText.setVisibility(View.GONE);
        }
    }

    //刷新药品列表
    final void refreshDrugList() {
        // The first call creates the adapter over drugItems and skips setNoMore. Later calls pass
        // gridMode and notify, so drugItems must only be changed in place.
        if (drugAdapter == null) {
            drugAdapter = new DrugSearchAdapter(drugItems, getResources(),this);
            drugList.setAdapter(drugAdapter);
            drugAdapter.setListener(new DrugSearchItemListener(this));
        } else {
            drugAdapter.setNoMore(gridMode);
            drugAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate. Without it, EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        super.onDestroy();
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
    }
}
