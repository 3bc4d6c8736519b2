/*
 * Save action of the address screen: it reads the trimmed address from the activity's field,
 * rejects it when empty, otherwise sets it as the API base URL, confirms with a toast and closes
 * the screen.
 */
package maccount.ui.activity.account;

import android.text.TextUtils;
import android.view.View;

import app.net.base.ApiConfig;
import app.util.ToastUtil;

class UrlSaveClickListener implements View.OnClickListener {
    final UrlSettingActivity activity;
    UrlSaveClickListener(UrlSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        String url= activity.urlEdit.getText().toString().trim();
        if(TextUtils.isEmpty(url)){
            ToastUtil.showToast("请输入地址");
            return;
        }
        // Any non-empty text is accepted; there is no format check before it becomes the base URL.
        ApiConfig.getInstance().setBaseUrl(url);
        ToastUtil.showToast("设置成功");
        activity.finish();
    }
}
