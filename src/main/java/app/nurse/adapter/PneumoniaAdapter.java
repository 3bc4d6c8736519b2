/*
 * Shows a list of questions, each with a title and, unless its answer type is "text", a nested
 * list of choices driven by a fresh ChoiceAdapter. A choice tap in the nested adapter is forwarded
 * to this adapter's OnAnswerChangeListener together with the outer question's position. The
 * read-only flag is passed down to each nested adapter on bind, and setReadOnly rebinds every row
 * so new nested adapters pick it up.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import modulebase.net.res.PneumoniaRes;

public class PneumoniaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
    private int selectedPosition = -1;
    OnAnswerChangeListener listener;
    private boolean readOnly = false;

    private Context context;
    Resources resources;

    public PneumoniaAdapter(ArrayList<PneumoniaRes.PneumoniaQuestion> questions, Resources resources, Context context) {
        this.questions = questions;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new PneumoniaViewHolder(View.inflate(context, R.layout.item_pneumonia_father, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PneumoniaViewHolder) {
            final PneumoniaRes.PneumoniaQuestion question = questions.get(position);
            String answerType = question.getAnswerType();
            PneumoniaViewHolder viewHolder = ((PneumoniaViewHolder) holder);
            viewHolder.titleView.setText(question.getTitle());

            // A "text" question only hides the choice list, so its row shows just the title.
            if (TextUtils.equals("text", answerType)) {
                viewHolder.choiceList.setVisibility(View.GONE);

            } else {
                viewHolder.choiceList.setVisibility(View.VISIBLE);

                // A new layout manager and ChoiceAdapter are built on every bind, so nested state
                // lasts only until the row is bound again.
                viewHolder.choiceList.setLayoutManager(new LinearLayoutManager(context));
                ChoiceAdapter adapter = new ChoiceAdapter(question.getAnswerList(), resources, context);
                viewHolder.choiceList.setAdapter(adapter);
                adapter.setReadOnly(readOnly);
                String answer = question.getAnswer();
                // An empty or null saved answer skips setSelectedValue, leaving no choice checked.
                if (!TextUtils.isEmpty(answer)){
                    adapter.setSelectedValue(answer);
                }
                // The inner add flag is dropped: a tap on the second choice "B" of the question at
                // position 3 reaches onAnswerChanged(3, 1, "B"), with position captured when the
                // row was bound.
                adapter.setListener(new ChoiceAdapter.OnChoiceChangeListener() {
                    @Override
                    public void onChoiceChanged(int pos, String content, boolean add) {
                        if (listener != null) {
                            listener.onAnswerChanged(position, pos, content);
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebinding rebuilds each nested ChoiceAdapter, which is how a new flag reaches the choice
     * buttons.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }



    public void setListener(OnAnswerChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAnswerChangeListener {
        void onAnswerChanged(int questionPosition, int choicePosition, String content);
    }

    public static class PneumoniaViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView choiceList;

        public PneumoniaViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(ViewIds.tv_create_time);
            choiceList = (RecyclerView) view.findViewById(ViewIds.rc_sun);

        }
    }

    /**
     * A single row type, so onCreateViewHolder always takes its 111 case.
     */
    @Override
    public int getItemViewType(int i) {
        return 111;
    }
}
