/*
 * Renders each MedicalDoc in the list into a reusable row showing name, score, picture-consult
 * price, department and title, hospital, skills, average reply time and avatar. createView
 * inflates the row layout once and keeps a DoctorViewHolder in the view's tag. A recycled row gets
 * its holder back from that tag, and every field is then refilled from items at the given
 * position.
 */
package app.medical.adapter;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.medical.MedicalDoc;

public class MedicalDoctorAdapter extends SimpleListAdapter<MedicalDoc> {

    /**
     * Used only for the image loader; inflation takes the parent's context instead.
     */
    private Context context;

    public MedicalDoctorAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        DoctorViewHolder holder;
        if (null == convertView) {
            // Inflated with a null parent, so the root layout params in the XML are not applied to
            // the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical_doc, null);
            holder = new DoctorViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }

        MedicalDoc item = items.get(position);
        holder.name.setText(item.docName);

        // A null or empty score shows the no-rating text; otherwise the 分 suffix is appended, so
        // "4.8" becomes "4.8分".
        String text1 = !TextUtils.isEmpty(item.docScoure) ? item.docScoure + "分" : "暂无评分";
        holder.evaluate.setText(text1);

        String consultCanReplyNumber = item.consultCanReplyNumber;
        // A missing or unparsable count falls back to 0, which drops the per-reply suffix: price
        // "10" with count 5 gives "10元/5条", and with count 0 gives "10元".
        int count = NumberUtil.parseInt(consultCanReplyNumber, 0);
        String text3 = count > 0 ? "/" + count + "条" : "";
        Spanned priceText = SpanUtil.getColorSpanned(new String[]{"", ""}, new String[]{item.getPicConsultPrice(), "元" + text3});
        holder.price.setText(priceText);


        holder.title.setText(item.deptName + "   " + item.docTitle);
        holder.hospital.setText(item.hosName);
        holder.skill.setText(item.docSkill);

        String averageReplyTime = item.averageReplyTime;
        // A null reply time becomes empty so the label never reads "null", and an empty time hides
        // the whole line.
        averageReplyTime = averageReplyTime == null ? "" : averageReplyTime;
        holder.replyTime.setText("平均响应时间:" + averageReplyTime);
        holder.replyTime.setVisibility(TextUtils.isEmpty(averageReplyTime) ? View.GONE : View.VISIBLE);

        // Gender picks the default head resource that is handed to the loader together with the
        // avatar URL.
        int headRes = GenderUtil.getDocHeadRes(item.docGender);
        ImageLoader2.loadImage(context, item.docAvatar, headRes, holder.avatar);

        return convertView;
    }

    /**
     * Caches the row's views once per inflated row, so reused rows skip every findViewById lookup.
     */
    class DoctorViewHolder {
        private ImageView avatar;
        private TextView name;
        private TextView evaluate;
        private TextView price;
        private TextView title;
        private TextView hospital;
        private TextView skill;
        private TextView replyTime;

        DoctorViewHolder(View rootView) {
            avatar = rootView.findViewById(R.id.doc_iv);
            name = rootView.findViewById(R.id.doc_name_tv);
            evaluate = rootView.findViewById(R.id.doc_evaluate_tv);
            price = rootView.findViewById(R.id.doc_price_tv);
            title = rootView.findViewById(R.id.doc_title_tv);
            hospital = rootView.findViewById(R.id.doc_hos_tv);
            skill = rootView.findViewById(R.id.doc_sc_tv);
            replyTime = rootView.findViewById(R.id.doc_time_tv);
        }
    }
}
