/*
 * Lists examination categories, each row showing the category name and a count line. A tap on the
 * row forwards its position through ExamContentClickListener to the optional ExamContentListener.
 * The count line is the total count followed by "项" and two spaces, with the abnormal count and
 * "项异常" appended only when that count is nonzero; setHighlightedText then colors just the abnormal
 * number. Rows reuse the abnormal-index row layout and its ids.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ExamContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalExaminationRes.AllIndexsContent> data = new ArrayList<PhysicalExaminationRes.AllIndexsContent>();
    private int selectedIndex = -1;
    /**
     * Package-private so ExamContentClickListener can read it when clicked; null means taps are
     * ignored.
     */
    ExamContentListener listener;
    Resources resources;

    private Context context;

    public interface ExamContentListener {
        void onItemClick(int position);
    }

    public ExamContentAdapter(ArrayList<PhysicalExaminationRes.AllIndexsContent> items, Resources resources, Context context) {
        data = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (holder).setIsRecyclable(false);
        if (holder instanceof ExamContentViewHolder) {
            PhysicalExaminationRes.AllIndexsContent indexsContent = data.get(position);
            String name = indexsContent.getIndexName();
            ((ExamContentViewHolder) holder).nameText.setText(name);
            int abnormalCount = indexsContent.getAbnormalCount();
            // Its length is where the highlight starts, so the two trailing spaces count: a total
            // of 12 gives "12项  ", length 5.
            String basicStr = indexsContent.getTotalCount() + "项  ";
            // With no abnormal entries only the total is shown, uncolored.
            if(abnormalCount == 0){
                ((ExamContentViewHolder) holder).numberText.setText(basicStr);
            }else{
                // E.g. total 12 and abnormal 3 give the text "12项  3项异常", and the span covers
                // index 5 to 6, the "3".
                setHighlightedText(basicStr, basicStr + abnormalCount + "项异常",  abnormalCount + "", ((ExamContentViewHolder) holder).numberText);
            }

            ((ExamContentViewHolder) holder).container.setOnClickListener(new ExamContentClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Same layout as AbnormalIndexAdapter, so the holder looks up tv_name, tv_number and
            // rl_abnormal.
            return new ExamContentViewHolder(View.inflate(context, R.layout.item_physical_abnormal, null));
        }
        return null;
    }

    /**
     * 设置高亮显示的文本。
     *
     * @param basicStr        基础字符串，高亮从其末尾开始。
     * @param wholeString     完整的字符串。
     * @param highlightedText 需要高亮显示的文本。
     * @param textView        要设置文本的TextView。
     */
    private void setHighlightedText(String basicStr, String wholeString, String highlightedText, TextView textView) {
        SpannableString spannableString = new SpannableString(wholeString);
        // The span runs from the end of basicStr for the length of highlightedText, and
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored. highlightedText must
        // begin exactly where basicStr ends in wholeString, or other characters get colored.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4081")), basicStr.length(), basicStr.length() + highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static class ExamContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView numberText;
        private final View container;

        /**
         * Constructor for "normal" list items.
         */
        public ExamContentViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            numberText = (TextView) itemView.findViewById(ViewIds.tv_number);
            container = itemView.findViewById(ViewIds.rl_abnormal);
        }
    }

    public void setListener(ExamContentListener listener) {
        this.listener = listener;
    }


}
