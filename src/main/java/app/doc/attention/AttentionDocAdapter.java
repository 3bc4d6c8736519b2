/*
 * Binds a list of followed doctors (SysDocVo items) into item_doc_attention rows, reusing each
 * row's view holder through the view tag. createView fills in the doctor's name, department with
 * title, hospital and skill text. It then shows either the score tag or its empty placeholder,
 * packs the enabled consultation services into four icon slots, and shows the average reply time
 * only when one is present. removeDocById edits the same items list that createView reads by
 * position.
 */
package app.doc.attention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.tools.android.data.format.NumberUtil;
import lib.tools.android.view.text.ArrowAnimator;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;

import modulebase.net.res.doc.DocRes;

import dranodor.net.res.docs.SysDocVo;

public class AttentionDocAdapter extends SimpleListAdapter<SysDocVo>{

    /**
     * Label and icon for each service, indexed the same way as the boolean array from getServices;
     * both arrays hold four entries, so that array must not be longer than four.
     */
    private String[] serviceTexts={"","","",""};
    private int[] serviceIcons={DrawableIds.doc_serve_pic,DrawableIds.doc_serve_pic,DrawableIds.doc_serve_plus,DrawableIds.doc_serve_phone};
    private Context context;

    public AttentionDocAdapter(Context context) {
        this.context=context;
    }

    /**
     * Walks items in order and removes only the first entry whose userDocVO id equals the given
     * id. Stopping right after remove also avoids reading an index whose elements have just
     * shifted. id must be non-null because equals is called on it.
     */
    public void removeDocById(String id)
    {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).userDocVO.id))
            {
                items.remove(i);
                break;
            }
        }
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        AttentionDocViewHolder holder;
        // A new row is inflated and its holder stored as the tag only once; a recycled row reuses
        // that holder, so the findViewById lookups run only at creation.
        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_attention,null);
            holder=new AttentionDocViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (AttentionDocViewHolder) convertView.getTag();
        }
        SysDocVo item= items.get(position);
        DocRes docRes=item.userDocVO;
        holder.nameTv.setText(docRes.docName);
        holder.deptTv.setText(item.userDocVO.deptName+"    "+item.userDocVO.docTitle);
        holder.hosTv.setText(docRes.hosName);
        holder.msgTv.setText(docRes.docSkill);

        // The score string is parsed with 0 passed as the fallback, and anything at or below zero
        // shows the empty-tag view instead: "4.8" shows 4.8 in the tag, while "0" shows the
        // placeholder. Both branches set both visibilities because a recycled row may still carry
        // the other state.
        double mark = NumberUtil.parseDouble(docRes.docScoure,0d);
        if (mark<=0)
        {
            holder.tagTv.setVisibility(View.GONE);
            holder.tagEmptyTv.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tagTv.setText(docRes.docScoure+"");
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagEmptyTv.setVisibility(View.GONE);
        }

        //设置开通的咨询
        TextView[] serviceTvs=holder.serviceViews;
        boolean[] services=item.getServices();
        int count=0;
        // Enabled services are packed to the front. With services {false, true, false, true}, slot
        // 0 gets icon 1, slot 1 gets icon 3, and count ends at 2.
        for (int i = 0; i < services.length; i++) {
            if (services[i]){
                ArrowAnimator.setTextDrawable(context,serviceTvs[count],serviceIcons[i],serviceTexts[i],0);
                serviceTvs[count].setVisibility(View.VISIBLE);
                count++;
            }
        }
        // Leftover slots become INVISIBLE and so keep their space; they must be reset here because
        // a recycled row may still show an earlier doctor's services. The whole service row is
        // GONE only when count is 0.
        for (int i = count; i < serviceTvs.length; i++) {
            serviceTvs[i].setVisibility(View.INVISIBLE);
        }
        holder.serviceLayout.setVisibility(count==0?View.GONE:View.VISIBLE);

        String time=item.averageReplyTime;
        holder.timeTv.setText("平均响应时间"+time);
        // The prefix is concatenated even when time is null or empty, but in that case the view is
        // hidden.
        holder.timeTv.setVisibility(TextUtils.isEmpty(time)?View.GONE:View.VISIBLE);

        ImageLoader2.loadImage(parent.getContext(),item.userDocVO.docAvatar,GenderUtil.getDocHeadRes(item.userDocVO.docGender),holder.avatar);

        return convertView;
    }

    class AttentionDocViewHolder{

        private ImageView avatar;
        private TextView nameTv;
        private TextView tagTv;
        private TextView tagEmptyTv;
        private TextView deptTv;
        private TextView hosTv;
        private TextView msgTv;
        private LinearLayout serviceLayout;
        private TextView[] serviceViews=new TextView[4];

        private TextView timeTv;

        /**
         * Each child is looked up once per row view; serviceViews slots 0 to 3 map in order to the
         * four service ids, matching the four-entry icon array.
         */
        AttentionDocViewHolder(View view){
            avatar= view.findViewById(ViewIds.doc_iv);
            nameTv= view.findViewById(ViewIds.doc_name_tv);
            tagTv= view.findViewById(ViewIds.doc_tag_tv);
            tagEmptyTv=view.findViewById(ViewIds.doc_tag_empty_tv);
            deptTv= view.findViewById(ViewIds.doc_dept_tv);
            hosTv= view.findViewById(ViewIds.doc_hos_tv);
            msgTv= view.findViewById(ViewIds.doc_msg_tv);
            serviceLayout= view.findViewById(ViewIds.doc_serve_ll);
            serviceViews[0]= view.findViewById(ViewIds.doc_serve_1_tv);
            serviceViews[1]= view.findViewById(ViewIds.doc_serve_2_tv);
            serviceViews[2]= view.findViewById(ViewIds.doc_serve_3_tv);
            serviceViews[3]= view.findViewById(ViewIds.doc_serve_4_tv);

            timeTv= view.findViewById(ViewIds.doc_time_tv);
        }
    }
}
