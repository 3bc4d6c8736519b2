/*
 * Shows a department's schedules in an expandable list, with one group per scheme and its time
 * slots as children. onShow fills the adapter, placing the scheme whose ksid matches the given
 * department first, and expands every group. A tapped slot in state "0" is passed to the hosting
 * activity; any other state only gets a toast.
 */
package app.medical.register;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.registration.adapter.DeptSchemeListAdapter;
import app.ui.base2.BasePage;
import app.util.ToastUtil;

import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsScheme;
import mhos.ui.activity.registered.HosRegisterDocActivity;

public class DeptDoctorPage extends BasePage implements
        ExpandableListView.OnChildClickListener {
    private List<GhHisSchemeVo> schemes;
    private String deptId;
    private DeptSchemeListAdapter adapter;
    ExpandableListView expandList;

    public DeptDoctorPage(Context context, List<GhHisSchemeVo> list, String ksid) {
        super(context);
        // A null list becomes empty. Otherwise the caller's own list is kept, and onShow reorders
        // it in place.
        schemes = list == null ? new ArrayList<>() : list;
        this.deptId = ksid;
    }

    @Override
    public void onProgress(int amount, String id, String title, long uploadSize,
                           long totalSize) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.hos_pager_docs_numbers);
        expandList = (ExpandableListView) findView(R.id.expandable_view);
        adapter = new DeptSchemeListAdapter();
        expandList.setAdapter(adapter);
        expandList.setOnChildClickListener(this);
    }

    @Override
    public void onShow() {
        int count = schemes.size();
        // With no schemes a hint is shown and the adapter is given no groups.
        if (count == 0) {
            TextView hintText = (TextView) findView(R.id.hint_tv);
            hintText.setText("暂无排班信息");
            return;
        }

        int position = -1;
        // The first match wins. Each ksid must be non-null, while a null deptId matches nothing.
        for (int i = 0; i < schemes.size(); i++) {
            GhHisSchemeVo schemeVo = schemes.get(i);
            // 判别是否为需要优先显示的科室
            if (schemeVo.ksid.equals(deptId)) {
                position = i;
                break;
            }
        }
        // Moves the match to the front: a match at index 2 of A, B, C, D gives C, A, B, D. A later
        // onShow finds it at index 0, so the order stays the same.
        if (position != -1) {
            GhHisSchemeVo schemeVo = schemes.get(position);
            schemes.remove(position);
            schemes.add(0, schemeVo); // 将特定科室移到第一个显示
        }
        adapter.setGroups(schemes);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandList.expandGroup(i);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        WsScheme scheme = (WsScheme) adapter.getChild(groupPosition, childPosition);
        // Only state "0" is bookable, and the click is consumed either way. A bookable slot goes
        // to the host, which must be a HosRegisterDocActivity or the cast throws.
        String schemeState = scheme.getSchstate();
        // 检查号源状态
        if (!"0".equals(schemeState)) {
            ToastUtil.showToast("该时段的号源不可预约");
            return true;
        }
        ((HosRegisterDocActivity) context).onSchemeSelected(scheme);
        return true;
    }

}
