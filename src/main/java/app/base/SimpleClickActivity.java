/*
 * Forwards each click it listens to, as the view id, to onItemClick for subclasses.
 */
package app.base;

import android.view.View;

import modulebase.ui.activity.BaseActivity;

public class SimpleClickActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        this.onItemClick(view.getId());
    }

    protected void onItemClick(int id) {
    }
}
