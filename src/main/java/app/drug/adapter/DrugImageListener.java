/*
 * Passes a tap on an image slot in one evaluation row to DrugEvaluateAdapter's imageTypeListener,
 * along with the row position and the row's imagesLayout, then records that row as the adapter's
 * selectedPosition.
 */
package app.drug.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.ui.view.DrugImagesLayout;

/**
 * 监听点击更换的图片的位置
 */
class DrugImageListener implements DrugImagesLayout.OnImageTypeListener {
    final DrugEvaluateAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    DrugImageListener(DrugEvaluateAdapter drugEvaluateAdapter, int itemPosition, RecyclerView.ViewHolder viewHolder) {
        adapter = drugEvaluateAdapter;
        position = itemPosition;
        holder = viewHolder;
    }

    @Override
    public void onImageType(int position) {
        // The parameter shadows the field: this.position is the evaluation row, and position is
        // the tapped image slot.
        if (adapter.imageTypeListener != null) {
            adapter.imageTypeListener.onImageTypeChanged(this.position, position, ((DrugEvaluateAdapter.EvaluateViewHolder) holder).imagesLayout);
        }
        adapter.selectedPosition = this.position;
    }
}
