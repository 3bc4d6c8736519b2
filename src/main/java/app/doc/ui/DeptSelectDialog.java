/*
 * Drives a two-step department and illness picker anchored to views of a page. showAnchored or
 * showAnchoredPair store the anchors and, until a department list has arrived, only run
 * HospitalDeptLoader and show the loading view. onEvent case 300 then puts an all-departments
 * entry first and reopens the department popup at the stored anchors. Picking a department calls
 * onDeptMinorSelected and runs IllnessLoader, and its case 1300 result becomes the name list that
 * showIllnessPicker shows for pick code 3. showGoods shares the same anchor fields and shows a
 * NursePopup with the list it is given.
 */
package app.doc.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dranodor.net.req.department.IllnessName;
import dranodor.net.res.consult1.GetNurseGoodsRes;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;

import app.util.ToastUtil;

import app.department.HospitalDeptLoader;
import app.department.IllnessLoader;

import app.core.EventListener;

import app.ui.base2.BasePage;

import app.consult.popup.DeptPopup;
import app.consult.popup.NursePopup;
import app.consult.popup.SortPopup;

//科室选择基类
public class DeptSelectDialog extends BasePage {

    /**
     * Read only in showDeptMinor, where true adds useConditionQuery before each load; the
     * constructor resets it to false.
     */
    public boolean refreshOnShow;//是否条件查询
    /**
     * Passed to setChoiceMode once, when the department loader is first built, so changing it
     * later does not reach that loader.
     */
    protected boolean allowAll;

    private HospitalDeptLoader deptMinorPicker;
    private DeptPopup deptPicker;
    private IllnessLoader deptController;
    /**
     * Set only in onEvent case 300 and never cleared, so after the first list every showDepts call
     * skips the loader and reuses the popup.
     */
    private boolean deptLoaded;//科室是否已加载

    private SortPopup illnessPicker;//常见病源选择
    /**
     * Stored by showDepts and showGoods so that the case 300 result can open the popup where the
     * caller asked; a showGoods call in between replaces these anchors.
     */
    private View anchorParentView, anchorView;

    /**
     * Stays null until a non-null illness result arrives; a null result keeps the previous list.
     */
    private ArrayList<String> illnessNames;//常见疾病名称列表

    private NursePopup goodsPicker;

    public DeptSelectDialog(Context c, boolean add) {
        super(c, add);
        refreshOnShow = false;
    }

    //科室选择回调
    class DeptPickCallback implements DeptPopup.OnDeptSelectedListener {

        /**
         * Runs the selection hook first, then loads illnesses for the picked id, reusing the
         * loader set in onEvent and building one from context only if it is still null.
         */
        @Override
        public void onDeptSelected(DeptsMinorRes result, boolean confirm) {
            DeptSelectDialog.this.onDeptMinorSelected(result, confirm);
            if (deptController == null) {
                deptController = new IllnessLoader((EventListener) context);
            }
            deptController.setStdDeptId(result.id);
            deptController.execute();
        }
    }

    //科室未加载时先查询科室
    private void showDeptMinor() {
        // Builds the loader on first use with allowAll and fixed department params, then runs it
        // and shows the loading view that onEvent dismisses.
        if (deptMinorPicker == null) {
            deptMinorPicker = new HospitalDeptLoader(this);
            deptMinorPicker.setChoiceMode(allowAll);
            deptMinorPicker.setDeptParams(2, true, true);
        }
        if (refreshOnShow) {
            deptMinorPicker.useConditionQuery();
        }
        deptMinorPicker.execute();
        showLoading();
    }

    //选择科室回调
    protected void onDeptMinorSelected(DeptsMinorRes dMinor, boolean localDb) {
        throw null;
    }

    //显示常见病源回调
    class IllnessPickCallback implements SortPopup.SortSelectListener {
        @Override
        public void onItemSelected(int requestCode, String pickId, int pickPos) {
            DeptSelectDialog.this.onIllnessSelected(requestCode, pickId, pickPos);
        }
    }

