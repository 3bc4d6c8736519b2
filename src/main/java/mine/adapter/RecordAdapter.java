/*
 * Lists medical records, each showing its formatted time, its content text and a four-column grid
 * of attachment images. Each row holder builds its own AttachmentAdapter and non-scrolling grid
 * once, then reuses them on rebinding. removeRecord and insertRecordSorted edit the shared item
 * list in place and refresh the whole list. The latter keeps records ordered newest first by
 * medical time.
 */
package mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import lib.common.base.util.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import mmine.net.res.record.RecordDetailsRes;
import mmine.net.res.record.RecordVoRes;
import mmine.ui.view.UntouchRecycleView;

import modulebase.net.res.loading.AttaRes;

public class RecordAdapter extends ListRecyclerAdapter<RecordVoRes, RecordAdapter.RecordViewHolder> {
    private Activity activity;

    public RecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * index must lie within items; the whole list is refreshed rather than a single removal being
     * notified.
     */
    public void removeRecord(int index){
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Replaces the record at index with recordVo and places it so medical times stay descending;
     * the old entry is removed first so it is not compared with itself. Example: times [9, 7, 4],
     * index 2 replaced by time 8: removal gives [9, 7], 8 >= 9 fails, 8 >= 7 succeeds, giving [9,
     * 8, 7]. On equal times the new record goes before the existing one.
     */
    public void insertRecordSorted(int index, RecordVoRes recordVo) {
        items.remove(index);
        long date = recordVo.medicalHistory.getMedicalTime().getTime();
        boolean isAdd = false;
        // size is read after the removal, and the loop exits right after inserting, so the list
        // growing during iteration does no harm.
        int size = items.size();
        for (int n = 0; n < size; n++) {
            RecordVoRes timeRecordVo = items.get(n);
            long time = timeRecordVo.medicalHistory.getMedicalTime().getTime();
            if (date >= time) {
                items.add(n, recordVo);
                isAdd = true;
                break;
            }
        }

        //只有所有都小时，才直接追加到后边
        if (!isAdd) {
            items.add(recordVo);
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecordViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecordViewHolder holder, int position) {

        RecordVoRes recordVo = items.get(position);
        RecordDetailsRes recordBase = recordVo.medicalHistory;
        holder.dateView.setText(DateUtil.format(recordBase.getMedicalTime(), DateUtil.DATE_TIME_FORMAT));
        holder.contentView.setText(recordBase.medContent);
        holder.bindAttachments(recordVo.attaList);
    }

    class RecordViewHolder extends BaseRecyclerAdapter<RecordAdapter.RecordViewHolder>.BaseViewHolder {
        private TextView dateView, contentView;
        private UntouchRecycleView recyclerView;
        private AttachmentAdapter detailAdapter;

        public RecordViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_tv);
            contentView = itemView.findViewById(R.id.record_context_tv);
            recyclerView = itemView.findViewById(R.id.rv);
        }

        public void bindAttachments(List<AttaRes> playUrls) {
            if (detailAdapter == null) {
                detailAdapter = new AttachmentAdapter(activity);

                //这里使用自定义的LayoutManager
                recyclerView.setLayoutManager(new NonScrollingGridLayoutManager(activity, 4));

                //所有图片，都可以点击
                detailAdapter.setClickEnabled(true);
                recyclerView.setAdapter(detailAdapter);
            }

            // A null list is treated as empty, so the grid is hidden.
            if (playUrls==null){
                playUrls=new ArrayList<>();
            }

            // When the list is empty, the old items stay in detailAdapter but the grid is hidden,
            // so a reused holder shows nothing stale.
            if (playUrls.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                detailAdapter.setItems(playUrls);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
