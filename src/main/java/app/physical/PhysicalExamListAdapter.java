/*
 * Shows physical-exam records in a RecyclerView with one row layout. Each row shows the patient
 * name and exam date, plus a publish message whose visibility depends on the record's pubStatus.
 * Each bound row gets an ExamItemClickListener that calls back into this adapter's
 * itemClickListener field. Calling setPatientName rebinds every row, because the name is part of
 * each row's text.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

public class PhysicalExamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private ArrayList<PhysicalExaminationListRes.PhysicalExaminationList> items = new ArrayList<>();
	private int selectedPosition = -1;
	/**
	 * Shown in every row until setPatientName replaces it.
	 */
	private String patientName = "张三";
	private Context context;
	Resources resources;

	public PhysicalExamListAdapter(ArrayList<PhysicalExaminationListRes.PhysicalExaminationList> items, Resources resources,Context context) {
		this.items = items;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			// getItemViewType returns 111 for every position, so this case supplies every holder.
			case 111:
				return new ExamViewHolder(View.inflate(context, R.layout.item_physical_list,null));

			default:
				return null;
		}

	}

	@Override
	public int getItemViewType(int position) {
		return 111;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Holders are kept out of the recycle pool, so a row that leaves the screen is not reused
		// for another position.
		holder.setIsRecyclable(false);
		if (holder instanceof ExamViewHolder) {
			PhysicalExaminationListRes.PhysicalExaminationList physicalExaminationList = items.get(position);
			String getExaminationDate = physicalExaminationList.getGetExaminationDate();
			ExamViewHolder examGroupViewHolder = (ExamViewHolder) holder;

			examGroupViewHolder.nameText.setText(patientName + "  |  " +getExaminationDate );
			// For pubStatus "0" the message is shown. For "1" it is hidden with INVISIBLE, which
			// keeps its layout space. Any other value leaves the visibility untouched.
			if(TextUtils.equals(physicalExaminationList.getPubStatus(),"0")){
				examGroupViewHolder.publishText.setText(physicalExaminationList.getPubMessage());
				examGroupViewHolder.publishText.setVisibility(View.VISIBLE);
			}else if (TextUtils.equals(physicalExaminationList.getPubStatus(),"1")){
				examGroupViewHolder.publishText.setVisibility(View.INVISIBLE);
			}
			// The position is captured at bind time, so the callback reports the index as of the
			// last bind.
			examGroupViewHolder.contentView.setOnClickListener(new ExamItemClickListener(this, position));
		}
		
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	/**
	 * Looks up the row's views once, by their ids, when the holder is created.
	 */
	public static class ExamViewHolder extends RecyclerView.ViewHolder {
		private final TextView nameText;
		private final TextView publishText;
		private final View imageView;
		private final View contentView;
		public ExamViewHolder(View itemView) {
			super(itemView);
			nameText = itemView.findViewById(ViewIds.tv_name);
			publishText = itemView.findViewById(ViewIds.tv_publish);
			imageView = itemView.findViewById(ViewIds.iv);
			contentView = itemView.findViewById(ViewIds.content);
		}
	}
	public interface OnExamItemClickListener {
		void onItemClick(int position);
	}
	
	/**
	 * Every row embeds the name, so the whole list is redrawn.
	 */
	public void setPatientName(String patientName) {
		this.patientName = patientName;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Package-private so the click listener classes can read it. When it is null, taps are
	 * ignored.
	 */
	OnExamItemClickListener itemClickListener;
	public void setOnItemClickListener(OnExamItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	
}
