/*
 * Lists patient records as one text line per person, built from the name, a sex label, the age and
 * the dictionaries name. Welfare users get a remaining fund-aid count appended. Each bind widens
 * the name text to the screen's pixel width and attaches listeners that report the bound position.
 * Taps on the name text go to onPersonClick, taps on the click label to onEditClick, and taps on
 * the image to onImageClick, each only when a PersonListener is set.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

/**
 * 就诊人列表
 */
public class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
	private int selectedPosition = -1;
	Resources resources;
	/**
	 * An Activity is needed here because binding reads the window's display metrics.
	 */
	private Activity activity;

	public PersonAdapter(ArrayList<PersonRes.PersonDetails> persons, Resources resources, Activity activity) {
		this.persons = persons;
		this.activity = activity;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return persons.size();
	}

	/**
	 * 绑定View
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof PersonViewHolder) {
			// Display metrics are read on every bind. widthPixels is the full display width, for
			// example 1080 on a 1080-pixel-wide screen, and it becomes the name text's width.
			WindowManager wm = activity.getWindowManager();
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;

			ViewGroup.LayoutParams params = ((PersonViewHolder) holder).nameText.getLayoutParams();
			// The existing params object is changed and then passed back through setLayoutParams,
			// which makes the view re-measure with the new width.
			params.width = width;
			((PersonViewHolder) holder).nameText.setLayoutParams(params);

			((PersonViewHolder) holder).clickText.setOnClickListener(new PersonClickLabelListener(this, position));

			// The listeners are attached before this lookup, and each carries only the position,
			// not the person record.
			PersonRes.PersonDetails person = persons.get(position);

			int age = person.getAge();
			String name = person.getName();
			String sex = person.getSex();
			String type = person.getDictionariesName();

			// Only "1" selects the male label. Any other value, including null, shows the female
			// label.
			String secondName = "女";
			if (TextUtils.equals("1", sex)) {
				secondName = "男";
			}

			//是否是福利用户
			String isWelfareUser = person.getIsWelfareUser();

			// Only the string "1" marks a welfare user. Example: a welfare user aged 30 with
			// surplusNumber 2 shows the name, sex label, 30 and type, followed by " 剩余基金救助次数：2次".
			// Anyone else gets the line without that suffix.
			if (TextUtils.equals("1", isWelfareUser)) {
				PersonRes.WelfareNumberResultVo welfareNumberResultVo = person.getWelfareNumberResultVo();

				((PersonViewHolder) holder).nameText.setText(name + " " + secondName + " " + age + " " + type + " 剩余基金救助次数：" + welfareNumberResultVo.surplusNumber + "次");
			} else {
				((PersonViewHolder) holder).nameText.setText(name + " " + secondName + " " + age + " " + type);
			}

			((PersonViewHolder) holder).nameText.setOnClickListener(new PersonTextClickListener(this, position));

			((PersonViewHolder) holder).clickText.setOnClickListener(new PersonDetailClickListener(this, position));

			((PersonViewHolder) holder).imageView.setOnClickListener(new PersonImageClickListener(this, position));
		}
	}

	/**
	 * 创建View
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		RecyclerView.ViewHolder holder = null;
		if (type == 111) {
			holder = new PersonViewHolder(View.inflate(activity, R.layout.item_nurse_person, null));
		}

		return holder;
	}

	/**
	 * 就诊人点击事件监听
	 */
	public interface PersonListener {
		/**
		 * Every callback receives the adapter index the row had when it was bound.
		 */
		void onPersonClick(int position);

		void onEditClick(int position);

		void onImageClick(int position);
	}

	/**
	 * Null until setListener is called; the click listeners skip the call while it is null.
	 */
	PersonListener listener;

	/**
	 * 就诊人点击事件监听
	 */
	public void setListener(PersonListener listener) {
		this.listener = listener;
	}

	/**
	 * 就诊人
	 */
	public static class PersonViewHolder extends RecyclerView.ViewHolder {
		private TextView nameText;
		private TextView clickText;
		private ImageView imageView;

		private View contentLayout;

		public PersonViewHolder(View itemView) {
			super(itemView);
			nameText = (TextView) itemView.findViewById(ViewIds.tv_show);
			clickText = (TextView) itemView.findViewById(ViewIds.click);
			imageView = (ImageView) itemView.findViewById(ViewIds.im_change);
			contentLayout = itemView.findViewById(ViewIds.content_layout);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Always 111, matching the only type onCreateViewHolder builds.
		return 111;
	}

}
