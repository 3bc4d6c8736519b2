/*
 * Shows department names in a RecyclerView and highlights one selected row. Each bind sets the
 * name and picks green or black text by comparing the row with selectedPosition. It then attaches
 * an ItemClickListener that carries the row index back to the OnItemClickListener set by the
 * caller. A click does not move the highlight; the caller does that through setSelectedPosition,
 * which rebinds every row.
 */
package app.choose.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mroom.net.res.drug_person.GetDocListRes;

import app.resource2.ColorRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<GetDocListRes.DepartmentObj> departments = new ArrayList<>();
  private RecyclerView recyclerView;
  private Context context;
  Resources resources;
  OnItemClickListener listener;
  /**
   * Starts at 0, so the first department is highlighted before any selection is made, unlike the
   * doctor list, which starts at -1.
   */
  private int selectedPosition = 0;

  public DepartmentAdapter(
      ArrayList<GetDocListRes.DepartmentObj> departments, Resources res,
      Context context, RecyclerView recyclerView) {
    this.departments = departments;
    this.context = context;
    this.resources = res;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    // getItemViewType returns 111 for every row, so this branch always builds the holder.
    if (type == 111) {
      View view = View.inflate(context, R.layout.item_choose_department111, null);
      return new DepartmentViewHolder(view);
    }
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    return 111;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    viewHolder.setIsRecyclable(false);
    if (viewHolder instanceof DepartmentViewHolder) {
      String label = departments.get(position).deptname;
      // An empty or null name skips setText, so the view keeps the text it already has.
      if (!TextUtils.isEmpty(label)) {
        ((DepartmentViewHolder) viewHolder).nameView.setText(label + "");
      }
      // Only the row equal to selectedPosition turns green; with a value such as -1 or one past
      // the end, every row stays black.
      if (position == selectedPosition) {
        ((DepartmentViewHolder) viewHolder).nameView.setTextColor(
            ContextCompat.getColor(context, ColorRes.green_1a));
      } else {
        ((DepartmentViewHolder) viewHolder).nameView.setTextColor(
            ContextCompat.getColor(context, ColorRes.black_68));
      }
      ((DepartmentViewHolder) viewHolder).nameView
          .setOnClickListener(new ItemClickListener(this, position));

    }
  }

  @Override
  public int getItemCount() {
    return departments.size();
  }

  /**
   * Rebinds the whole list so that the old row loses the highlight and the new row gains it.
   */
  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }


  public int getSelectedPosition() {
    return selectedPosition;
  }

  public static class DepartmentViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;

    public DepartmentViewHolder(View view) {
      super(view);
      nameView = view.findViewById(IdRes.tv_namesss);
    }
  }

  public interface OnItemClickListener {

    void onItemClick(int position);

  }
}
