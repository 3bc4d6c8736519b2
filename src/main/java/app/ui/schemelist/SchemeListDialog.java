/*
 * Shows the WsScheme entries given at construction and passes the tapped one to the hosting
 * activity. initView binds them with a SchemeTimeAdapter, and a tap forwards the scheme to
 * onSchemeSelected.
 */
package app.ui.schemelist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mroom.net.res.registered.WsScheme;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration.ui.SchemeTimeAdapter;
import app.ui.base2.BasePage;
import app.ui.adapter.SimpleListAdapter;

public class SchemeListDialog extends BasePage implements AdapterView.OnItemClickListener {

    private List<WsScheme> schemes;

    public SchemeListDialog(Context context, List<WsScheme> schemes) {
        super(context);
        this.schemes = schemes;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list);
        ListView lv = (ListView) findView(IdRes.lv);
        SimpleListAdapter<WsScheme> adapter = new SchemeTimeAdapter();
        lv.setAdapter(adapter);
        adapter.setItems(this.schemes);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        // The cast on the next line requires the page's context to be a MRoomRegisterDocActivity;
        // any other context throws ClassCastException on the first tap.
        WsScheme scheme = (WsScheme) parent.getItemAtPosition(which);
        ((MRoomRegisterDocActivity)context).onSchemeSelected(scheme);
    }
}
