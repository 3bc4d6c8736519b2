/*
 * Presents a two-column department picker: the left list holds top-level departments, the right
 * list the sub-departments of the chosen one, and picks are reported through listener.onSelect.
 * initViews builds both lists and overlays a LoadingLayout; onShow fires a request whose result
 * arrives in DeptDataCallback, which fills the lists and hides the overlay. Loading repeats on
 * each show until one request succeeds, and the overlay's retry action calls loadDepts through
 * LoadingResetListener.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.library.baseui.view.loading.LoadingLayout;

import java.util.List;

import mroom.net.res.registered.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration2.HospitalOrderDeptsRequest;
import app.registration.ui.DeptLeftAdapter;
import app.registration.ui.DeptRightAdapter;
import app.popup4.BasePopup;
import app.util.AppInfo;
import app.core.EventListener;

public class DeptSelectPopup extends BasePopup implements AdapterView.OnItemClickListener {

    private ListView groupList;
    private ListView itemList;
    private DeptRightAdapter itemAdapter;
    private DeptLeftAdapter groupAdapter;
    /**
     * Created on the first load and reused afterwards, so later retries execute the same request
     * object with the same callback.
     */
    private HospitalOrderDeptsRequest requester;
    private LoadingLayout loadingLayout;
    /**
     * Cleared only when a department list arrives, so a failed or unanswered load is tried again
     * on the next show.
     */
    private boolean firstLoad = true;
    private final DeptDataCallback callback = new DeptDataCallback();

    public DeptSelectPopup(Activity activity) {
        super(activity);
    }

    final void loadDepts() {
        if (requester == null) {
            requester = new HospitalOrderDeptsRequest(this.callback);
        }
        // The hospital id is fixed, so every load asks for the same hospital's departments.
        requester.setHosId("1200000000");
        requester.execute();
    }

    protected void showLoading() {
        if (null == loadingLayout) {
            return;
        }
        // On any event other than a department list, the overlay switches to its retry state, from
        // which the user can trigger loadDepts again.
        loadingLayout.showRetry();
    }

    protected void hideLoading() {
        if (null == loadingLayout) {
            return;
        }
        loadingLayout.stopLoading();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Both lists share this handler, so the clicked list is told apart by its view id.
        int viewID = parent.getId();
        if (viewID == IdRes.group_lv) {
            DeptRes res = groupAdapter.getItem(i);
            groupAdapter.setSelectedPosition(i);
            this.itemAdapter.setItems(res.getItem());
            // The entry added by the callback has code "-1"; choosing it reports the department
            // name with second argument 0, while a right-side pick reports the sub-department
            // object with 1.
            if ("-1".equals(res.deptCode)) {
                listener.onSelect(1,0,res.deptName);
            }
        } else if (viewID == IdRes.items_lv) {
            itemAdapter.setSelectedPosition(i);
            DeptsMinorRes res = itemAdapter.getItem(i);
            listener.onSelect(1,1,res);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!firstLoad) return;
        loadDepts();
    }

    @Override
    protected void setDefaultSize() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Full screen width, and a height of 400 dp converted to pixels.
        setHeight((int) AppInfo.getInstance().dpToPx(400));
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_option_dept);
        RelativeLayout rl = (RelativeLayout) findView(IdRes.dept_rl);
        groupList = (ListView) findView(IdRes.group_lv);
        itemList = (ListView) findView(IdRes.items_lv);

        itemAdapter = new DeptRightAdapter(activity);
        groupAdapter = new DeptLeftAdapter(activity);
        groupList.setAdapter(groupAdapter);
        itemList.setAdapter(itemAdapter);
        groupList.setOnItemClickListener(this);
        itemList.setOnItemClickListener(this);

        int[] resIds = {
                DrawableRes.loading_fixation,
                DrawableRes.loading_tailor,
                DrawableRes.loading_failure,
        };
        // The overlay fills dept_rl and starts loading at once, so the lists stay covered until
        // hideLoading runs.
        loadingLayout = new LoadingLayout(activity);
        loadingLayout.setResources(activity, resIds[0], resIds[1], resIds[2]);
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingLayout.setLayoutParams(pp);
        loadingLayout.setOnResetLoagding(new LoadingResetListener(this));
        rl.addView(loadingLayout);
        loadingLayout.startLoading();
    }

    class DeptDataCallback implements EventListener {
        @Override
        public void onEvent(int $id, Object data, String answerId, String appInfo) {
            switch ($id) {
                // 303 delivers the department list
                case 303: {
                    firstLoad = false;
                    // The cast assumes event 303 carries a List of DeptRes; the list is changed in
                    // place, so it must accept insertion.
                    List<DeptRes> deptResList = (List<DeptRes>) data;
                    DeptRes deptRes = new DeptRes();
                    deptRes.deptName = "全部科室";
                    deptRes.deptCode = "-1";
                    // Index 0 is now always the all-departments entry, so before any tap the right
                    // list shows that entry's items.
                    deptResList.add(0, deptRes);
                    groupAdapter.setItems(deptResList);
                    if (null != deptResList && deptResList.size() > 0) {
                        itemAdapter.setItems(deptResList.get(0).getItem());
                    }
                    hideLoading();
                }
                break;
                default: {
                    showLoading();
                }
            }
        }

        @Override
        public void onProgress(int $counter, String url, String content, long currentLength, long totalLength) {

        }
    }
}
