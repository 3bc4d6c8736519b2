/*
 * Drives a chat-style guidance list in a RecyclerView. Each GuidanceAllDatas item's type string
 * picks one of five row layouts, and binding wires that row's buttons to small listener classes
 * that call back through GuidanceActionListener. The constructor appends a default first item with
 * five fixed symptom titles to the list it is given. The listeners keep a bind-time position or
 * the item's own objects, and read listener and datas from this adapter when tapped. setChoice
 * controls whether the first row's tip and greeting texts are filled in.
 */
package app.guidance.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.guidance.GuidanceAllDatas;

public class GuidanceAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Each code
     * maps to one item layout and holder class.
     */
    public static int TYPE_FIRST = 111;
    public static int TYPE_SYMPTOM = 112;
    public static int TYPE_NONE_MEDICAL = 113;
    public static int TYPE_DEPARTMENT = 114;
    public static int TYPE_CONSULT = 115;
    /**
     * Type strings compared with GuidanceAllDatas.getType(). UNKNOWN_TYPE shares the NONE_MEDICAL
     * row, and any other value falls back to the first row.
     */
    public static String FIRST_DEFAULT_TYPE = "FIRST_DEFAULT";
    public static String SYMPTOM_TYPE = "SYMPTOM";
    public static String NONE_MEDICAL_TYPE = "NONE_MEDICAL";
    public static String DEPARTMENT_TYPE = "DEPARTMENT";
    public static String UNKNOWN_TYPE = "UNKNOWN";
    public static String CONSULT_CONTENT_TYPE = "CONSULT_CONTENT";
    Context context;
    /**
     * Backs every row. The constructor replaces this empty list with the caller's own list object.
     */
    ArrayList<GuidanceAllDatas> datas = new ArrayList<>();
    /**
     * Read by every listener class at tap time. While it is null, all taps do nothing.
     */
    GuidanceActionListener listener;
    /**
     * Only the value "1" makes first-row binding fill in the tip and greeting texts. It is set
     * through setChoice.
     */
    private String choice;
    private String warningText = "温馨提示：本服务会根据您提供的患者信息为您推荐挂号科室，如有疑问请您手动选择挂号科室。";
    private String greetingText = "HI，我是示例健康AI导诊助手，让我来为您提供智能导诊服务~";

    /**
     * Because datas is the caller's list, populateSymptoms adds the default item to it. An empty
     * list yields one FIRST_DEFAULT row at position 0, while a list of three items gets it
     * appended at position 3.
     */
    public GuidanceAdapter(Context context, ArrayList<GuidanceAllDatas> datas) {
        this.context = context;
        this.datas = datas;
        populateSymptoms();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made for this position's view type. In the first row,
        // slots 1–4 report symptom entries 0–3 of datas.get(position) on tap, and slot 5 calls
        // onOtherSelected instead.
        if (holder instanceof GuidanceViewHolder) {
            // With any other choice the two texts are left untouched, so the view keeps whatever
            // it already shows.
            if (TextUtils.equals("1", choice)) {
                //显示导诊提示语
                ((GuidanceViewHolder) holder).guidanceView1.setText(warningText);
                ((GuidanceViewHolder) holder).guidanceView2.setText(greetingText);
            }
            ((GuidanceViewHolder) holder).symptomView1.setOnClickListener(new FirstSymptomClickListener(this, position));
            ((GuidanceViewHolder) holder).symptomView2.setOnClickListener(new SecondSymptomClickListener(this, position));
            ((GuidanceViewHolder) holder).symptomView3.setOnClickListener(new ThirdSymptomClickListener(this, position));
            ((GuidanceViewHolder) holder).symptomView4.setOnClickListener(new FourthSymptomClickListener(this, position));
            ((GuidanceViewHolder) holder).symptomView5.setOnClickListener(new OtherSymptomClickListener(this));
        } else if (holder instanceof SymptomViewHolder) {
            // The confirm and no-symptom listeners both get this same data object, so its
            // canChoose flag lets only the first of their taps report.
            GuidanceAllDatas data = datas.get(position);
            // Tags are shown from this item's own symptom list. A confirm reports the selected tag
            // indexes, not the Symptoms objects.
            ArrayList symptoms = data.getSymptoms();
            ((SymptomViewHolder) holder).tagLayout.setAdapter(new SymptomTagAdapter(this, symptoms));
            //点击确定
            ((SymptomViewHolder) holder).confirmView.setOnClickListener(new ConfirmSymptomClickListener(this, data, position, holder));
            //点击无症状
            ((SymptomViewHolder) holder).noneView.setOnClickListener(new NoSymptomClickListener(this, data, position));
        } else if (holder instanceof ChooseDepartmentViewHolder) {
            ((ChooseDepartmentViewHolder) holder).chooseDepartmentView.setOnClickListener(new ChooseOtherClickListener(this));
        } else if (holder instanceof GuidanceDepartmentViewHolder) {
            // Department rows show one to three recommendations. Any other count clears the slot
            // texts and listeners, and only the manual link is wired.
            GuidanceAllDatas data = datas.get(position);
            // getDepartmentResult() and its list must be non-null for DEPARTMENT rows, since both
            // are dereferenced here.
            ArrayList<GuidanceAllDatas.DepartmentInfos> departmentInfos = data.getDepartmentResult().getDepartmentInfos();
            // The second and third slots are set visible again in the two- and three-entry
            // branches because a recycled holder may come from a row that hid them.
            if (departmentInfos.size() == 1) {
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setVisibility(View.GONE);
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setVisibility(View.GONE);
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setText(departmentInfos.get(0).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setOnClickListener(new SingleDepartmentClickListener(this, departmentInfos));
            } else if (departmentInfos.size() == 2) {
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setVisibility(View.VISIBLE);
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setVisibility(View.GONE);
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setText(departmentInfos.get(0).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setText(departmentInfos.get(1).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setOnClickListener(new FirstDepartmentClickListener(this, departmentInfos));
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setOnClickListener(new SecondDepartmentClickListener(this, departmentInfos));
            } else if (departmentInfos.size() == 3) {
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setVisibility(View.VISIBLE);
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setVisibility(View.VISIBLE);
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setText(departmentInfos.get(0).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setText(departmentInfos.get(1).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setText(departmentInfos.get(2).getDepartmentName());
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setOnClickListener(new FirstOfThreeDepartmentClickListener(this, departmentInfos));
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setOnClickListener(new SecondOfThreeDepartmentClickListener(this, departmentInfos));
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setOnClickListener(new ThirdOfThreeDepartmentClickListener(this, departmentInfos));
            } else {
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setVisibility(View.GONE);
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setVisibility(View.GONE);
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setText(null);
                ((GuidanceDepartmentViewHolder) holder).firstTextView.setOnClickListener(null);
                ((GuidanceDepartmentViewHolder) holder).secondTextView.setOnClickListener(null);
                ((GuidanceDepartmentViewHolder) holder).thirdTextView.setOnClickListener(null);
            }
            ((GuidanceDepartmentViewHolder) holder).chooseDepartmentView.setOnClickListener(new ChooseDepartmentClickListener(this));
        } else if (holder instanceof ContentViewHolder) {
            // Consult rows show the item's session id string in tv_content.
            GuidanceAllDatas data = datas.get(position);
            ((ContentViewHolder) holder).contentView.setText(data.getSessionId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each code inflates its own layout with no parent and wraps it in the matching holder.
        // NONE_MEDICAL and UNKNOWN items both get ChooseDepartmentViewHolder.
        if (i == TYPE_FIRST) {
            View inflate = View.inflate(context, R.layout.item_guidance1, null);
            return new GuidanceViewHolder(inflate);
        } else if (i == TYPE_SYMPTOM) {
            View inflate = View.inflate(context, R.layout.item_guidance2, null);
            return new SymptomViewHolder(inflate);
        } else if (i == TYPE_NONE_MEDICAL) {
            View inflate = View.inflate(context, R.layout.item_guidance3, null);
            return new ChooseDepartmentViewHolder(inflate);
        } else if (i == TYPE_DEPARTMENT) {
            View inflate = View.inflate(context, R.layout.item_guidance4, null);
            return new GuidanceDepartmentViewHolder(inflate);
        } else if (i == TYPE_CONSULT) {
            View inflate = View.inflate(context, R.layout.item_guidance5, null);
            return new ContentViewHolder(inflate);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item typed "UNKNOWN" returns 113, is built from item_guidance3 and gets
        // only the manual link. A null or unrecognised type fails every TextUtils.equals test and
        // returns 111.
        GuidanceAllDatas data = datas.get(position);
        String type = data.getType();
        if (TextUtils.equals(FIRST_DEFAULT_TYPE, type)) {
            return TYPE_FIRST;
        } else if (TextUtils.equals(SYMPTOM_TYPE, type)) {
            return TYPE_SYMPTOM;
        } else if (TextUtils.equals(NONE_MEDICAL_TYPE, type)) {
            return TYPE_NONE_MEDICAL;
        } else if (TextUtils.equals(DEPARTMENT_TYPE, type)) {
            return TYPE_DEPARTMENT;
        } else if (TextUtils.equals(UNKNOWN_TYPE, type)) {
            return TYPE_NONE_MEDICAL;
        } else if (TextUtils.equals(CONSULT_CONTENT_TYPE, type)) {
            return TYPE_CONSULT;
        }
        return TYPE_FIRST;
    }

    /**
     * Holder for the first row: two tip texts and five tappable slots, looked up once when the
     * holder is created.
     */
    class GuidanceViewHolder extends RecyclerView.ViewHolder {
        private final TextView guidanceView1;
        private final TextView guidanceView2;
        private View symptomView1;
        private View symptomView2;
        private View symptomView3;
        private View symptomView4;
        private View symptomView5;

        public GuidanceViewHolder(View itemView) {
            super(itemView);
            symptomView1 = itemView.findViewById(ViewIds.tv1);
            symptomView2 = itemView.findViewById(ViewIds.tv2);
            symptomView3 = itemView.findViewById(ViewIds.tv3);
            symptomView4 = itemView.findViewById(ViewIds.tv4);
            symptomView5 = itemView.findViewById(ViewIds.tv5);
            guidanceView1 = itemView.findViewById(ViewIds.tv_guidence1);
            guidanceView2 = itemView.findViewById(ViewIds.tv_guidence2);
        }
    }

    /**
     * tagLayout is package-visible because ConfirmSymptomClickListener reads the tag selection
     * through this holder.
     */
    class SymptomViewHolder extends RecyclerView.ViewHolder {
        TagFlowLayout tagLayout;
        private View confirmView;
        private View noneView;

        public SymptomViewHolder(View itemView) {
            super(itemView);
            this.tagLayout = itemView.findViewById(ViewIds.flow_layout);
            this.confirmView = itemView.findViewById(ViewIds.tv_confirm);
            this.noneView = itemView.findViewById(ViewIds.tv_none);
        }
    }

    /**
     * Holder for NONE_MEDICAL and UNKNOWN rows, which offer only the manual department link.
     */
    class ChooseDepartmentViewHolder extends RecyclerView.ViewHolder {
        private View chooseDepartmentView;

        public ChooseDepartmentViewHolder(View itemView) {
            super(itemView);
            this.chooseDepartmentView = itemView.findViewById(ViewIds.tv_choose_department);
        }
    }

    /**
     * Holder for recommendation rows. Its tv1 to tv3 belong to item_guidance4, not to the first
     * row's layout.
     */
    class GuidanceDepartmentViewHolder extends RecyclerView.ViewHolder {
        private TextView firstTextView;
        private TextView secondTextView;
        private TextView thirdTextView;
        private TextView chooseDepartmentView;

        public GuidanceDepartmentViewHolder(View itemView) {
            super(itemView);
            this.firstTextView = itemView.findViewById(ViewIds.tv1);
            this.secondTextView = itemView.findViewById(ViewIds.tv2);
            this.thirdTextView = itemView.findViewById(ViewIds.tv3);
            this.chooseDepartmentView = itemView.findViewById(ViewIds.tv_choose_department);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(ViewIds.tv_content);
        }
    }

    /**
     * Rebinds every row so the new choice takes effect. Switching away from "1" does not clear
     * texts already shown, because binding only writes them when the choice is "1".
     */
    public void setChoice(String option) {
        this.choice = option;
        notifyDataSetChanged();
    }

    /**
     * Builds the FIRST_DEFAULT item with five titled entries in a fixed order. The first-row slots
     * read entries 0–3 by index, so reordering them changes what each slot reports.
     */
    private void populateSymptoms() {
        GuidanceAllDatas data = new GuidanceAllDatas();
        ArrayList<GuidanceAllDatas.Symptoms> symptoms = new ArrayList<>();
        GuidanceAllDatas.Symptoms symptom1 = new GuidanceAllDatas.Symptoms();
        symptom1.setTitle("咳嗽流鼻涕");
        GuidanceAllDatas.Symptoms symptom2 = new GuidanceAllDatas.Symptoms();
        symptom2.setTitle("腹泻消化不良");
        GuidanceAllDatas.Symptoms symptom3 = new GuidanceAllDatas.Symptoms();
        symptom3.setTitle("孕产妇");
        GuidanceAllDatas.Symptoms symptom4 = new GuidanceAllDatas.Symptoms();
        symptom4.setTitle("儿童");
        GuidanceAllDatas.Symptoms symptom5 = new GuidanceAllDatas.Symptoms();
        symptom5.setTitle("手动选择咨询科室");
        symptoms.add(symptom1);
        symptoms.add(symptom2);
        symptoms.add(symptom3);
        symptoms.add(symptom4);
        symptoms.add(symptom5);
        data.setType(FIRST_DEFAULT_TYPE);
        data.setSymptoms(symptoms);
        datas.add(data);
    }

    /**
     * May be called after binding, since every listener looks it up on each tap.
     */
    public void setOnGuidanceActionListener(GuidanceActionListener listener) {
        this.listener = listener;
    }

    /**
     * itemPosition is the row's bind-time position. onSymptomsConfirmed receives the selected tag
     * indexes from a confirm, or null from the no-symptom button.
     */
    public interface GuidanceActionListener {
        void onSymptomsConfirmed(int itemPosition, Set<Integer> selectedSet);

        void onSymptomSelected(int itemPosition, GuidanceAllDatas.Symptoms symptom);

        void onOtherSelected();

        void onDepartmentSelected(GuidanceAllDatas.DepartmentInfos department);
    }
}
