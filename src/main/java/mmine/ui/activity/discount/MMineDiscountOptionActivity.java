/*
 * Untabbed coupon screen: one DiscountListFragment supplies the content view and is started
 * through onPageChange.
 */
package mmine.ui.activity.discount;

import android.os.Bundle;

import app.base.ActionBarBaseActivity;
import mine.discount.DiscountListFragment;

public class MMineDiscountOptionActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscountListFragment fragment = new DiscountListFragment(this,10);
        setContentView(fragment.getView());
        // Given the same 10 as the constructor, because no pager calls onPageChange on this
        // screen.
        fragment.onPageChange(10);
        showBackButton();
        setBarText(1, "优惠券");
        setDarkBarStyle();
    }
}
