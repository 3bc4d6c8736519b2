/*
 * Binds doctor search results into list rows and routes row clicks. DoctorViewHolder looks up a
 * row's views once; bindDataViewHolder then fills avatar, name, score badge, department, title and
 * skill from the DocRes at that position, and passes the service list to bindServices, which fills
 * icon slots through getTextView. dispatchItemClick opens the doctor card screen unless the row's
 * docType is SERVICE. Holders are reused, so each bind sets text and visibility again instead of
 * relying on earlier state.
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

import dranodor.ui.activity.card.MDocCardActivityNew;

import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.consult2.DocSearchView;
import lib.tools.android.data.format.NumberUtil;
import lib.tools.android.view.text.ArrowAnimator;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

/**
 * description：医生
 */

public class DoctorAdapter extends ListRecyclerAdapter<DocRes, DoctorAdapter.DoctorViewHolder> {

    private Context context;
    private DocSearchView callback;

    public DoctorAdapter(Context context, DocSearchView callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected DoctorViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc_phar, null);
        return new DoctorViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        // position indexes the same items list that bindDataViewHolder reads, so the click maps to
        // the row on screen.
        DocRes res = items.get(position);
        // TextUtils.equals accepts null, so a row with no docType still opens the card; SERVICE
        // rows do nothing on click.
        if (!TextUtils.equals("SERVICE", res.docType)) {
            IntentUtil.startActivity(MDocCardActivityNew.class,res.id,"2");
        }
    }

    @Override
    protected void bindDataViewHolder(DoctorViewHolder holder, int i) {
        DocRes res = items.get(i);

        // An empty avatar URL falls back to a placeholder chosen by the doctor's gender.
        ImageLoader2.loadPlaceholderIfEmpty(context, res.docAvatar,
                GenderUtil.getDocHeadRes(res.docGender), holder.avatar);
        holder.nameText.setText(res.docName);
        //医生列表会员标签
        holder.memberTag.setVisibility(View.GONE);
        // A missing or unparseable avgScore becomes 0.0. For example "4.8" shows 4.8 beside the
        // doc_score icon, and "5" shows 5.0 because String.valueOf formats a double.
        double docScore = NumberUtil.parseDouble(res.avgScore, 0.0);
        String score = String.valueOf(docScore);
        int drawableId = DrawableIds.doc_score;
        // A zero score, real or from the fallback, clears both text and icon (drawable id 0), so
        // no badge shows.
        if (docScore == 0) {
            score = "";
            drawableId = 0;
        }
        ArrowAnimator.setTextDrawable(context, holder.gradeTag, drawableId, score, 0);
        holder.hospitalText.setText("" + res.deptName);
        // A non-empty title gets two trailing spaces; an empty or null title is set unchanged.
        if (!TextUtils.isEmpty(res.docTitle)) {
            holder.msgText.setText(res.docTitle + "  ");
        } else {
            holder.msgText.setText(res.docTitle);
        }

        holder.goodText.setText(res.docSkill);
        List<UserDocServe> userDocServes = res.userDocServes;
        // Both branches set visibility so a recycled row that had services does not keep them.
        // Only row one is shown here; bindServices hides row two again.
        if (userDocServes == null || userDocServes.size() == 0) {
            holder.serviceOneLayout.setVisibility(View.GONE);
            holder.serviceTwoLayout.setVisibility(View.GONE);
        } else {
            holder.serviceOneLayout.setVisibility(View.VISIBLE);

            bindServices(holder, res.userDocServes);
        }
    }

    /**
     * Walks seven fixed slots, four in the first row and three in the second, in list order. Slots
     * past the list size become INVISIBLE and keep their space; with three services, slots 3 to 6
     * are hidden. Services past the seventh are not shown.
     */
    protected void bindServices(DoctorViewHolder holder, List<UserDocServe> services) {
        String moduleId;
        String servicePrice;
        int drawableId;
        String price;
        int serviceSize = services.size();
        TextView tv;
        for (int j = 0; j < 7; j++) {
            tv = holder.getTextView(j);

            if (j >= serviceSize) {
                tv.setVisibility(View.INVISIBLE);
                continue;
            }

            UserDocServe serve = services.get(j);
            moduleId = serve.moduleId;
            servicePrice = serve.getServePrice();
            NumberUtil.parseDouble(servicePrice, 0.0);
            // Phone is the default, so a moduleId matching none of the checks below still shows
            // the phone icon; at most one check can match.
            drawableId = DrawableIds.doc_consult_phone;
            price = "";
            if ("CONSULT_PIC".equals(moduleId)) {// 图文问诊
                drawableId = DrawableIds.doc_consult_image;
                price = "";
            }
            if ("CONSULT_VIDEO".equals(moduleId)) { // 视频问诊
                drawableId = DrawableIds.doc_consult_video;
                price = "";
            }
            if ("CONSULT_PHONE".equals(moduleId)) { //电话
                drawableId = DrawableIds.doc_consult_phone;
                price = "";
            }

            if ("APPOINTMENT_OUTPATIENT".equals(moduleId)) {
                drawableId = DrawableIds.doc_consult_plus;
                price = "";
            }
            if ("CONSULT_MEDICATION".equals(moduleId)) {
                drawableId = DrawableIds.icon_drug_small;
                price = "";
            }
            if ("CONSULT_TELEMEDICINE".equals(moduleId)) {
                drawableId = DrawableIds.doc_consult_consultation;
                price = "";
            }
            // price is empty in every branch, so only the icon is drawn.
            ArrowAnimator.setTextDrawable(context, tv, drawableId, price, 0);

            tv.setVisibility(View.VISIBLE);
        }
        // Runs after the loop, so slots 4 to 6 are filled but their row stays hidden and at most
        // four services appear.
        holder.serviceTwoLayout.setVisibility(View.GONE);
    }

    /**
     * serviceTexts back slots 0 to 3 and extraServiceTexts slots 4 to 6; slot 3 uses the view with
     * id service_7_tv.
     */
    public class DoctorViewHolder extends BaseRecyclerAdapter<DocSearchAdapter.DocSearchViewHolder>.BaseViewHolder {

        ImageView avatar;
        TextView nameText;
        TextView gradeTag;
        TextView memberTag;
        TextView msgText;
        TextView hospitalText;
        TextView goodText;
        TextView[] serviceTexts = new TextView[4];
        TextView[] extraServiceTexts = new TextView[3];

        LinearLayout serviceOneLayout;
        LinearLayout serviceTwoLayout;

        public DoctorViewHolder(View inflate) {
            super(inflate);
            avatar = (ImageView) inflate.findViewById(ViewIds.doc_iv);
            nameText = (TextView) inflate.findViewById(ViewIds.doc_name_tv);
            memberTag = (TextView) inflate.findViewById(ViewIds.doc_tag_member_tv);
            gradeTag = (TextView) inflate.findViewById(ViewIds.doc_tag_grade_tv);
            msgText = (TextView) inflate.findViewById(ViewIds.doc_msg_tv);
            hospitalText = (TextView) inflate.findViewById(ViewIds.doc_hos_tv);
            goodText = (TextView) inflate.findViewById(ViewIds.doc_good_tv);

            serviceTexts[0] = (TextView) inflate.findViewById(ViewIds.service_1_tv);
            serviceTexts[1] = (TextView) inflate.findViewById(ViewIds.service_2_tv);
            serviceTexts[2] = (TextView) inflate.findViewById(ViewIds.service_3_tv);
            serviceTexts[3] = (TextView) inflate.findViewById(ViewIds.service_7_tv);
            serviceOneLayout = inflate.findViewById(ViewIds.service_1_ll);

            extraServiceTexts[0] = (TextView) inflate.findViewById(ViewIds.service_4_tv);
            extraServiceTexts[1] = (TextView) inflate.findViewById(ViewIds.service_5_tv);
            extraServiceTexts[2] = (TextView) inflate.findViewById(ViewIds.service_6_tv);
            serviceTwoLayout = inflate.findViewById(ViewIds.service_2_ll);
        }

        // 前4个在第一行，其余在第二行
        public TextView getTextView(int j) {
            // j = 2 returns serviceTexts[2] and j = 5 returns extraServiceTexts[1]. Valid for 0 to
            // 6; 7 or more runs past extraServiceTexts and throws.
            if (j < 4) {
                return serviceTexts[j];
            } else {
                return extraServiceTexts[j - 4];
            }
        }
    }

}
