/*
 * Lists management plan records, each showing creation time, patient name and sex, several
 * assessment texts and the plan, with an optional footer row for paging. The loading and noMore
 * flags decide whether the footer exists and what it shows. While either flag is set, one extra
 * position past the data is counted and typed 112. Tapping a row's manager view goes through
 * PatVipClickListener to the ItemClickListener given to setItemClickListener, reporting the bound
 * position.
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
import dranodor.net.res.health_control.GetManagementPlanRes;

public class ManagementPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, which must be non-null for
     * getItemCount.
     */
    private ArrayList<GetManagementPlanRes.GetManagementPlanDetail> managementList = new ArrayList<>();
    private Context context;
    Resources resources;

    private int lastPosition = 0;

    /**
     * Package-visible so PatVipClickListener can call it. It may stay null, in which case taps do
     * nothing.
     */
    ItemClickListener itemClickListener;

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public ManagementPlanAdapter(ArrayList<GetManagementPlanRes.GetManagementPlanDetail> list,
                                 Resources resources,
                                 Context context) {
        this.managementList = list;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // Example: 10 records with loading true gives 11 positions, the last one being the footer.
        // With both flags false it gives 10 and no footer.
        return loading||noMore?managementList.size()+1:managementList.size();
    }

    // 111: list item, 112: load-more footer
    @Override
    public int getItemViewType(int position) {
        int viewType=111;
        if(loading){
            // With 10 records, positions 0 to 9 are items and position 10, the one extra counted
            // position, is the footer.
            viewType=position<managementList.size()?111:112;
        }else if(noMore){
            viewType=position<managementList.size()?111:112;
        }
        return viewType;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ManagementPlanHolder) {

            GetManagementPlanRes.GetManagementPlanDetail bean = managementList.get(position);
            ManagementPlanHolder managementHolder = (ManagementPlanHolder)holder;
            // setTextOrEmpty writes an empty string for null or empty values, so a recycled row
            // never keeps text from the previous record.
            setTextOrEmpty(managementHolder.createTimeView, AppHelper.formatDateTime(bean.createTime));
            setTextOrEmpty(managementHolder.nutritionalView,bean.nutritionalAssessment);
            setTextOrEmpty(managementHolder.sportsView, bean.sportsAssessment);
            // Name and sex are joined with a space before the check, so this text is never empty
            // and is always written.
            setTextOrEmpty(managementHolder.patInfoView, bean.name + " " + bean.changeSex);
            setTextOrEmpty(managementHolder.otherAssessmentView, bean.otherAssessments);
            setTextOrEmpty(managementHolder.mentalView, bean.psychologicalAssessment);
            setTextOrEmpty(managementHolder.comprehensiveView, bean.comprehensiveAssessments);
            setTextOrEmpty(managementHolder.managementPlanView, bean.managementPlan);
            // A new listener captures this bind's position, which is the value onItemClick
            // receives.
            managementHolder.managerView.setOnClickListener(new PatVipClickListener(this,position));

        }else if(holder instanceof LoadMoreHolder){
                LoadMoreHolder footer = (LoadMoreHolder) holder;
                // loading is tested first, so it wins if both flags are set.
                if(loading){
                    footer.loadingText.setText("正在加载...");
                    footer.loadingView.setVisibility(View.VISIBLE);
                    AppHelper.startRotateAnimation(footer.loadingView);
                }else if(noMore){
                    // The rotation is stopped before the view is hidden, so the spinner started by
                    // an earlier loading bind ends.
                    footer.loadingView.clearAnimation();
                    footer.loadingView.setVisibility(View.GONE);
                    footer.loadingText.setText("没有更多了");
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==111) {
            // Rows are inflated without a parent, so the root layout parameters from the XML are
            // not applied.
            return new ManagementPlanHolder(View.inflate(context, R.layout.item_get_health_plan,null));
        }else if(viewType==112) {
            return new LoadMoreHolder(View.inflate(context, R.layout.item_load_more_bottom,null));
        }
        return null;
    }

    /**
     * Shows content when it is non-empty and an empty string otherwise, clearing any text a
     * recycled view carries.
     */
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

    public static class ManagementPlanHolder extends RecyclerView.ViewHolder {
        private final TextView patInfoView;
        private final TextView nutritionalView;
        private final TextView otherAssessmentView;
        private final TextView sportsView;
        private final TextView mentalView;
        private final TextView comprehensiveView;
        private final TextView managementPlanView;
        private final TextView createTimeView;
        private final TextView managerView;
        private final View contentView;

        public ManagementPlanHolder(View itemView) {
            super(itemView);
            patInfoView = (TextView)itemView.findViewById(ViewIds.tv_pat_info);
            nutritionalView = (TextView)itemView.findViewById(ViewIds.tv_nutritional_assessment);
            otherAssessmentView = (TextView)itemView.findViewById(ViewIds.tv_other_assessment);
            sportsView = (TextView)itemView.findViewById(ViewIds.tv_sport_assessment);
            mentalView = (TextView)itemView.findViewById(ViewIds.tv_mental_assessment);
            comprehensiveView = (TextView)itemView.findViewById(ViewIds.tv_comprehensive_assessment);
            managementPlanView = (TextView)itemView.findViewById(ViewIds.tv_management_plan);
            createTimeView = (TextView) itemView.findViewById(ViewIds.tv_create_time);
            managerView = (TextView) itemView.findViewById(ViewIds.tv_manager);
            contentView =  itemView.findViewById(ViewIds.ll_content);

        }
    }


    /**
     * Both flags start false, so by default getItemCount adds no footer position.
     */
    private boolean loading = false;
    private boolean noMore = false;

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        // Footer views, owned by each load-more holder
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = (TextView) itemView.findViewById(ViewIds.tv_bottom);
            loadingView = itemView.findViewById(ViewIds.iv_loading);
        }
    }

}
