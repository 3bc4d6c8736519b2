/*
 * Collects the supplementary data for a registration: a free-text description, four history texts
 * and up to nine image attachments. The attachments sit in a horizontal list that ends in an empty
 * add slot. Each history row opens MRoomHistoryActivity, whose ResultEvent comes back to onBack.
 * Initial data comes from the "bean" extra. It is fetched with RegistrationRequest only when the
 * patient matches the logged-in one and no saved record id exists. Image picks and finished
 * uploads are matched against the adapter list by url, and then updateAttachments resets the list
 * and hands new uploads and dropped local files to handleImages. Submit sends texts and attachment
 * ids through RegistrationSupplement. A 300 response posts a RegistrationEvent to the order detail
 * screen. EventBus registration spans onCreate to onDestroy.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.image.picker.bean.ImageItem;
import app.registration.RegistrationRequest;
import app.registration.event.RegistrationEvent;
import app.registration.event.ResultEvent;
import app.registration.ui.AttachmentAdapter;
import app.registration2.RegistrationSupplement;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.upload.FileUploadTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modulebase.net.res.loading.AttaRes;
import modulebase.ui.activity.PhotoOptionActivity;
import modulebase.ui.view.edit.MaxEditextLayout;

import mroom.net.res.registered.RegistrationDataRes;
import mroom.ui.activity.MRoomHomePatActivity;
import mroom.ui.activity.order.MRoomOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:补充资料
 */
public class MRoomRegisterDataActivity extends PhotoOptionActivity {
    private TextView illTv, pastTv, familyTv, allergyTv;
    private MaxEditextLayout contentEdit;
    /**
     * Submits the form; fillForm switches it to the modify service when the loaded data already
     * has an id.
     */
    private RegistrationSupplement dataPresenter;
    /**
     * The "arg0" extra, sent as the first submission argument.
     */
    private String patientIdCard;
    /**
     * The "arg1" extra. "1" adds a skip button and makes back return to the home screen; "2" makes
     * a successful submit go back instead of opening the success screen.
     */
    private String fromFlag;
    private RegistrationDataRes registrationData;
    private AttachmentAdapter attachmentAdapter; // 附件的适配器

    /**
     * Replaced with the adapter's attachment ids on each submit tap.
     */
    private ArrayList<String> attachments = new ArrayList<>();
    /**
     * Created only when onCreate decides to fetch; onRetry dereferences it.
     */
    private RegistrationRequest registrationRequest;

    private void bindHistoryViews() {
        // Each history row is clickable and opens the editor; the paired TextView holds the text
        // that comes back.
        findViewById(IdRes.history_ill_ll).setOnClickListener(this);
        illTv = (TextView) findViewById(IdRes.history_ill_tv);
        findViewById(IdRes.history_past_ll).setOnClickListener(this);
        pastTv = (TextView) findViewById(IdRes.history_past_tv);
        findViewById(IdRes.history_family_ll).setOnClickListener(this);
        familyTv = (TextView) findViewById(IdRes.history_family_tv);
        findViewById(IdRes.history_allergic_ll).setOnClickListener(this);
        allergyTv = (TextView) findViewById(IdRes.history_allergic_tv);
    }

    private void fillForm() {
        RegistrationDataRes data = registrationData;
        // With no data the form keeps its empty state and the adapter gets no items, not even the
        // add slot.
        if (data == null) {
            return;
        }
        // A saved record id means the later submit updates that record through the modify service.
        if (!TextUtils.isEmpty(registrationData.id)) {
            dataPresenter.setModifyService();
        }
        contentEdit.setText(this.registrationData.diseaseDescription);
        illTv.setText(this.registrationData.presentingComplaint);
        pastTv.setText(this.registrationData.pastHistory);
        familyTv.setText(this.registrationData.familyHistory);
        allergyTv.setText(this.registrationData.allergyHistory);
        // When the data has a list, the add slot is appended to that same list object.
        List<AttaRes> attaList = this.registrationData.attaList;
        if (attaList == null) {
            attaList = new ArrayList<>();
        }
        // Fewer than nine attachments gets a trailing blank AttaRes as the add slot. For example,
        // three images give four items, and nine give no slot.
        if (attaList.size() < 9) {
            AttaRes addAttach = new AttaRes();
            attaList.add(addAttach);
        }
        attachmentAdapter.setItems(attaList); // 设置数据
    }

