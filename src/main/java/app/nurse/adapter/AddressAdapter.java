/*
 * Binds a list of address records to a RecyclerView, with an extra footer row after them that
 * shows a spinner while loading or a no-more message. getItemCount, getItemViewType and
 * onCreateViewHolder agree on two view types: 111 for an address row and 112 for the footer, which
 * exists only while loading or noMore is set. Each bound address row gets five small listener
 * objects that hold this adapter and the row position. On click, each one passes that position to
 * the AddressActionListener set through setActionListener, if one is set. setLoading and
 * setShowRemark change state and then redraw every row with notifyDataSetChanged.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse.AddressListRes;

/**
 * 地址列表adapter
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and does not copy it, so the
     * caller and this adapter share one list, which rows read at bind time.
     */
    private ArrayList<AddressListRes.AddressDetails> addresses = new ArrayList<AddressListRes.AddressDetails>();

    private int selectedPosition = -1;

    private Activity activity;
    Resources resources;
    //是否显示备注
    public boolean showRemark = false;
    /**
     * While true, a footer row is added after the addresses and bound with the loading text and a
     * rotating indicator.
     */
    private boolean loading = false;
    /**
     * When set while loading is false, the footer row stays and shows the no-more text with the
     * indicator hidden.
     */
    private boolean noMore = false;
    /**
     * These views belong to this adapter instance. They are taken from the most recently bound
     * LoadMoreHolder.
     */
    private View loadingView;
    private TextView loadingText;

    /**
     * The activity is used both to inflate rows and to read the screen width on every bind.
     */
    public AddressAdapter(ArrayList<AddressListRes.AddressDetails> services, Resources resources, Activity activity) {
        this.addresses = services;
        this.activity = activity;
        this.resources = resources;
    }


    /**
     * 设置正在加载
     */
    public void setLoading(boolean loading) {
        // The animation on the last bound footer's indicator is cleared only when loading turns
        // off; the null check covers the case where no footer has been bound yet.
        this.loading = loading;
        if (!this.loading && loadingView != null) {

            loadingView.clearAnimation();
        }
        // A full redraw is needed because getItemCount and getItemViewType read the flag, so the
        // footer row appears or goes away.
        AddressAdapter.this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The footer takes one position after the data, e.g. 5 addresses while loading gives 6
        // rows, with the footer at position 5.
        if (loading || noMore) {
            return addresses.size() + 1;
        } else {
            return addresses.size();
        }
    }

    /**
     * Positions below the list size are address rows (111) and the one extra position is the
     * footer (112); with both flags false every position is 111, which matches getItemCount adding
     * no footer.
     */
    public int getItemViewType(int position) {
        if (loading) {

            if (position < addresses.size()) {
                return 111;
            } else {
                return 112;
            }
        } else if (noMore) {
            if (position < addresses.size()) {
                return 111;
            } else {
                return 112;
            }
        }
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddressHolder) {
            // The screen width is read again on every bind and set as the address text's layout
            // width.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = activity.getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            /**
             * 设置布局使用的最大横向宽度，可以自适应
             */
            ViewGroup.LayoutParams params = ((AddressHolder) holder).addressText.getLayoutParams();
            params.width = width;
            ((AddressHolder) holder).addressText.setLayoutParams(params);

            //点击事件，选中
            ((AddressHolder) holder).contentLayout.setOnClickListener(new AddressSelectClickListener(this, position));
            // Only positions below addresses.size() get type 111, so this lookup stays inside the
            // list.
            AddressListRes.AddressDetails details = addresses.get(position);
            ((AddressHolder) holder).countryText.setText(details.getCountryName() + "");

            // The remark shows only when it is non-empty and showRemark is set; every other case
            // sets GONE explicitly, so a reused row does not keep an earlier remark.
            String message = details.getMessage();
            if (!TextUtils.isEmpty(message)) {
                if (showRemark) {
                    //显示
                    ((AddressHolder) holder).remarkText.setVisibility(View.VISIBLE);
                    ((AddressHolder) holder).remarkText.setText("备注：" + message);

                } else {
                    //隐藏
                    ((AddressHolder) holder).remarkText.setVisibility(View.GONE);
                }
            } else {
                //隐藏
                ((AddressHolder) holder).remarkText.setVisibility(View.GONE);
            }
            // The address line joins province, city, country name and street with single spaces,
            // then appends the detail address directly after the street with no space.
            String provinceName = details.getProvinceName();
            String cityName = details.getCityName();
            String countryName = details.getCountryName();
            String street = details.getStreet();
            String detailAddress = details.getDetailAddress();
            int defaulType = details.getDefaultSelection();
            // A value of 1 marks the default address, which gets the default text, background and
            // icon; any other value gets the normal background, no icon and the first two
            // characters of the province name as its tag.
            if (defaulType == 1) {
                //默认
                ((AddressHolder) holder).defaultTag.setText("默认");
                ((AddressHolder) holder).defaultTag.setBackgroundResource(DrawableIds.icon_nurse_address_default);
                ((AddressHolder) holder).defaultIcon.setImageResource(DrawableIds.icon_nurse_right);


            } else {
                //普通
                ((AddressHolder) holder).defaultIcon.setImageResource(DrawableIds.icon_nurse_none);
                ((AddressHolder) holder).defaultTag.setBackgroundResource(DrawableIds.icon_nurse_address_normal);
                ((AddressHolder) holder).defaultTag.setText(provinceName.substring(0, 2));

            }

            ((AddressHolder) holder).addressText.setText(provinceName + " " + cityName + " " + countryName + " " + street + detailAddress);
            ((AddressHolder) holder).addressText.setOnClickListener(new AddressDetailClickListener(this, position));
            //备注详情
            ((AddressHolder) holder).remarkText.setOnClickListener(new AddressRemarkClickListener(this, position));

            //删除按钮点
            ((AddressHolder) holder).clickArea.setOnClickListener(new AddressDeleteClickListener(this, position));

            //编辑按钮
            ((AddressHolder) holder).editArea.setOnClickListener(new AddressEditClickListener(this, position));


        } else if (holder instanceof LoadMoreHolder) {
            // The footer's views are copied into adapter fields so setLoading can later stop the
            // indicator without a rebind; each footer bind replaces them.
            loadingView = ((LoadMoreHolder) holder).loadingView;
            loadingText = ((LoadMoreHolder) holder).loadingText;
            // When both flags are set, loading wins; when neither is set, this row is not counted
            // and is never bound.
            if (loading) {
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent builds the row without any layout params from a parent.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_nurse_address22, null);
            return new AddressHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new LoadMoreHolder(view);
        }
        return null;

    }

    /**
     * Looks up each child view once when a row is created, so binding only sets text, images and
     * listeners.
     */
    public static class AddressHolder extends RecyclerView.ViewHolder {
        private final TextView defaultTag;
        private final ImageView defaultIcon;
        private ImageView changeIcon;
        private final TextView countryText;
        private final TextView remarkText;
        private TextView addressText;
        private View clickArea;
        private View contentLayout;
        private final View editArea;

        public AddressHolder(View itemView) {
            super(itemView);
            defaultTag = itemView.findViewById(ViewIds.iv_de);
            defaultIcon = itemView.findViewById(ViewIds.iv1);
            addressText = itemView.findViewById(ViewIds.tv_show);
            clickArea = itemView.findViewById(ViewIds.click);
            countryText = itemView.findViewById(ViewIds.tv_title);
            remarkText = itemView.findViewById(ViewIds.tv_tips);
            changeIcon = itemView.findViewById(ViewIds.im_change);
            contentLayout = itemView.findViewById(ViewIds.content_layout);
            editArea = itemView.findViewById(ViewIds.rl_edit);
        }
    }

    /**
     * Holds the footer's text and indicator views; the adapter copies them into its own fields on
     * each bind.
     */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(ViewIds.tv_bottom);
            loadingView = itemView.findViewById(ViewIds.iv_loading);
        }
    }

    /**
     * 设置显示备注信息
     */
    public void setShowRemark(boolean showRemark) {
        // Redraws every row because remark visibility is decided only in onBindViewHolder.
        this.showRemark = showRemark;
        AddressAdapter.this.notifyDataSetChanged();
    }

    //选项地址内容点击接口：
    public interface AddressActionListener {
        //点击内容
        void onItemClick(int postion);

        //点击删除,
        void onDelete(int position);

        //点击编辑
        void onEdit(int position);
    }

    /**
     * The per-row click listeners in this package read this field at click time, so a listener set
     * after binding still takes effect; while it is null, clicks do nothing.
     */
    AddressActionListener listener;

    /**
     * 设置内容点击事件
     */
    public void setActionListener(AddressActionListener listener) {
        this.listener = listener;
    }
}
