/*
 * Toggles the patient-info panel on each click by flipping fragment.expanded and setting the panel
 * visibility and arrow icon to match. Expanded shows the panel with the up arrow; collapsed hides
 * it with the right arrow. These pairs must match those in initView, which applies the stored
 * state when the view is built again.
 */
package app.chat.fragment;

import android.view.View;

import app.res6.DrawableRes;

class PatInfoToggleListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    PatInfoToggleListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.expanded) {
            fragment.patInfoLayout.setVisibility(View.VISIBLE);
            fragment.arrowIcon.setImageResource(DrawableRes.arrow_top);
            fragment.expanded = true;

        } else {
            fragment.patInfoLayout.setVisibility(View.GONE);
            fragment.expanded = false;
            fragment.arrowIcon.setImageResource(DrawableRes.arrows_right);
        }

    }
}
