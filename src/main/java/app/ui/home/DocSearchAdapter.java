/*
 * Binds doctor search results to item_doc1 rows. Every entry is filled from name, headPortrait,
 * avgScore, title and good, with a service row showing at most three module icons. A click on any
 * entry whose docType is not "SERVICE" opens MNurseCardActivity with the entry's id and the
 * current search keyword. The keyword is kept in a public field that setKeyword or callers update
 * between searches.
 */
package app.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;

import dranodor.ui.activity.card.MNurseCardActivity;

import app.util.GenderUtil;
import app.util.IntentUtil;
import app.image.ImageLoader2;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.consult2.MajorDocQueryView;
import lib.tools.android.data.format.NumberUtil;
import lib.tools.android.view.text.ArrowAnimator;

/**
 * 类说明：医生搜索结果列表
 */
public class DocSearchAdapter extends ListRecyclerAdapter<DocRes, DocSearchAdapter.DocSearchViewHolder> {

    private Context context;
    /**
     * Read when a row is clicked rather than when it is bound, so a click always passes the
     * keyword set most recently.
     */
    public String keyword;
    private MajorDocQueryView listener;

    public DocSearchAdapter(Context context, MajorDocQueryView listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 跳转到医生卡片
     */
    @Override
    public void dispatchItemClick(View view, int pos) {
        DocRes docRes = items.get(pos);
        if (!TextUtils.equals("SERVICE", docRes.docType)) {
            // The id is turned into a string before being passed along with the keyword.
            IntentUtil.startActivity(MNurseCardActivity.class, docRes.id + "", keyword);
        }
    }

    @Override
    protected DocSearchViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc1, null);
        return new DocSearchViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(DocSearchViewHolder holder, int posotion) {
        DocRes docRes = items.get(posotion);
        ImageLoader2.loadImage(context, docRes.headPortrait, GenderUtil.getDocHeadRes(docRes.docGender), holder.avatarView);
        holder.nameText.setText(docRes.name);
        //会员标签
        holder.memberTag.setVisibility(View.GONE);
        //加载评分图标
        double avgScore = NumberUtil.parseDouble(docRes.avgScore, 0d);
        String score = String.valueOf(avgScore);
        int picId = DrawableIds.doc_score;
        if (avgScore == 0) {
            score = "";
            picId = 0;
        }
        ArrowAnimator.setTextDrawable(context, holder.gradeTag, picId, score, 0);
        holder.hospitalText.setText("");
        holder.msgText.setText(docRes.deptName + "    " + docRes.title);
        holder.goodText.setText(docRes.good);
        List<UserDocServe> serves = docRes.userDocServes;
        // No services hides both rows. Otherwise the first row is shown and bindServices decides
        // which of its cells are filled.
        if (serves == null || serves.size() == 0) {
            holder.service1Layout.setVisibility(View.GONE);
            holder.service2Layout.setVisibility(View.GONE);
        } else {
            holder.service1Layout.setVisibility(View.VISIBLE);
            bindServices(holder, docRes.userDocServes);
        }
    }

    /**
     * 快速填充标签文本
     */
    protected void bindServices(DocSearchViewHolder holder, List<UserDocServe> services) {
        int size = services.size();
        // Six slots are walked, and those past the end of the list are made INVISIBLE so the
        // remaining cells keep their place.
        for (int i = 0; i < 6; i++) {
            TextView textView = holder.getServiceView(i);
            if (i >= size) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            UserDocServe serve = services.get(i);
            String key = serve.moduleId;
            NumberUtil.parseDouble(serve.getServePrice(), 0d);
            String priceDes = "";
            // Only four module ids are recognised here. Any other id, such as the medication or
            // telemedicine ids that DocAdapter maps, keeps the phone icon.
            int picId = DrawableIds.doc_consult_phone;
            if ("CONSULT_PIC".equals(key)) {
                priceDes = "";
                picId = DrawableIds.doc_consult_image;
            }
            if ("CONSULT_VIDEO".equals(key)) {
                priceDes = "";
                picId = DrawableIds.doc_consult_video;
            }
            if ("CONSULT_PHONE".equals(key)) {
                priceDes = "";
                picId = DrawableIds.doc_consult_phone;
            }
            if ("APPOINTMENT_OUTPATIENT".equals(key)) {
                priceDes = "";
                picId = DrawableIds.doc_consult_plus;
            }
            ArrowAnimator.setTextDrawable(context, textView, picId, priceDes, 0);
            textView.setVisibility(View.VISIBLE);
        }
        // The second row is hidden after every bind, so slots 3 to 5 are never seen.
        holder.service2Layout.setVisibility(View.GONE);
    }

    public class DocSearchViewHolder extends BaseRecyclerAdapter<DocSearchViewHolder>.BaseViewHolder {

        ImageView avatarView;
        TextView nameText, memberTag, gradeTag,
                hospitalText, msgText, goodText;
        TextView serviceTextViews[] = new TextView[3];
        TextView extraServiceTextViews[] = new TextView[3];
        LinearLayout service1Layout, service2Layout;

        /**
         * Maps positions 0 to 5 onto the two arrays, so position 3 returns
         * extraServiceTextViews[0]. Positions outside that range fall outside both arrays.
         */
        public TextView getServiceView(int pos) {
            if (pos < 3) {
                return serviceTextViews[pos];
            } else {
                return extraServiceTextViews[pos - 3];
            }
        }

        public DocSearchViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(ViewIds.doc_iv);
            nameText = view.findViewById(ViewIds.doc_name_tv);
            memberTag = view.findViewById(ViewIds.doc_tag_member_tv);
            gradeTag = view.findViewById(ViewIds.doc_tag_grade_tv);
            msgText = view.findViewById(ViewIds.doc_msg_tv);
            hospitalText = view.findViewById(ViewIds.doc_hos_tv);
            goodText = view.findViewById(ViewIds.doc_good_tv);

            serviceTextViews[0] = view.findViewById(ViewIds.service_1_tv);
            serviceTextViews[1] = view.findViewById(ViewIds.service_2_tv);
            serviceTextViews[2] = view.findViewById(ViewIds.service_3_tv);
            service1Layout = view.findViewById(ViewIds.service_1_ll);


            extraServiceTextViews[0] = view.findViewById(ViewIds.service_4_tv);
            extraServiceTextViews[1] = view.findViewById(ViewIds.service_5_tv);
            extraServiceTextViews[2] = view.findViewById(ViewIds.service_6_tv);
            service2Layout = view.findViewById(ViewIds.service_2_ll);
        }
    }

}
