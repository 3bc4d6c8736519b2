/*
 * Answers the home page's nucleic-acid entry: when the record list arrives, it opens the list
 * screen if records exist, otherwise the form for a first record.
 */
package app.doc.home2;

import java.util.List;

import app.nurse.nuclein.NucleinListTask;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.NucleinInfoRes;
import dranodor.ui.activity.new_crown.NewCrownInfoActivity;
import dranodor.ui.activity.new_crown.NewCrownInfoListActivity;

/** Nucleic-acid entry: the saved records when there are any, else the form for a first one. */
class NucleinInfoCallback implements NucleinListTask.NucleinListListener {
    final DocHomeFragment2 owner;

    NucleinInfoCallback(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        // The loading view goes away first on both success and error, so a failed code still frees
        // the screen.
        owner.dismissLoading();
        NucleinInfoRes res = (NucleinInfoRes) o;
        // A non-zero code shows the server message and opens nothing.
        if (res.code != 0) {
            ToastUtil.showToast(res.msg);
            return;
        }
        List<NucleinInfoRes.NucleinInfoObj> list = res.list;
        // A null list counts as empty, so the user lands on the form.
        if (list != null && list.size() > 0) {
            IntentUtil.startActivity(NewCrownInfoListActivity.class);
        } else {
            IntentUtil.startActivity(NewCrownInfoActivity.class);
        }
    }

    @Override
    public void onError(String m) {
        owner.dismissLoading();
        ToastUtil.showToast(m);
    }
}
