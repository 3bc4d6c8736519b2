/*
 * Lists member records (order number, health card, name and sex, diagnosis, phone, creation date)
 * with the same footer scheme as ManagementPlanAdapter. While loading or noMore is set, one extra
 * position past the data becomes a load-more footer. setLoading flips the loading flag, stops the
 * footer spinner when loading ends and refreshes the whole list. Binding a footer stores its views
 * in adapter fields, which setLoading relies on to stop the spinner.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.health_control.GetHealthPatVipRes;

public class PatVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetHealthPatVipRes.GetHealthPatVipDetail> patList = new ArrayList<>();
    private Context context;
    Resources resources;

    private int lastPosition = 0;

    ItemClickListener itemClickListener;

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public PatVipAdapter(ArrayList<GetHealthPatVipRes.GetHealthPatVipDetail> list,
                         Resources resources,
                         Context context) {
        this.patList = list;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // Example: 20 records while loading gives 21 positions. After setLoading(false), with
        // noMore still false, the count drops to 20 and the footer disappears.
        return loading||noMore?patList.size()+1:patList.size();
    }

    // 111: list item, 112: load-more footer
    @Override
    public int getItemViewType(int position) {
        int viewType=111;
        if(loading){
            // Positions below patList.size() are records and the single position past them is the
            // footer, for either flag.
            viewType=position<patList.size()?111:112;
        }else if(noMore){
            viewType=position<patList.size()?111:112;
        }
        return viewType;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof PatVipHolder) {

            GetHealthPatVipRes.GetHealthPatVipDetail bean = patList.get(position);
            String orderNumber=bean.orderNumber;
            PatVipHolder patHolder = (PatVipHolder)holder;
            // createTime is formatted with AppHelper.formatDate, and an empty result clears the
            // view.
            setTextOrEmpty(patHolder.createTimeView, AppHelper.formatDate(bean.createTime));
            setTextOrEmpty(patHolder.orderNumberView,orderNumber);
            setTextOrEmpty(patHolder.healthNumberView, bean.healthCard);
            // Name and sex are joined with a space first, so this text is never empty.
            setTextOrEmpty(patHolder.patInfoView, bean.memberName + " " + bean.changeSex);
            setTextOrEmpty(patHolder.diagnoseView, bean.changeDiagnosis);
            setTextOrEmpty(patHolder.phoneView, bean.linkPhone);

            // A new RadioClickListener carries this adapter and the bind-time position on each
            // bind.
            patHolder.managerView.setOnClickListener(new RadioClickListener(this,position));



        }else if(holder instanceof LoadMoreHolder){
                LoadMoreHolder moreHolder = (LoadMoreHolder) holder;
                // The footer's views are copied into adapter fields so setLoading can reach the
                // spinner later without a holder.
                loadingText = moreHolder.loadingText;
                loadingView = moreHolder.loadingView;
                // loading is tested first, so it wins if both flags are set.
                if(loading){
                    loadingText.setText("正在加载...");
                    loadingView.setVisibility(View.VISIBLE);
                    AppHelper.startRotateAnimation(loadingView);
                }else if(noMore){
                    loadingView.clearAnimation();
                    loadingView.setVisibility(View.GONE);
                    loadingText.setText("没有更多了");
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==111) {
            return new PatVipHolder(View.inflate(context, R.layout.item_get_health_pat_vip,null));
        }else if(viewType==112) {
            return new LoadMoreHolder(View.inflate(context, R.layout.item_load_more_bottom,null));
        }
        return null;
    }

    private void setTextOrEmpty(TextView view, String content) {
        if (!TextUtils.isEmpty(content)) {
            view.setText(content);
        } else {
            view.setText("");
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class PatVipHolder extends RecyclerView.ViewHolder {
        private final TextView orderNumberView;
        private final TextView statusView;
        private final TextView healthNumberView;
        private final TextView patInfoView;
        private final TextView diagnoseView;
        private final TextView createTimeView;
        private final TextView managerView;
        private final TextView phoneView;
        private final View contentView;

        public PatVipHolder(View itemView) {
            super(itemView);
            orderNumberView = (TextView) itemView.findViewById(ViewIds.tv_order_number);
            statusView = (TextView) itemView.findViewById(ViewIds.tv_status);
            healthNumberView = (TextView) itemView.findViewById(ViewIds.tv_health_number);
            patInfoView = (TextView)itemView.findViewById(ViewIds.tv_pat_info);
            diagnoseView = (TextView)itemView.findViewById(ViewIds.tv_diagnose);
            createTimeView = (TextView) itemView.findViewById(ViewIds.tv_create_time);
            managerView = (TextView) itemView.findViewById(ViewIds.tv_manager);
            phoneView = (TextView) itemView.findViewById(ViewIds.tv_phone);
            contentView =  itemView.findViewById(ViewIds.ll_content);

        }
    }


    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Example: calling setLoading(true) on 20 records raises getItemCount to 21, and the rebind
     * shows the spinner footer at position 20.
     */
    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
        // loadingView stays null until a footer holder has been bound.
        if(!this.loading&&loadingView!=null){
            loadingView.clearAnimation();
        }
        // A full refresh is used because the flag change can add or remove the footer position as
        // well as change its content.
        notifyDataSetChanged();

    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = (TextView) itemView.findViewById(ViewIds.tv_bottom);
            loadingView = itemView.findViewById(ViewIds.iv_loading);
        }
    }

    // Footer views of the most recently bound load-more holder
    private TextView loadingText;
    private View loadingView;



}