    //选择常见病源回调
    protected void onIllnessSelected(int pickCode, String id, int pickPos) {
        throw null;
    }

    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    public void onEvent(int requestCode, Object result, String apiName, String resultMsg) {
        // Loading is dismissed for every request code, including ones left to super.onEvent.
        dismissLoading();
        switch (requestCode) {
            case 300://查询科室
                deptLoaded = true;
                // A null result still yields a one-item list holding only the all-departments
                // entry, so the popup opens after every load.
                List<DeptRes> ds = (List<DeptRes>) result;
                if (ds == null) {
                    ds = new ArrayList<>();
                }
                // Inserted at index 0 of the received list itself; for a result of 4 departments
                // the popup gets 5 items with this one first.
                DeptRes dd = new DeptRes();
                dd.deptName = "全部科室";
                ds.add(0, dd);
                showDepts(anchorParentView, anchorView, ds);
                // Built with this page as its listener argument, replacing any loader made
                // earlier.
                deptController = new IllnessLoader(this);
                break;
            case 1300://查询科室常见病源
                List<IllnessName> illnesses = (List<IllnessName>) result;
                if (illnesses != null) {
                    // Rebuilt from scratch each time; for 2 illnesses it holds the all-illnesses
                    // entry followed by the 2 names.
                    illnessNames = new ArrayList<>();
                    for (int ii = 0; ii < illnesses.size(); ii++) {
                        illnessNames.add(illnesses.get(ii).illnessName);
                    }
                    illnessNames.add(0, "全部疾病");
                }
                break;
        }
        // super.onEvent runs for every code, after the local handling.
        super.onEvent(requestCode, result, apiName, resultMsg);
    }

    //显示科室选择器
    private void showDepts(View anchorParent, View anchored, List<DeptRes> depts) {
        anchorView = anchored;
        anchorParentView = anchorParent;
        // Before the first load this only starts the loader; the case 300 result calls back into
        // this method with the list.
        if (!deptLoaded) {
            showDeptMinor();
            return;
        }
        if (deptPicker == null) {
            deptPicker = new DeptPopup((Activity) context);
            deptPicker.setListener(new DeptPickCallback());
        }
        // A null list, as sent by showAnchoredPair, keeps the items set by the earlier load.
        if (depts != null) {
            deptPicker.setDepts(depts);
        }
        // The popup is anchored to anchorParent; the second view is only stored.
        deptPicker.showAsDropDownWithDimAnchor(anchorParent);
    }

    //显示科室选择
    protected void showAnchored(View anchor) {
        showAnchoredPair(anchor, null);
    }

    @Override
    public void onProgress(int requestCode, String apiName, String resultMsg, long rem, long done) {
    }

    //显示常见病源
    protected void showIllnessAt(int pos, View anchor) {
        showIllnessPicker(pos, anchor, null);
    }

    //显示常见病源选择器
    protected void showIllnessPicker(int pickCode, View illnessView, View v2) {
        // The popup and its listener are created once and reused for every pick code.
        if (illnessPicker == null) {
            illnessPicker = new SortPopup((Activity) context);
            illnessPicker.setSelectListener(new IllnessPickCallback());
        }
        // Only pick code 3 fills items, from illnessNames; other codes show whatever items the
        // popup already holds. A null list means no illness result has come in yet.
        if (pickCode == 3) {
            if (illnessNames == null) {
                ToastUtil.showToast("请选择科室");
                return;
            } else if (illnessNames.size() == 0) {
                ToastUtil.showToast("该科室暂无病种咨询");
                return;
            } else {
                illnessPicker.setItems(illnessNames);
            }
        }
        // showOptions gets the code before the popup opens; a non-null second view selects the
        // overload with explicit zero offsets.
        illnessPicker.showOptions(pickCode);
        if (v2 != null) {
            illnessPicker.showAsDropDown(illnessView, 0, 0);
        } else {
            illnessPicker.showAsDropDown(illnessView);
        }
    }

    //显示科室选择
    protected void showAnchoredPair(View anchor, View anchored) {
        showDepts(anchor, anchored, null);
    }

    public void showGoods(View anchor, View goodsView, List<GetNurseGoodsRes> goods) {
        anchorView = goodsView;
        anchorParentView = anchor;
        if (goodsPicker == null) {
            goodsPicker = new NursePopup((Activity) context);
        }
        // The goods list is set on every call, unlike the department list.
        goodsPicker.setNurses(goods);
        if (goodsView != null) {
            goodsPicker.showAsDropDown(anchor, 0, 0);
        } else {
            goodsPicker.showAsDropDown(anchor);
        }
    }
}
