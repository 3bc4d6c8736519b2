/*
 * Binds doctor or department schedule entries to recycler rows and reports taps to a
 * RegisterDoctorFragment. bindDataViewHolder switches each row between a doctor layout and a
 * general clinic layout according to isDoc(). It maps the state code to a label through stateText
 * and, when showTime is set, may replace that label with the booking fee. showTime is fixed at
 * construction and also decides, in each new holder, whether the time line is visible.
 */
package app.registration.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.register2.RegisterDoctorFragment;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.Logger;
import mroom.net.res.registered.GhHisSchemeVo;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;

public class DoctorScheduleAdapter extends ListRecyclerAdapter<YyghYyysVo, DoctorScheduleAdapter.DoctorViewHolder> {
    private RegisterDoctorFragment doctorSelectListener;
    private boolean showTime;
    private Context context;

    public DoctorScheduleAdapter(Context context, boolean showTime, RegisterDoctorFragment doctorSelectListener) {
        this.context = context;
        this.showTime = showTime;
        this.doctorSelectListener = doctorSelectListener;
    }

    /**
     * Looks up the tapped item by position and hands it to the fragment's onDoctorClick, after
     * logging a marker line.
     */
    @Override
    public void dispatchItemClick(View view, int position) {
        Logger.log("--------------");
        YyghYyysVo doctor = items.get(position);
        doctorSelectListener.onDoctorClick(doctor);
    }

    @Override
    protected DoctorViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dept_docs_time, null);
        return new DoctorViewHolder(v);
    }

    @Override
    protected void bindDataViewHolder(DoctorViewHolder holder, int position) {
        YyghYyysVo doctor = items.get(position);
        boolean isDoc = doctor.isDoc();
        String ksxx = doctor.goodat;
        // An empty goodat is shown as "暂未填写". A null yszc becomes an empty string so the type line
        // shows no "null" text.
        if (TextUtils.isEmpty(ksxx)) ksxx = "暂未填写";
        String yszc = doctor.yszc;
        yszc = yszc == null ? "" : yszc;
        // Doctor rows show the doctor name, the department plus title, and the expertise line.
        // Other rows show the department name and the fixed label "普通号", and hide the expertise
        // line.
        if (isDoc) {
            holder.nameTv.setText(doctor.ysxm);
            holder.typeTv.setText(doctor.ksmc + "   " + yszc);
            holder.goodsTv.setText("擅长：" + ksxx);
            holder.goodsTv.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setText(doctor.ksmc);
            holder.typeTv.setText("普通号");
            holder.goodsTv.setVisibility(View.GONE);
        }
        // An empty hospital name is overwritten on the item itself, so the fallback stays in the
        // data object after binding.
        if (TextUtils.isEmpty(doctor.yymc))
            doctor.yymc = "示例诊所";
        holder.hospitalTv.setText(doctor.yymc);

        List<GhHisSchemeVo> schemes = doctor.getDeptSchemeList();
        String state = doctor.getState();
        String content = stateText(state);
        // State "0" is drawn in the darker color. With showTime set, the label becomes the book
        // fee of the first scheme in the first dept scheme group followed by "元", which requires
        // both lists to be non-empty.
        if ("0".equals(state)) {
            if (showTime) {
                content = schemes.get(0).schemeList.get(0).getBookFee() + "元";
            }
            holder.stateTv.setText(content);
            holder.stateTv.setTextColor(0xff666666);
        } else {
            holder.stateTv.setText(content);
            holder.stateTv.setTextColor(0xffaaaaaa);
        }

        List<WsScheme> wsSchemes = doctor.getWsSchemes();
        String schemeTime = "";
        // Only the first WsScheme's time is shown. A null or empty list clears the text, which
        // keeps a recycled holder from showing another doctor's time.
        if (wsSchemes != null && wsSchemes.size() > 0) {
            schemeTime = wsSchemes.get(0).getTime();
        }
        holder.timeTv.setText(schemeTime);

        // The divider is hidden under the last row only.
        int dividerVisibility = position == items.size() - 1 ? View.GONE : View.VISIBLE;
        holder.line1View.setVisibility(dividerVisibility);

        // Non-doctor rows fall back to the department drawable and doctor rows to GenderUtil's
        // default head.
        int defaultDrawable = !isDoc ? DrawableRes.dept_service : GenderUtil.getDocDefaultHead();
        ImageLoader2.loadImage(context, doctor.yszpwjm, defaultDrawable, holder.avatarIv);
    }

    /**
     * Each later test overrides s only when its own code matches. So "0" gives "预约", "1" gives
     * "停诊", "3" gives "已满", and "2", null or any other value give "已结束".
     */
    public String stateText(String state) {
        String s = "0".equals(state) ? "预约" : "已结束";
        s = "1".equals(state) ? "停诊" : s;
        s = "2".equals(state) ? "已结束" : s;
        s = "3".equals(state) ? "已满" : s;
        return s;
    }

    /**
     * Looks up the row's subviews once. The time line's visibility follows the adapter's showTime
     * as read when the holder is built.
     */
    class DoctorViewHolder extends BaseRecyclerAdapter<DoctorScheduleAdapter.DoctorViewHolder>.BaseViewHolder {
        private View makeLayout, lineView, line1View;
        private TextView stateTv, typeTv, timeTv;
        private TextView goodsTv;
        private TextView hospitalTv, nameTv;
        private ImageView avatarIv;

        public DoctorViewHolder(View view) {
            super(view);
            avatarIv = view.findViewById(IdRes.user_iv);
            stateTv = view.findViewById(IdRes.doc_state_tv);
            makeLayout = view.findViewById(IdRes.make_ll);
            nameTv = view.findViewById(IdRes.make_name_tv);
            typeTv = view.findViewById(IdRes.make_type_tv);
            hospitalTv = view.findViewById(IdRes.make_hos_tv);
            goodsTv = view.findViewById(IdRes.make_goods_tv);
            timeTv = view.findViewById(IdRes.make_time_tv);
            lineView = view.findViewById(IdRes.line_v);
            line1View = view.findViewById(IdRes.line_1_v);
            if (showTime) timeTv.setVisibility(View.VISIBLE);
            else timeTv.setVisibility(View.GONE);
        }
    }
}
