/*
 * Binds evaluation entries (EvaluateRes items) into mdoc_item_grade rows, creating a holder once
 * per row view and keeping it in the view tag. Each row shows the comment's score on a rating bar,
 * its source text, content and creation time, plus the patient's name hint and avatar.
 */
package app.doc.grade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;

import modulebase.net.res.pat.UserPat;

import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.SysComment;

public class GradeAdapter extends SimpleListAdapter<EvaluateRes>{


    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {

        GradeViewHolder holder;

        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.mdoc_item_grade,null);
            holder=new GradeViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (GradeViewHolder) convertView.getTag();
        }
        EvaluateRes item= items.get(position);

        // Both sysComment and userPat are dereferenced without checks below, so every item must
        // carry both.
        SysComment sysComment=item.sysComment;
        UserPat pat=item.userPat;

        // The score string becomes the star rating, with 0f passed as the fallback; a score of
        // "4.5" sets four and a half stars.
        float rating = NumberUtil.toFloat(sysComment.score,0f);
        holder.ratingBar.setRating(rating);
        holder.sourceTv.setText(sysComment.getModuleDiyStr());
        holder.contentTv.setText(sysComment.content);
        String time= DateUtil.format(sysComment.createTime);
        // The formatted time is prefixed with a spaced vertical bar as a separator.
        holder.timeTv.setText("    |    "+time);
        holder.nameTv.setText(pat.getPatNameHint());
        ImageLoader2.loadImage(parent.getContext(),pat.patAvatar,GenderUtil.getPatHeadRes(pat.patGender),holder.headIv);
        return convertView;
    }

    class GradeViewHolder{

        RatingBar ratingBar;
        TextView sourceTv;
        TextView contentTv;
        TextView timeTv;
        ImageView headIv;
        TextView nameTv;

        GradeViewHolder(View view){
            ratingBar= view.findViewById(ViewIds.grade_rb);
            sourceTv= view.findViewById(ViewIds.grade_source_tv);
            contentTv= view.findViewById(ViewIds.grade_context_tv);
            timeTv= view.findViewById(ViewIds.grade_time_tv);
            headIv= view.findViewById(ViewIds.pat_head_iv);
            nameTv= view.findViewById(ViewIds.pat_name_iv);
        }
    }
}
