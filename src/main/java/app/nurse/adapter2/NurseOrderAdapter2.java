/*
 * Binds nurse orders into a RecyclerView and picks one of three row layouts from each order's
 * orderType string: person, organization or demand orders. getItemViewType maps the type to a code
 * (111, 110 or 112), onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from orderList at the position. Organization and demand rows
 * build a new OrderListAdapter and a layout manager for their service lines on every bind, and
 * they show a count and total-price summary. Each clickable view gets a new listener object that
 * holds this adapter and the row position, and the caller's OnOrderActionListener is kept in the
 * package-visible listener field.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.image.ImageLoader2;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

public class NurseOrderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Resources resources;
    private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's own list object, not a copy, so
     * getItemCount and binding read whatever that list holds when they run.
     */
    ArrayList<GetNurseOrderListRes.OrderListObj> orderList = new ArrayList<GetNurseOrderListRes.OrderListObj>();
    /**
     * Null until setListener is called. It is package-visible, so classes in this package can read
     * it through an adapter reference.
     */
    OnOrderActionListener listener;
    /**
     * These orderType values are compared in getItemViewType. They are instance fields, not static
     * constants.
     */
    public final String personType = "PERSON";//个人订单
    public final String organizationType = "ORGANIZATION";//团队订单
    public final String remandType = "REMAND";//需求订单
    private int selectedPosition = -1;

    /**
     * res and the activity are kept for the nested OrderListAdapter instances built during
     * binding; the activity is also passed to image loading and the inflater.
     */
    public NurseOrderAdapter2(ArrayList<GetNurseOrderListRes.OrderListObj> list, Resources res, Activity acitvity) {
        orderList = list;
        this.activity = acitvity;
        this.resources = res;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Maps orderType to a layout code: PERSON gives 111, ORGANIZATION 110 and REMAND 112. Any
     * other value, including a null orderType (TextUtils.equals accepts null), falls back to 111,
     * so that order is bound as a person row and reads personOrderDetail. Example: "REMAND"
     * returns 112, which creates a DemandOrderViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        GetNurseOrderListRes.OrderListObj itemObj = orderList.get(position);
        if (TextUtils.equals(personType,itemObj.orderType)){
            return 111;
        }else if (TextUtils.equals(organizationType,itemObj.orderType)){
            return 110;
        }else if (TextUtils.equals(remandType,itemObj.orderType)){
            return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PersonOrderViewHolder){
            GetNurseOrderListRes.OrderListObj itemObj = orderList.get(position);
            GetNurseOrderListRes.PersonObj personObj = itemObj.personOrderDetail;
            PersonOrderViewHolder hodler = (PersonOrderViewHolder)holder;
            // Concatenating with "" turns the value into a String, so a null patient name shows as
            // the text null.
            hodler.serviceNameText.setText(""+personObj.homeOrderVo.getPatientName());
            hodler.orderTypeIcon.setImageResource(DrawableIds.icon_nurse_order_person);
            ImageLoader2.loadImage(activity,personObj.icon, DrawableIds.ic_launcher,hodler.serviceIcon);
            hodler.nameText.setText(""+personObj.serviceName);
            hodler.timeText.setText(AppHelper.formatDateTimeSeconds(personObj.doorDate));
            // An empty or null actualPayableChange is shown as "0" rather than a blank price.
            if(TextUtils.isEmpty(personObj.actualPayableChange)){
                hodler.priceText.setText("0");
            }else {
                hodler.priceText.setText(personObj.actualPayableChange);
            }
            // Only an isWelfareUser of "1" shows the all-free badge. Both branches set visibility
            // so a reused holder does not keep the badge from an earlier row.
            if (TextUtils.equals("1",personObj.isWelfareUser)){
                hodler.typeIcon.setImageResource(DrawableIds.icon_nurse_all_free);
                hodler.typeIcon.setVisibility(View.VISIBLE);
            }else {
                hodler.typeIcon.setVisibility(View.GONE);
                hodler.typeIcon.setImageResource(DrawableIds.icon_nurse_all_free);
            }
            // The server's statusDesc is the default label. The chain below overwrites it for
            // codes 1 to 15, so status "0" or any unlisted code keeps statusDesc.
            hodler.statusText.setText(itemObj.statusDesc);
            // topView is hidden only for position 0 and shown on every other row. It is reset on
            // each bind because of reuse.
            if (position == 0){
                hodler.topView.setVisibility(View.GONE);
            }else {
                hodler.topView.setVisibility(View.VISIBLE);
            }
            // Person rows read status from personOrderDetail, while the other two row kinds read
            // it from the list object itself.
            String status = personObj.status;
            // Codes 0, 5 and 6 show the delete text. Code 0 labels the pay text 付款 and codes 5 and
            // 6 label it 继续购买; every other code hides delete and uses 继续购买. Example: status "5"
            // shows delete, pay reads 继续购买, and the chain below sets the label to 已过期.
            if (TextUtils.equals("0",status) || TextUtils.equals("5",status) || TextUtils.equals("6",status)){
                hodler.deleteText.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0",status)){
                    hodler.payText.setText("付款");
                }else {
                    hodler.payText.setText("继续购买");
                }
            }else {
                hodler.deleteText.setVisibility(View.GONE);
                hodler.payText.setText("继续购买");
            }

            // Codes 7 and 9 both map to the label 已退款.
            if (TextUtils.equals("1",status)){
                hodler.statusText.setText("待派单");
            }else if (TextUtils.equals("2",status)){
                hodler.statusText.setText("待服务");
            }else if (TextUtils.equals("3",status)){
                hodler.statusText.setText("已完成");
            }else if (TextUtils.equals("4",status)){
                hodler.statusText.setText("已评价");
            }else if (TextUtils.equals("5",status)){
                hodler.statusText.setText("已过期");
            }else if (TextUtils.equals("6",status)){
                hodler.statusText.setText("已取消");
            }else if (TextUtils.equals("7",status)){
                hodler.statusText.setText("已退款");
            }else if (TextUtils.equals("8",status)){
                hodler.statusText.setText("待预约");
            }else if (TextUtils.equals("9",status)){
                hodler.statusText.setText("已退款");
            }else if (TextUtils.equals("10",status)){
                hodler.statusText.setText("服务中");
            }else if (TextUtils.equals("11",status)){
                hodler.statusText.setText("护士已出发");
            }else if (TextUtils.equals("12",status)){
                hodler.statusText.setText("服务失败");
            }else if (TextUtils.equals("13",status)){
                hodler.statusText.setText("待接单");
            }else if (TextUtils.equals("14",status)){
                hodler.statusText.setText("拒绝接单");
            }else if (TextUtils.equals("15",status)){
                hodler.statusText.setText("部分退款");
            }
            // New listener objects are made on every bind, each capturing the position at bind
            // time, so a row that moves without a rebind keeps its old position.
            hodler.contentLayout.setOnClickListener(new OrderDetailClickListener2(this, position));
            hodler.deleteText.setOnClickListener(new OrderCommentClickListener(this, position));
            hodler.payText.setOnClickListener(new OrderConfirmClickListener(this, position));

        }else if (holder instanceof OrganizationOrderViewHolder){
            GetNurseOrderListRes.OrderListObj listObj = orderList.get(position);
            OrganizationOrderViewHolder hodler = (OrganizationOrderViewHolder)holder;
            // Organization rows show the order number with a NO. prefix in the name slot.
            hodler.nameText.setText( "NO."+listObj.orderNumber);
            hodler.orderTypeIcon.setImageResource(DrawableIds.icon_nurse_order_team);
            hodler.statusText.setText(listObj.statusDesc);
            String status = listObj.status;
            // Same delete and pay rule as person rows, but status is read from listObj.
            if (TextUtils.equals("0",status) || TextUtils.equals("5",status) || TextUtils.equals("6",status)){
                hodler.deleteText.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0",status)){
                    hodler.payText.setText("付款");
                }else {
                    hodler.payText.setText("继续购买");
                }
            }else {
                hodler.deleteText.setVisibility(View.GONE);
                hodler.payText.setText("继续购买");
            }
            // The detail's orderDetailList feeds a nested adapter created fresh on each bind. The
            // detail type is 1 here and 2 for demand rows.
            GetNurseOrderListRes.OrganizationObj Obj = listObj.organizationOrderDetail;
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj> orderDetailList = Obj.orderDetailList;
            OrderListAdapter adapter = new OrderListAdapter(orderDetailList,resources,activity);
            // Service-line clicks inside the nested list are routed through an
            // OrganizationServiceForwarder that holds this adapter.
            adapter.setListener(new OrganizationServiceForwarder(this));
            adapter.setDetailType(1);
            // Status is shown in one place only. For status "0" the row's own statusText is
            // visible and the nested adapter gets false; for any other status the row label is
            // hidden and the nested adapter gets true.
            if (TextUtils.equals("0",status)){
                hodler.statusText.setVisibility(View.VISIBLE);
                adapter.setShowStatus(false);
            }else {
                hodler.statusText.setVisibility(View.GONE);
                adapter.setShowStatus(true);
            }
            // A new layout manager, built from this adapter and the activity, is set before the
            // nested adapter on every bind.
            RecyclerView.LayoutManager layoutManager = new NonScrollLayoutManager2(this,activity);
            hodler.orderDetailList.setLayoutManager(layoutManager);
            hodler.orderDetailList.setAdapter(adapter);
            if (position == 0){
                hodler.topView.setVisibility(View.GONE);
            }else {
                hodler.topView.setVisibility(View.VISIBLE);
            }
            hodler.contentLayout.setOnClickListener(new OrderItemClickListener2(this,position));
            GetNurseOrderListRes.MainOrderInfo mainOrderInfo = Obj.mainOrderInfo;
            // When mainOrderInfo or summaryEntity is null, numText and priceText stay cleared.
            hodler.numText.setText("");
            hodler.priceText.setText("");
            if (mainOrderInfo != null){
                GetNurseOrderListRes.MainOrderSummary summaryEntity = mainOrderInfo.summaryEntity;
                if (summaryEntity != null){
                    int totalOrder = summaryEntity.totalOrder;
                    int totalUser = summaryEntity.totalUser;
                    // Example: totalUser 3 and totalOrder 2 give 共3人次 2单 应付合计：.
                    hodler.numText.setText("共" + totalUser + "人次 " + totalOrder + "单 应付合计：");
                    // actuallyAmount is divided by 100d, so 12345 shows as ￥123.45 and 1000 as
                    // ￥10.0, because the double is turned into text without fixed decimals.
                    hodler.priceText.setText("￥" + (summaryEntity.actuallyAmount/100d));
                }
            }
            // Delete and pay use different listener classes from person rows; each gets this
            // adapter and the position.
            hodler.deleteText.setOnClickListener(new OrderCancelClickListener(this,position));
            hodler.payText.setOnClickListener(new OrderEditClickListener(this,position));
        }else if (holder instanceof DemandOrderViewHolder){
            // Demand rows mirror organization rows but use demandOrderDetail as the detail source,
            // detail type 2, another forwarder, another layout manager class and their own click
            // listener classes.
            GetNurseOrderListRes.OrderListObj listObj = orderList.get(position);
            DemandOrderViewHolder hodler = (DemandOrderViewHolder)holder;
            hodler.nameText.setText("NO."+listObj.orderNumber);
            hodler.orderTypeIcon.setImageResource(DrawableIds.icon_nurse_order_mix);
            hodler.statusText.setText(listObj.statusDesc);
            String status = listObj.status;
            if (TextUtils.equals("0",status) || TextUtils.equals("5",status) || TextUtils.equals("6",status)){
                hodler.deleteText.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0",status)){
                    hodler.payText.setText("付款");
                }else {
                    hodler.payText.setText("继续购买");
                }
            }else {
                hodler.deleteText.setVisibility(View.GONE);
                hodler.payText.setText("继续购买");
            }
            GetNurseOrderListRes.OrganizationObj Obj = listObj.demandOrderDetail;
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj> orderDetailList = Obj.orderDetailList;
            OrderListAdapter adapter = new OrderListAdapter(orderDetailList,resources,activity);
            adapter.setDetailType(2);
            if (TextUtils.equals("0",status)){
                hodler.statusText.setVisibility(View.VISIBLE);
                adapter.setShowStatus(false);
            }else {
                hodler.statusText.setVisibility(View.GONE);
                adapter.setShowStatus(true);
            }
            adapter.setListener(new OrganizationServiceForwarder2(this));
            // Demand rows use OrderFullyLinearLayoutManager where organization rows use
            // NonScrollLayoutManager2.
            RecyclerView.LayoutManager layoutManager = new OrderFullyLinearLayoutManager(this,activity);
            hodler.orderDetailList.setLayoutManager(layoutManager);
            hodler.orderDetailList.setAdapter(adapter);
            if (position == 0){
                hodler.topView.setVisibility(View.GONE);
            }else {
                hodler.topView.setVisibility(View.VISIBLE);
            }
            hodler.contentLayout.setOnClickListener(new OrderCheckClickListener(this,position));
            // Same rule as for organization rows: a missing summary leaves the count and price
            // text cleared.
            GetNurseOrderListRes.MainOrderInfo mainOrderInfo = Obj.mainOrderInfo;
            hodler.numText.setText("");
            hodler.priceText.setText("");
            if (mainOrderInfo != null){
                GetNurseOrderListRes.MainOrderSummary summaryEntity = mainOrderInfo.summaryEntity;
                if (summaryEntity != null){
                    int totalOrder = summaryEntity.totalOrder;
                    int totalUser = summaryEntity.totalUser;
                    hodler.numText.setText("共" + totalUser + "人次 " + totalOrder + "单 应付合计：");
                    hodler.priceText.setText("￥" + (summaryEntity.actuallyAmount/100d));
                }
            }
            hodler.deleteText.setOnClickListener(new OrderRefundClickListener(this,position));
            hodler.payText.setOnClickListener(new OrderPayClickListener(this,position));
        }

    }

    /**
     * Inflates by the code from getItemViewType. That method returns only 110, 111 or 112, so the
     * final null return is not reached for types this adapter produces. Organization and demand
     * rows share item_nurse_order_new1 and differ only in holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_order_new1_1, null);
            return new PersonOrderViewHolder(view);
        }else if (viewType == 110) {
            // Passing parent with attach set to false gives the root layout parameters from the
            // parent and leaves attaching the view to RecyclerView.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_order_new1, parent, false);
            return new OrganizationOrderViewHolder(view);
        }else if (viewType == 112) {//需求
            View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_order_new1, parent, false);
            return new DemandOrderViewHolder(view);
        }
        return null;
    }

    /**
     * Each holder looks up its views once, when it is created, so binding only sets values. The
     * private fields are still readable by the enclosing adapter because the holders are nested
     * classes.
     */
    public static class PersonOrderViewHolder extends RecyclerView.ViewHolder{
        private  final TextView nameText;
        private  final TextView statusText;
        private  final TextView priceText;
        private  final TextView timeText;
        private  final TextView serviceNameText;
        private  final ImageView serviceIcon;
        private  final ImageView orderTypeIcon;
        private  final ImageView typeIcon;
        private  final TextView deleteText;
        private  final TextView payText;
        private  final View contentLayout;
        private  final View topView;

        public PersonOrderViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(ViewIds.tv_name);
            orderTypeIcon = (ImageView) view.findViewById(ViewIds.iv_order_type);
            typeIcon = (ImageView) view.findViewById(ViewIds.iv_type);
            serviceIcon = (ImageView) view.findViewById(ViewIds.iv_icon);
            statusText = (TextView) view.findViewById(ViewIds.tv_status);
            serviceNameText = (TextView) view.findViewById(ViewIds.tv_service_name);
            timeText = (TextView) view.findViewById(ViewIds.tv_time);
            priceText = (TextView) view.findViewById(ViewIds.tv_price);
            payText = (TextView) view.findViewById(ViewIds.tv_pay);
            deleteText = (TextView) view.findViewById(ViewIds.tv_delete);
            contentLayout = (View) view.findViewById(ViewIds.ll_content);
            topView = (View) view.findViewById(ViewIds.view_top);
        }

    }

    /**
     * This holder and DemandOrderViewHolder look up the same view ids in the same layout; rc_data
     * holds the nested service list.
     */
    public static class OrganizationOrderViewHolder extends RecyclerView.ViewHolder{
        private  final TextView nameText;
        private  final TextView statusText;
        private  final RecyclerView orderDetailList;
        private  final ImageView orderTypeIcon;
        private  final TextView deleteText;
        private  final TextView payText;
        private  final View contentLayout;
        private  final View topView;
        private  final TextView numText;
        private  final TextView priceText;

        public OrganizationOrderViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(ViewIds.tv_name);
            orderTypeIcon = (ImageView) view.findViewById(ViewIds.iv_order_type);
            statusText = (TextView) view.findViewById(ViewIds.tv_status);
            orderDetailList = (RecyclerView) view.findViewById(ViewIds.rc_data);
            payText = (TextView) view.findViewById(ViewIds.tv_pay);
            contentLayout = (View) view.findViewById(ViewIds.ll_content);
            topView = (View) view.findViewById(ViewIds.view_top);
            numText = (TextView) view.findViewById(ViewIds.tv_num);
            priceText = (TextView) view.findViewById(ViewIds.tv_price);
            deleteText = (TextView) view.findViewById(ViewIds.tv_delete);
        }

    }

    public static class DemandOrderViewHolder extends RecyclerView.ViewHolder{
        private  final TextView nameText;
        private  final TextView statusText;
        private  final RecyclerView orderDetailList;
        private  final ImageView orderTypeIcon;
        private  final TextView deleteText;
        private  final TextView payText;
        private  final View contentLayout;
        private  final View topView;
        private  final TextView numText;//人次数
        private  final TextView priceText;//总价格

        public DemandOrderViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(ViewIds.tv_name);
            orderTypeIcon = (ImageView) view.findViewById(ViewIds.iv_order_type);
            statusText = (TextView) view.findViewById(ViewIds.tv_status);
            orderDetailList = (RecyclerView) view.findViewById(ViewIds.rc_data);
            payText = (TextView) view.findViewById(ViewIds.tv_pay);
            contentLayout = (View) view.findViewById(ViewIds.ll_content);
            topView = (View) view.findViewById(ViewIds.view_top);
            numText = (TextView) view.findViewById(ViewIds.tv_num);
            priceText = (TextView) view.findViewById(ViewIds.tv_price);
            deleteText = (TextView) view.findViewById(ViewIds.tv_delete);
        }

    }

    /**
     * Stores the callback target and replaces any earlier one.
     */
    public void setListener(OnOrderActionListener listener){
        this.listener = (OnOrderActionListener) listener;
    }

    /**
     * Row action callbacks: three of them receive the row position and order object, and
     * onServiceClick receives a service line from a nested list.
     */
    public interface OnOrderActionListener{
        void onItemClick(int position,GetNurseOrderListRes.OrderListObj obj);//点击item
        void onDeleteClick(int position,GetNurseOrderListRes.OrderListObj obj);//删除按钮
        void onPayClick(int position,GetNurseOrderListRes.OrderListObj obj);//支付/继续购买
        void onServiceClick(int position, GetNurseOrderListRes.OrganizationServiceObj obj);//点击服务item
    }

}
