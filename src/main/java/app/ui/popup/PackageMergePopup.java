/*
 * Lets the user pick one package from a list or choose to unmerge, reporting both through
 * listener.onSelect with code 1242 and second argument 1 for a pick or 2 for unmerge. setPackages
 * builds a fresh adapter on every call and hooks a PackageSelectHandler to it, which writes the
 * picked index back here. packageAdapter only exists after setPackages, so that call must come
 * before the popup is shown.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mroom.net.res.drug_person.GetPackageListRes;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.adapter.delivery.PackageAdapter;
import app.popup4.BasePopup;

public class PackageMergePopup extends BasePopup implements View.OnClickListener {

    private RecyclerView packageList;
    private PackageAdapter packageAdapter;
    ArrayList<GetPackageListRes.PackageObj> packages = new ArrayList<>();
    /**
     * -1 means nothing has been picked yet; onShow passes this value to the adapter, so a reopened
     * popup gets the last picked position.
     */
    int selectedIndex = -1;

    public PackageMergePopup(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == IdRes.tv_unmerge) {
            listener.onSelect(1242, 2, "");
        } else {
            dismiss();
        }
    }

    @Override
    protected void onShow() {
        packageAdapter.setSelectPosition(selectedIndex);
        super.onShow();
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_merge_package);

        packageList = (RecyclerView) findView(IdRes.rc_package);
        findView(IdRes.tv_unmerge).setOnClickListener(this);
        packageList.setLayoutManager(new LinearLayoutManager(activity));
    }


    public void setPackages(ArrayList<GetPackageListRes.PackageObj> packageResult) {
        this.packages = packageResult;
        packageAdapter = new PackageAdapter(this.packages, activity.getResources(), activity, packageList);
        packageList.setAdapter(packageAdapter);
        packageAdapter.setItemClickListener(new PackageSelectHandler(this));
        packageAdapter.notifyDataSetChanged();
    }
}
