/*
 * Lists doctors in a RecyclerView and shows each name, or fixed placeholder text when the name is
 * empty. The selected row is coloured red and the rest dark. Clicks on each row's check view go
 * through DocClickListener to the OnItemClickListener registered with setOnItemClickListener. The
 * highlight moves only when the caller passes a new index to setSelectedPosition, which rebinds
 * all rows.
 */
package app.choose.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<GetDocListRes.DocObj> docs = new ArrayList<>();
  private RecyclerView recyclerView;
  private Context context;
  Resources resources;
  OnItemClickListener listener;
  /**
   * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
   */
  private int selectedPosition = -1;

  public DoctorAdapter(
      ArrayList<GetDocListRes.DocObj> docs, Resources res,
      Context context, RecyclerView recyclerView) {
    this.docs = docs;
    this.context = context;
    this.resources = res;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    if (type == 111) {
      // Inflating against the parent without attaching it leaves RecyclerView to add the view
      // itself.
      View view = LayoutInflater.from(context)
          .inflate(R.layout.item_choose_doc, viewGroup, false);
      return new DoctorViewHolder(view);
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
    if (viewHolder instanceof DoctorViewHolder) {
      String name = docs.get(position).docname;
      // An empty or null docname shows the fixed placeholder instead, so every row gets a label.
      if (!TextUtils.isEmpty(name)) {
        ((DoctorViewHolder) viewHolder).nameView.setText(name);
      } else {
        ((DoctorViewHolder) viewHolder).nameView.setText("普通号");
      }

      // Selection shows only through the name colour. The click listener is attached to checkView,
      // not to nameView as in the department list.
      if (position == selectedPosition) {
        ((DoctorViewHolder) viewHolder).nameView.setTextColor(
            ContextCompat.getColor(context, ColorRes.colorRed_c8));
      } else {
        ((DoctorViewHolder) viewHolder).nameView.setTextColor(
            ContextCompat.getColor(context, ColorRes.black33));
      }
      ((DoctorViewHolder) viewHolder).checkView
          .setOnClickListener(new DocClickListener(this, position));

    }
  }

  @Override
  public int getItemCount() {
    return docs.size();
  }

  /**
   * Rebinds every visible row with the new colour; passing -1 clears the highlight.
   */
  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public static class DoctorViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    private final TextView checkView;

    public DoctorViewHolder(View view) {
      super(view);
      nameView = view.findViewById(IdRes.tv_name);
      checkView = view.findViewById(IdRes.tv_check);
    }
  }

  public interface OnItemClickListener {

    void onItemClick(int position);

  }
}
