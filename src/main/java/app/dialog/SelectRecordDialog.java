/*
 * Bottom-anchored dialog that lists single-line text choices under a title, such as the smoking
 * and drinking questions its methods set. onCreate sizes and positions the window, then initViews
 * wires the RecyclerView, adapter and RecordSelectListener. Each ask method clears the shared
 * options list, refills it and passes it to the adapter. A tap is resolved by position against
 * that same list. The ask methods use titleView and adapter, so they work only after onCreate has
 * run.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;

import app.ui.dialog.BaseDialog;

import app.ui.adapter.BaseRecyclerAdapter.BaseViewHolder;
import app.ui.adapter.ListRecyclerAdapter;

public class SelectRecordDialog extends BaseDialog {

    /**
     * Package-private so RecordSelectListener can look up the tapped option. This one list object
     * is cleared and reused by every ask method.
     */
    List<String> options = new ArrayList<>();
    private TextView titleView, cancelView;;
    private RecyclerView recyclerView;
    private RecordAdapter adapter;
    public SelectRecordDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.dialog_title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        cancelView = (TextView) findViewById(R.id.dialog_calcel_tv);
        // The dialog itself handles the cancel click; its onClick dismisses the dialog.
        cancelView.setOnClickListener(this);

        adapter = new RecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordSelectListener(this));
    }

    public void askSmoking() {
        titleView.setText("请选择是否吸烟");
        options.clear();
        options.add("");
        options.add("");
        adapter.setItems(options);
    }

    public void askSmokingYears() {
        titleView.setText("请选择吸烟年限");
        options.clear();
        options.add("");
        options.add("");
        options.add("");
        adapter.setItems(options);
    }


    public void showBlankOptions() {
        titleView.setText("");
        options.clear();
        options.add("");
        options.add("");
        options.add("");
        adapter.setItems(options);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mmine_select_record);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which makes the sheet full width and only
        // as tall as its rows.
        getWindow().setLayout(-1, -2);
        getWindow().setWindowAnimations(R.style.PopupAnimation);//弹出 dialog 动画
        getWindow().setGravity(Gravity.BOTTOM);
        // Must come after setContentView, because initViews looks up views in the inflated layout.
        initViews();
    }

    public void askDrinking() {
        titleView.setText("请选择是否酗酒");
        options.clear();
        options.add("");
        options.add("");
        adapter.setItems(options);
    }

    public void askDrinkingYears() {
        titleView.setText("请选择嗜酒年限");
        options.clear();
        options.add("");
        options.add("");
        options.add("");
        adapter.setItems(options);
    }

    public void askDrinkingAmount() {
        titleView.setText("");
        options.clear();
        options.add("白酒小于2两/日");
        options.add("");
        options.add("白酒大于5两/日");
        adapter.setItems(options);
    }

    /**
     * Inflates item_dialog_select_record rows and fills each one with the option at its position.
     */
    class RecordAdapter extends ListRecyclerAdapter {

        @Override
        protected BaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(SelectRecordDialog.this.getContext()).inflate(R.layout.item_dialog_select_record, parent, false));
        }

        @Override
        protected void bindDataViewHolder(BaseViewHolder holder, int position) {
            ((RecordViewHolder)holder).textView.setText(options.get(position));
        }
        class RecordViewHolder extends BaseViewHolder {
            TextView textView;
            public RecordViewHolder(View convertView) {
                super(convertView);
                textView = (TextView) convertView.findViewById(R.id.str_text);
            }

        }
    }

}