    @Override
    public void onCameraSelected() {
        getPhotoPicker().requestCamera();
    }

    @Override
    public void onAlbumSelected() {
        // The album pick is capped at nine, and the current attachment urls are passed in.
        getPhotoPicker().pickImages(9, attachmentAdapter.getAttaUrls());
    }

    @Override
    protected void handleSelectedImages(List<ImageItem> items, int type) {
        switch (type) {
            case 2: {
                // This branch uses only the first picked item.
                ImageItem imageItem = items.get(0);
                List<AttaRes> attaList = attachmentAdapter.getAttaList();
                // Drops the last entry, normally the add slot, then appends the new picture.
                // updateAttachments re-adds the slot, e.g. [a, b, add] becomes [a, b, new, add].
                attaList.remove(attaList.size() - 1);
                AttaRes attaRes = new AttaRes();
                attaRes.localUrl = imageItem.localUrl;
                attaList.add(attaRes);
                // The new picture is queued for upload and nothing is removed.
                updateAttachments(attaList, items, new ArrayList<>());
                break;
            }
            case 3: {
                // Rebuilds the list from the picked items in picked order, keeping only entries
                // already shown whose url matches.
                List<AttaRes> attaRes = new ArrayList<>();
                Map<String, Integer> currentItemMap = new HashMap<>();
                List<AttaRes> attaList = attachmentAdapter.getAttaList();
                List<String> removeItems = new ArrayList<>();
                for (int i = 0; i < attaList.size(); i++) {
                    AttaRes res = attaList.get(i);
                    String url = res.getUrl();
                    // Maps each url to its index; the add slot's null url is mapped too, and a
                    // repeated url keeps its last index.
                    currentItemMap.put(url, i);
                    // Every picture without a server id is queued for removal, kept entries
                    // included; the add slot has no url and is no picture.
                    if (TextUtils.isEmpty(res.id) && url != null) {
                        removeItems.add(url);
                    }
                }

                for (int i = 0; i < items.size(); i++) {
                    Integer attaPosition = currentItemMap.get(items.get(i).localUrl);
                    if (attaPosition != null) {
                        // 如果是旧的,从旧的里拿数据
                        attaRes.add(attaList.get(attaPosition));
                    }
                }

                // Nothing is uploaded in this branch; only the removal list goes on.
                updateAttachments(attaRes, new ArrayList<>(), removeItems);
                break;
            }
            default:
                super.handleSelectedImages(items, type);
        }
    }

    @Override
    protected void onUploadStatus(int position, String status) {
        // Forwards upload progress to the entry at that position.
        attachmentAdapter.setUpStateByLocalUrl(position, status);
    }

