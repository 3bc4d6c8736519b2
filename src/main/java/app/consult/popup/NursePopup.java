/*
 * Full-screen popup without animation that lists nurse goods in a RecyclerView; tapping the
 * background content view closes it. setNurses copies the given list into nurses and attaches a
 * fresh NurseGoodsAdapter. Its row clicks go to NurseSelectHandler, which reads nurses by index,
 * posts the chosen item on the EventBus and dismisses the popup.
 */
package app.consult.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dranodor.net.res.consult1.GetNurseGoodsRes;

import app.nurse.adapter.NurseGoodsAdapter;
import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * 筛选护士
 */
public class NursePopup extends BasePopup implements AdapterView.OnItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private NurseListener selectListener;
    /**
     * Package-visible so that NurseSelectHandler can read it. The adapter is built on this same
     * list, so adapter positions match its indices.
     */
    List<GetNurseGoodsRes> nurses = new ArrayList<>();
    private NurseGoodsAdapter adapter;

    public NursePopup(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void configureAnimation() {

    }

    @Override
    protected void setDefaultSize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (selectListener == null) {

        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_list_nurse);
        recyclerView = (RecyclerView) findView(ViewIds.lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        contentView.setOnClickListener(this);
    }

    /**
     * A null argument returns early and keeps the current entries. Otherwise the old entries are
     * replaced, and every call creates and sets a new adapter.
     */
    public void setNurses(List<GetNurseGoodsRes> nurses1) {
        if (nurses1 == null) {
            return;
        }
        this.nurses.clear();
        this.nurses.addAll(nurses1);
        adapter = new NurseGoodsAdapter(nurses, activity.getResources(), activity, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new NurseSelectHandler(this));
        adapter.notifyDataSetChanged();
    }

    public interface NurseListener {

    }
}
