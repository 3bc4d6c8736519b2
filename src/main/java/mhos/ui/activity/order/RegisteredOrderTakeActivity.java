/*
 * Lists today's orders for the current user, reusing RegisteredOrderActivity's list screen and
 * changing only the list query and the bar title.
 */
package mhos.ui.activity.order;


import mroom.ui.activity.UserManager;
import android.os.Bundle;

import modulebase.net.res.pat.UserPat;

/**
 * 预约取号
 */
public class RegisteredOrderTakeActivity extends RegisteredOrderActivity {

    @Override
    protected void initListQuery() {
        UserPat pat = UserManager.getUser();
        presenter.queryTodayOrders("1200000000", pat.id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "预约取号");
    }
}
