/*
 * Lists consultations in a ListView-style adapter. Each row shows department and illness tags, the
 * question text, like and view counts, and the answering doctor when one is attached. createView
 * inflates or reuses a row and delegates the filling to bindConsult. updateConsultStats patches
 * one item's counts by id and redraws the list, so changes made on a detail screen can be
 * reflected without reloading.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.view.images.ImagesLayout;

import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.ConsultInfoDTO;
import dranodor.net.res.consult1.ConsultPraiseRecord;

import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.util.text.format.SpanUtil;
import app.util.GenderUtil;

public class ConsultAdapter extends SimpleListAdapter<ConsultInfoDTO> {
	
	/**
	 * Also used for image loading, where it is cast to Activity.
	 */
	private Context context;
	
	public ConsultAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * An unknown id returns without any change. isZan true attaches a new praise record. isZan
	 * false leaves any existing record, so this call cannot clear a like.
	 */
	public void updateConsultStats(String id, String see, String zan, boolean isZan) {
		int position = findPositionById(id);
		if (position < 0) return;
		ConsultInfoDTO consultListDTO = items.get(position);
		ConsultInfo consultInfo = consultListDTO.consultInfo;
		consultInfo.readCount = see;
		consultInfo.praiseCount = zan;
		if (isZan) {
			consultListDTO.praiseRecord = new ConsultPraiseRecord();
		}
		this.notifyDataSetChanged();
	}
		
	/**
	 * A linear scan that returns the first match, or -1. A null id throws NullPointerException as
	 * soon as the list is non-empty.
	 */
	private int findPositionById(String id) {
		for (int i = 0; i < items.size(); i++) {
			if (id.equals(items.get(i).consultInfo.id)) return i;
		}
		return -1;
	}
	
	@Override
	protected View createView(int i, View convertView, ViewGroup viewGroup) {
		ConsultViewHolder consultViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consult2, null);
			consultViewHolder = new ConsultViewHolder(convertView);
			// Set only once at creation, because bindConsult never changes the line limit.
			consultViewHolder.contentText.setMaxLines(2);
			convertView.setTag(consultViewHolder);
		}
		else{
			consultViewHolder = (ConsultViewHolder) convertView.getTag();
		}
		bindConsult(consultViewHolder, i);
		return convertView;
	}


	@Override
	protected void onItemMoved(int fromPosition, int toPosition) {
		ConsultInfoDTO consult = items.get(fromPosition);
		consult.getConsultId();

	}


	/**
	 * Every view's visibility is set on each call, because a reused row may carry state from a
	 * different consultation.
	 */
	public void bindConsult(ConsultViewHolder holder, int i) {
		ConsultInfoDTO consultListDTO = items.get(i);
		ConsultInfo consult = consultListDTO.consultInfo;
		DocRes docInfo = consultListDTO.userDocVo;
		
		holder.tag1Text.setVisibility(View.GONE);
		holder.tag2Text.setVisibility(View.GONE);
		// With no doctor, the tag text is cleared to null rather than keeping the previous row's
		// department.
		holder.tag3Text.setText(docInfo == null ? null : docInfo.deptName);
		
		String illness = consult.getIllnessName();
		// An empty or null illness name hides the tag entirely.
		int v = TextUtils.isEmpty(illness) ? View.GONE : View.VISIBLE;
		holder.tag4Text.setText(illness);
		holder.tag4Text.setVisibility(v);
		
		holder.priceText.setVisibility(View.GONE);
				
		String see = consult.getReadCount();
		String zan = consult.getPraiseCount();
		boolean isZan = consultListDTO.isPraise();
		holder.zanText.setText(zan);
		holder.seeText.setText("看过 " + see);
		
		holder.timeText.setVisibility(View.GONE);
		
		holder.zanText.setVisibility(View.VISIBLE);
		// The selected state follows isPraise, so the like view's appearance tracks whether the
		// user has liked the item.
		holder.zanText.setSelected(isZan);
		holder.seeText.setVisibility(View.VISIBLE);
		
		holder.contentText.setText(consult.consultContent);
		holder.imagesLayout.setVisibility(View.GONE);
		
		// With no doctor attached, both the avatar and the name line are hidden.
		if (docInfo == null) {
			holder.docAvatar.setVisibility(View.GONE);
			holder.docNameText.setVisibility(View.GONE);
		} else {
			String docName = docInfo.docName;
			// Builds two-color text: the doctor's name first, followed by a fixed suffix in grey.
			Spanned responseText = SpanUtil.getColorSpanned(new String[]{"#3d9bff", "#999999"}, new String[]{docName, "\u56de\u7b54"});
			// The context is cast to Activity here, so an adapter built with a non-Activity
			// context throws ClassCastException for any row that has a doctor.
			ImageLoader2.loadImage((Activity)context, docInfo.docAvatar, GenderUtil.getDocHeadRes(docInfo.docGender), holder.docAvatar);
			holder.docNameText.setText(responseText);
			holder.docAvatar.setVisibility(View.VISIBLE);
			holder.docNameText.setVisibility(View.VISIBLE);
		}
		
	}
	
	public ConsultItemListener consultClickListener;
	public void setOnConsultClickListener(ConsultItemListener consultClickListener) {
		this.consultClickListener = consultClickListener;
	}
	
	public interface ConsultItemListener {
	}
	
	/**
	 * Holds every view of one row, looked up once when the row is inflated.
	 */
	class ConsultViewHolder{
		private View spaceView;//space_view
		private TextView priceText;//consult_price_tv
		private TextView unreadText;//consult_unread_tv
		private TextView tag1Text;//tag_1_tv
		private TextView tag2Text;//tag_2_tv
		private TextView tag3Text;//tag_3_tv
		private TextView tag4Text;//tag_4_tv
		private TextView contentText;//consult_text_tv
		private ImagesLayout imagesLayout;//consult_imsge_tv
		private ImageView docAvatar;//doc_response_head_iv
		private TextView docNameText;//doc_response_name_iv
		private TextView timeText;//consult_time_tv
		private TextView zanText;//consult_zan_tv
		private TextView seeText;//consult_see_tv
		
		public ConsultViewHolder(View view){
			spaceView = view.findViewById(ViewIds.space_view);
			priceText = view.findViewById(ViewIds.consult_price_tv);
			unreadText = view.findViewById(ViewIds.consult_unread_tv);
			tag1Text = view.findViewById(ViewIds.tag_1_tv);
			tag2Text = view.findViewById(ViewIds.tag_2_tv);
			tag3Text = view.findViewById(ViewIds.tag_3_tv);
			tag4Text = view.findViewById(ViewIds.tag_4_tv);
			contentText = view.findViewById(ViewIds.consult_text_tv);
			imagesLayout = view.findViewById(ViewIds.consult_imsge_tv);
			docAvatar = view.findViewById(ViewIds.doc_response_head_iv);
			docNameText = view.findViewById(ViewIds.doc_response_name_iv);
			timeText = view.findViewById(ViewIds.consult_time_tv);
			zanText = view.findViewById(ViewIds.consult_zan_tv);
			seeText = view.findViewById(ViewIds.consult_see_tv);
		}
	}
	
}