    @Override
    public void onBarItemClick(int id) {
        if (id == IdRes.data_submit_tv) {
            String content = contentEdit.getText();
            // Only entries that already have a server id can yield ids here, through the adapter.
            attachments = attachmentAdapter.getAttaIds();
            String ill = illTv.getText().toString();
            String past = pastTv.getText().toString();
            String family = familyTv.getText().toString();
            String allrgy = allergyTv.getText().toString();
            // If all six inputs are empty, a toast is shown and nothing is sent.
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(ill)
                    && TextUtils.isEmpty(past) && TextUtils.isEmpty(family)
                    && TextUtils.isEmpty(allrgy) && attachments.size() == 0) {
                ToastUtil.showToast("请填写资料");
            } else {
                dataPresenter.setRegistrationInfo(patientIdCard, content, ill, past, family, allrgy, attachments);
                showLoadingDialog();
                dataPresenter.execute();
            }
        } else if (id == IdRes.history_ill_ll) {
            // The type code 0 to 3 sent here comes back as the ResultEvent status that onBack
            // switches on.
            String[] args = {"0"};
            IntentUtil.startActivity(MRoomHistoryActivity.class, args);
        }
        if (id == IdRes.history_past_ll) {
            String[] args = {"1"};
            IntentUtil.startActivity(MRoomHistoryActivity.class, args);
        }
        if (id == IdRes.history_family_ll) {
            String[] args = {"2"};
            IntentUtil.startActivity(MRoomHistoryActivity.class, args);
        }
        if (id == IdRes.history_allergic_ll) {
            String[] args = {"3"};
            IntentUtil.startActivity(MRoomHistoryActivity.class, args);
        }
    }

    @Override
    protected void onRetry() {
        registrationRequest.execute();
    }

    /**
     * Runs on the main thread because it writes to views; events tagged for other screens are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ResultEvent event) {
        if (!event.toCompareTag(MRoomRegisterDataActivity.class.getName())) {
            return;
        }
        // A status outside 0 to 3 changes nothing.
        switch (event.status) {
            case 0:
                illTv.setText(event.message);
                break;
            case 1:
                pastTv.setText(event.message);
                break;
            case 2:
                familyTv.setText(event.message);
                break;
            case 3:
                allergyTv.setText(event.message);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with flag "1", back clears the stack to the patient home with argument "1"
        // rather than returning to the caller.
        if ("1".equals(fromFlag)) { // 跳转过来,直接跳过
            String[] args = {"1"};
            IntentUtil.startActivityClearTop(MRoomHomePatActivity.class, args);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_data, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "补充资料");

        contentEdit = (MaxEditextLayout) findViewById(IdRes.max_et);

        RecyclerView recyclerView = findViewById(IdRes.rv);
        attachmentAdapter = new AttachmentAdapter(this, recyclerView, 1, getPhotoPicker());
        attachmentAdapter.setClickEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The attachment strip scrolls horizontally.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(attachmentAdapter);

        bindHistoryViews();
        findViewById(IdRes.data_submit_tv).setOnClickListener(this);

        // The description box is fixed at eight lines and 200 characters.
        contentEdit.setLineLimits(8, 8);
        contentEdit.setMaxLength(200);
        contentEdit.setHintText("请详细描述患者的主要症状、持续时间、已经确诊的疾病和接诊医生的意见。");

        dataPresenter = new RegistrationSupplement(this);
        patientIdCard = getStringExtra("arg0");
        fromFlag = getStringExtra("arg1");
        // Flag "1" adds a skip button; onRightClick takes that path to the patient home.
        if ("1".equals(fromFlag)) { // 从页面跳转,显示‘跳过’
            setBarText(2, "跳过");
        }
        String currentPatId = getStringExtra("arg2");
        registrationData = (RegistrationDataRes) getSerializableExtra("bean");
        // Filling runs before the fetch decision, so data from the extra shows at once.
        fillForm();
        // The logged-in patient's id card must be non-null, since equals is called on it.
        String patientId = appInstance.getPat().getPatIdcard();
        // A fetch happens only when the form is for the logged-in patient and there is no saved
        // record id. Every other case just hides the loading view.
        if (patientId.equals(currentPatId)) { // 当前人资料没填写过， 需要再刷新重新赋值
            if (registrationData == null || TextUtils.isEmpty(registrationData.id)) {
                registrationRequest = new RegistrationRequest(this);
                onRetry();
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
        }
        // Registered last; ResultEvents from the history editor are received from here until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRightClick() {
        // The skip button clears the stack back to the patient home without submitting.
        IntentUtil.startActivityClearTop(MRoomHomePatActivity.class);
        finish();
    }

    @Override
    public void handleServerError(int requestCode, Object t, String error, String url) {
        // Loading is hidden first for every response code.
        hideLoading();
        switch (requestCode) {
            // Fetched data is stored (an empty record replaces null) and its id is forced to "".
            // That keeps fillForm from switching to the modify service.
            case 702:
                registrationData = (RegistrationDataRes) t;
                if (registrationData == null) {
                    registrationData = new RegistrationDataRes();
                }
                registrationData.id = "";
                fillForm();
                hideLoading();
                break;
            // On a successful submit, the result sent on gets only attachments with a server id,
            // which leaves out the add slot and any file without an id yet.
            case 300: {
                RegistrationDataRes resultVo = (RegistrationDataRes) t; // 将提交的结果给通知过去
                // 需要重新设值
                List<AttaRes> oldAtaList = attachmentAdapter.getAttaList();
                List<AttaRes> attaList = new ArrayList<>();
                for (int i = 0; i < oldAtaList.size(); i++) {
                    AttaRes attaRes = oldAtaList.get(i);
                    if (!TextUtils.isEmpty(attaRes.id)) {
                        attaList.add(attaRes);
                    }
                }
                resultVo.attaList = attaList;
                RegistrationEvent event = new RegistrationEvent();
                event.cls = MRoomOrderDetailActivity.class;
                // Type 1 with cls MRoomOrderDetailActivity addresses the event to the order detail
                // screen.
                event.type = 1;
                event.data = resultVo;
                EventBus.getDefault().post(event);

                // Flag "2" goes back and passes "提交完成" on as the error text to the base handler.
                // Any other flag opens the success screen and leaves this one open.
                if ("2".equals(fromFlag)) {
                    onBackPressed();
                    error = "提交完成";
                } else {
                    IntentUtil.startActivity(MRoomRegisterDataSucceedActivity.class);
                }
            }
            break;
            // Code 703 shows the failed state, from which a retry calls onRetry.
            case 703:
                loadingFailed();
                break;
        }
        // The base handler runs for every code, after the local handling.
        super.handleServerError(requestCode, t, error, url);
    }

    @Override
    protected void onImagesUploaded(List<ImageItem> uploadFiles) {
        List<ImageItem> uploads = new ArrayList<>();
        List<String> needRemovePic = new ArrayList<>();
        List<AttaRes> attaList = attachmentAdapter.getAttaList(); // 界面上的数据附件列表
        List<AttaRes> buildAtta = new ArrayList<>();
        Map<String, Integer> currentItemMap = new HashMap<>();
        // Every local picture (no server id) starts on the removal list; the add slot's null url
        // is skipped.
        for (int i = 0; i < attaList.size(); i++) {
            AttaRes res = attaList.get(i);
            String url = res.getUrl();
            currentItemMap.put(url, i);
            // 如果id为空，说明id是本地的; the add slot has no url and is no picture.
            if (TextUtils.isEmpty(res.id) && url != null) {
                needRemovePic.add(url);
            }
        }
        // A url not yet shown counts as new: it is queued for upload and kept off the removal
        // list. A known url reuses its entry. The result follows uploadFiles order, e.g. current
        // [A(id), B(local), add] with files [B, C] gives list [B, C], uploads [C] and removal [B].
        for (int i = 0; i < uploadFiles.size(); i++) {
            ImageItem uploadItem = uploadFiles.get(i);
            String uploadItemUrl = uploadFiles.get(i).localUrl;
            Integer attaPosition = currentItemMap.get(uploadItemUrl);
            if (attaPosition == null) {//如果是新增
                uploads.add(uploadItem);
                needRemovePic.remove(uploadItemUrl);
                AttaRes ataRes = new AttaRes();
                ataRes.localUrl = uploadItemUrl;
                buildAtta.add(ataRes);
            } else {
                buildAtta.add(attaList.get(attaPosition));
            }
        }
        updateAttachments(buildAtta, uploads, needRemovePic);
    }

    private void updateAttachments(List<AttaRes> attaList, List<ImageItem> uploads, List<String> needRemovePic) {
        // The add slot is appended only while fewer than nine attachments remain.
        if (attaList.size() < 9) {
            AttaRes addAttach = new AttaRes();
            attaList.add(addAttach);
        }
        attachmentAdapter.setItems(attaList); // 设置数据
        // Uploads and removals start only after the adapter holds the new list.
        handleImages(uploads, needRemovePic);
    }

    @Override
    protected void onUploadSuccess(AttaRes attaRes, String localUrl) {
        // Replaces the entry whose local url matches with the server record, which gives it the id
        // that submit needs.
        attachmentAdapter.updateAttaByLocalUrl(attaRes, localUrl);
    }

    @Override
    protected void onFileReady(FileUploadTask fileUpTask) {
        // Every upload from this screen is marked as a medical image.
        fileUpTask.setMedicalImage();
    }

}
