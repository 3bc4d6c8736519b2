/*
 * Lists question-and-answer entries, binding each entry's question, answer and answer time to one
 * row. The adapter keeps the caller's list by reference and reports its size as the row count, so
 * changes to that list appear after the caller notifies the adapter. All rows share view type 111,
 * the only type onCreateViewHolder inflates.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

public class DrugQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;

    private ArrayList<DrugDetailsRes.DetailsRes.QaDetails.QaDetailsList> qaList = new ArrayList<>();
    private int pageCount = 0;

    public DrugQaAdapter(ArrayList<DrugDetailsRes.DetailsRes.QaDetails.QaDetailsList> store, Resources resources, Context context) {
        this.qaList = store;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QaHolder) {
            // The position indexes the list directly because there are no header or footer rows to
            // offset it.
            DrugDetailsRes.DetailsRes.QaDetails.QaDetailsList qaItem = qaList.get(position);
            ((QaHolder) holder).questionView.setText(qaItem.getQuestion());
            ((QaHolder) holder).answerView.setText(qaItem.getAnswer());
            ((QaHolder) holder).timeView.setText(qaItem.getAnswerTime());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            // No parent is passed, so RecyclerView attaches the inflated view later.
            View view = View.inflate(context, R.layout.item_drug_qa, null);
            return new QaHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public int getItemCount() {
        return qaList.size();
    }

    public static class QaHolder extends RecyclerView.ViewHolder {
        private TextView questionView;
        private TextView answerView;
        private TextView timeView;

        public QaHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tv_question);
            answerView = itemView.findViewById(R.id.tv_answer);
            // The answer time goes into the view whose id is tv_date.
            timeView = itemView.findViewById(R.id.tv_date);
        }
    }

}
