/*
 * Reacts to the default-card switch by restyling its text and sending the record's id and name
 * with flag "1" when checked or "0" when unchecked.
 */
package lorrizo.ui.activity.cards;

import android.widget.CompoundButton;

import com.lorleren.pat.R;

class CardSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final CardDetailsActivity activity;

	CardSwitchListener(CardDetailsActivity holder) {
		activity = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_true);
			// The presenter call only sets up the request; the execute call after the branch sends
			// it.
			activity.presenter.modifyCommpatName(activity.patRes.id, activity.patRes.commpatName, "1");
		} else {
			activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_false);
			activity.presenter.modifyCommpatName(activity.patRes.id, activity.patRes.commpatName, "0");
		}
		activity.presenter.execute();
		// The loading dialog is shown after the request starts and is dismissed by the activity
		// when the result arrives.
		activity.showLoadingDialog();
	}
}
