/*
 * Collects a patient's identity, ID and test photos, supporting documents, delivery address, drug
 * needs and risk factors, then sends them with SaveNucleinTask. It sends a new record, or an
 * update when a "bean" extra holds an existing record. onCreate builds the views, starts
 * DicListTask for the option lists and prefills the form from the passed record. Each photo slot
 * raises one picking flag before the chooser opens; onActivityResult uploads the chosen image, and
 * onUploadSuccess puts the returned URL into the flagged slot. The address comes back as an
 * AddAddressReqNuclein event on EventBus, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package dranodor.ui.activity.new_crown;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.nuclein.DicListTask;
import app.nurse.nuclein.SaveNucleinTask;
import app.nurse.adapter.DrugDemandAdapter;
import app.nurse.adapter.HighRiskAdapter;

import app.upload.FileUploadTask;
import app.upload.ImageUploadTask;
import app.popup4.PhotoPopup;
import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;

import lib.image.picker.bean.ImageItem;

import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.activity.ImageSelectActivity;
import modulebase.ui.event.AddAddressReqNuclein;
import modulebase.ui.view.images.ImagePath;

import dranodor.net.req.nurse2.SaveNucleinReq;
import dranodor.net.res.nurse.NucleinInfoRes;
import dranodor.net.res.nurse.NucleinParamsRes;

import lorrizo.ui.activity.address.AddrCreateActivityNuclein;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新冠病毒核酸阳性人员信息登记
 */
public class SubmitNewCrownActivity extends ImageSelectActivity {
    private EditText nameInput;
    private EditText phoneInput;
    private EditText idCardInput;
    private TextView addressText;
    TextView tipsText;
    private TextView agreeText;
    private TextView drugText;
    private EditText receiverNameInput;
    private EditText receiverPhoneInput;
    EditText otherDrugInput;
    private TextView nextButton;

    private RecyclerView highRiskList;
    private RecyclerView drugDemandList;

    HighRiskAdapter highRiskAdapter;
    DrugDemandAdapter drugDemandAdapter;

    ArrayList<NucleinParamsRes.DrugDemand> drugDemands = new ArrayList<>();
    ArrayList<NucleinParamsRes.DrugDemand> selectedDrugDemands = new ArrayList<>();

    ArrayList<NucleinParamsRes.HighRisk> highRisks = new ArrayList<>();
    ArrayList<NucleinParamsRes.HighRisk> selectedHighRisks = new ArrayList<>();
    private CheckBox agreeCheckBox;

    /**
     * Sent unchanged as req.isVaccination; it starts as "0" and nothing in this class reassigns
     * it.
     */
    public String vaccinationFlag = "0";
    private ImageView cardFrontImage;
    private ImageView cardReverseImage;
    private ImageView antigenImage;
    private ImageView antigenImage2;
    private View yibaoLayout;
    private RadioButton vaccinatedYes;
    private RadioButton vaccinatedNo;
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * At most one of the four picking flags is true at a time, set just before the chooser opens.
     * It tells onActivityResult to upload the pick here and tells onUploadSuccess which URL and
     * image to fill. With all four false, the result goes to the parent's onActivityResult.
     */
    boolean pickingCardFront = false;
    boolean pickingCardReverse = false;
    boolean pickingAntigen = false;

    boolean pickingAntigen2 = false;

    private ImagePicker picker;
    private ImageUploadTask uploader;
    private PhotoPopup photoChooser;

    /**
     * Uploaded URLs of the four photo slots. At submit, the front URL and at least one antigen URL
     * are required; the reverse URL is sent even when empty.
     */
    private String cardFrontUrl;
    private String antigenUrl;
    private String antigenUrl2;
    private String cardReverseUrl;

    /**
     * The record passed in as "bean". When it is non-null, the form is prefilled and the save uses
     * the update service with its id.
     */
    NucleinInfoRes.NucleinInfoObj existingInfo;
    /**
     * drugInfo and agreementUrl are read in onBarItemClick but are not assigned anywhere in this
     * class.
     */
    String drugInfo;
    String agreementUrl;

    /**
     * Supplies the codes and detail address for the request. It is set from the prefilled record
     * or from the onBack event.
     */
    public AddAddressReqNuclein addressInfo;

    /**
     * 滚动View 焦点
     */
    private View contentLayout;
    /**
     * Set only after the chosen file is confirmed to exist.
     */
    private String currentImagePath = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_submit_new_crown);
        // Null when no "bean" extra was passed, which means a new submission.
        existingInfo = (NucleinInfoRes.NucleinInfoObj) getIntent().getSerializableExtra("bean");
        showBackButton();
        setDarkBarStyle();
        setBarText(2, "");

        setBarText(1, "新冠用药提交资料");
        initViews();
        // Until the picker exists, the photo click branches return early.
        picker = new ImagePicker(currentActivity);

        //照片选择器
        photoChooser = new PhotoPopup(currentActivity);
        photoChooser.setListener(this);
        photoChooser.setTitle("上传照片");
        initImagesLayout(true);
        // Without this registration, onBack would never receive the address picked on the address
        // screen.
        EventBus.getDefault().register(this);
        DicListTask dicListTask = new DicListTask(this);
        // The listener is attached before execute so the reply cannot arrive with no handler.
        dicListTask.setListener(new NucleinParamsCallback(this));
        dicListTask.execute();

        if (existingInfo != null) {
            nextButton.setText("重新提交并等待审核");
            // A null field leaves its field empty.
            nameInput.setText(existingInfo.name == null ? "" : existingInfo.name);
            phoneInput.setText(existingInfo.phone == null ? "" : existingInfo.phone);
            idCardInput.setText(existingInfo.idCard == null ? "" : existingInfo.idCard);
            addressText.setText(existingInfo.completeAddress == null ? "" : existingInfo.completeAddress);
            receiverNameInput.setText(existingInfo.receiverName == null ? "" : existingInfo.receiverName);
            receiverPhoneInput.setText(existingInfo.receiverPhone == null ? "" : existingInfo.receiverPhone);


            // Only "0" checks No; any other value, including null, checks Yes.
            if (TextUtils.equals("0", existingInfo.isVaccination)) {
                vaccinatedNo.setChecked(true);
            } else {
                vaccinatedYes.setChecked(true);
            }

            cardFrontUrl = existingInfo.cardFrontUrl;
            ImageLoader2.loadImage(this, cardFrontUrl, 0, cardFrontImage);

            cardReverseUrl = existingInfo.cardReverseUrl;
            ImageLoader2.loadImage(this, cardReverseUrl, 0, cardReverseImage);

            String antigenNucleateUrl = existingInfo.antigenNucleateUrl;

            if (!TextUtils.isEmpty(antigenNucleateUrl)) {
                // For example, "u1,u2" fills both antigen slots and "u1" fills only the first.
                // Three or more parts match neither branch, so no antigen image is loaded.
                String[] splits = antigenNucleateUrl.split(",");

                if (splits != null) {
                    if (splits.length == 1) {
                        antigenUrl = splits[0];
                        ImageLoader2.loadImage(this, splits[0], 0, antigenImage);
                    } else if (splits.length == 2) {
                        antigenUrl = splits[0];
                        ImageLoader2.loadImage(this, splits[0], 0, antigenImage);
                        antigenUrl2 = splits[1];
                        ImageLoader2.loadImage(this, splits[1], 0, antigenImage2);
                    }
                }
            }


            String underlyDiseaseProveUrl = existingInfo.underlyDiseaseProveUrl;

            if (!TextUtils.isEmpty(underlyDiseaseProveUrl)) {
                // Each comma-separated URL becomes an AttaRes carrying only attaFileUrl, and the
                // whole list is handed to setImages.
                String[] splits = underlyDiseaseProveUrl.split(",");

                ArrayList<AttaRes> attachments = new ArrayList<AttaRes>();
                if (splits != null) {
                    for (int i = 0; i < splits.length; i++) {
                        AttaRes res = new AttaRes();
                        res.attaFileUrl = splits[i];
                        attachments.add(res);
                    }


                    setImages(attachments);


                }

            }


            // Rebuilding addressInfo lets a resubmit go through without reopening the address
            // screen; submit dereferences its codes and detail.
            addressInfo = new AddAddressReqNuclein();
            addressInfo.provinceCode = existingInfo.receiverProvinceCode;
            addressInfo.provinceName = existingInfo.receiverProvinceName;
            addressInfo.cityName = existingInfo.receiverCityName;
            addressInfo.cityCode = existingInfo.receiverCityCode;
            addressInfo.countryName = existingInfo.receiverCountryName;
            addressInfo.countryCode = existingInfo.receiverCountryCode;
            addressInfo.detailAddress = existingInfo.detailAddress;


        }

    }

    @Override
    protected void resetUploadState() {
        // The flags are cleared before the parent resets, so a stale flag cannot route the next
        // picker result into a photo slot.
        pickingCardFront = false;
        pickingCardReverse = false;
        pickingAntigen = false;
        pickingAntigen2 = false;
        super.resetUploadState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        agreeCheckBox = findViewById(ViewIds.cb_check);
        contentLayout = findViewById(ViewIds.rl_content);
        cardFrontImage = (ImageView) findViewById(ViewIds.iv_yibao222);
        antigenImage = (ImageView) findViewById(ViewIds.iv_nuclein);
        antigenImage2 = (ImageView) findViewById(ViewIds.iv_nuclein2);
        cardReverseImage = (ImageView) findViewById(ViewIds.iv_idcard2);
        yibaoLayout = findViewById(ViewIds.rl_yibao);

        cardFrontImage.setOnClickListener(this);
        antigenImage.setOnClickListener(this);

        antigenImage2.setOnClickListener(this);
        cardReverseImage.setOnClickListener(this);

        nameInput = (EditText) findViewById(ViewIds.et_name);
        phoneInput = (EditText) findViewById(ViewIds.et_phone);

        idCardInput = (EditText) findViewById(ViewIds.et_idcard);

        addressText = (TextView) findViewById(ViewIds.et_address);
        tipsText = (TextView) findViewById(ViewIds.tv_tips);
        agreeText = (TextView) findViewById(ViewIds.tv_agree);

        drugText = (TextView) findViewById(ViewIds.tv_drug);
        addressText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        drugText.setOnClickListener(this);
        receiverNameInput = (EditText) findViewById(ViewIds.et_receive_person);

        receiverPhoneInput = (EditText) findViewById(ViewIds.et_phone_receive);

        otherDrugInput = (EditText) findViewById(ViewIds.et_other);
        vaccinatedYes = (RadioButton) findViewById(ViewIds.rb_yes);
        vaccinatedNo = (RadioButton) findViewById(ViewIds.rb_no);

        vaccinatedYes.setOnCheckedChangeListener(new YesCheckedListener(this));
        vaccinatedNo.setOnCheckedChangeListener(new NoCheckedListener(this));
        highRiskList = (RecyclerView) findViewById(ViewIds.rc_high_risk);

        drugDemandList = (RecyclerView) findViewById(ViewIds.rc_need);

        highRiskList.setLayoutManager(new NonScrollLinearLayoutManager(this, this));
        drugDemandList.setLayoutManager(new NonScrollLinearLayoutManagerAlt(this, this));
        nextButton = (TextView) findViewById(ViewIds.tv_next);
        nextButton.setOnClickListener(this);

        drugDemandAdapter = new DrugDemandAdapter(drugDemands, getResources(), this, drugDemandList);
        drugDemandList.setAdapter(drugDemandAdapter);
        drugDemandAdapter.setListener(new SpecialDrugVisibilityCallback(this));

        highRiskAdapter = new HighRiskAdapter(highRisks, getResources(), this, highRiskList);
        highRiskList.setAdapter(highRiskAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null or empty result returns here without calling super.
        List<ImageItem> images = photoPicker.parseResult(requestCode, resultCode, data);
        if (images == null) {
            return;
        }
        if (images.size() == 0) {

            return;
        }
        Log.e("选择量：", "" + images.size());
        Log.e("选择图片数量：", images.get(0).path);

        // With no photo slot flagged, the pick belongs to the parent's image handling.
        if (pickingCardFront != true && pickingAntigen != true && pickingAntigen2 != true && pickingCardReverse != true) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }


        // The upload task is created on first use and reused for later uploads.
        if (uploader == null) {
            uploader = new ImageUploadTask(this);
        }
        ImagePath imagePath = new ImagePath();
        // Only the first chosen image is used; the gallery request asks for one.
        imagePath.pathSource = images.get(0).path;


        // onUploadStart runs before the existence check. A missing file then shows showFileError
        // and nothing is uploaded.
        onUploadStart();
        File file = new File(imagePath.pathSource);
        if (!file.exists()) {
            showFileError();
            return;
        }
        currentImagePath = imagePath.pathSource;
        uploader.setFile(file);
        // The task is configured the same way onFileReady configures the parent's uploader.
        uploader.setConsultInfoImage();

        uploader.execute();


    }


    /**
     * requestFocus only succeeds on a focusable view, which is why both focusable setters come
     * first.
     */
    public void requestContentFocus() {
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);
        contentLayout.requestFocus();
    }


    /**
     * Delivered on the main thread, so the TextView can be updated directly. A null event is
     * ignored. The shown text joins province, city, country and detail with no separators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AddAddressReqNuclein address) {
        if (address != null) {
            this.addressInfo = address;

            addressText.setText(addressInfo.provinceName + addressInfo.cityName + addressInfo.countryName + addressInfo.detailAddress);
        }
    }

    @Override
    protected void onBarItemClick(int id) {

        // Each photo branch raises only its own flag and clears the other three, so only one slot
        // gets the next upload.
        if (id == ViewIds.iv_yibao222) {
            if (picker == null) return;

            pickingCardFront = true;
            pickingCardReverse = false;
            pickingAntigen2 = false;
            pickingAntigen = false;
            photoChooser.show(80);
        } else if (id == ViewIds.iv_idcard2) {
            if (picker == null) return;

            pickingCardFront = false;
            pickingCardReverse = true;
            pickingAntigen2 = false;
            pickingAntigen = false;
            photoChooser.show(80);
        } else if (id == ViewIds.iv_nuclein) {
            if (picker == null) return;

            pickingCardFront = false;
            pickingCardReverse = false;
            pickingAntigen2 = false;
            pickingAntigen = true;
            photoChooser.show(80);
        } else if (id == ViewIds.et_address) {

            // The current addressInfo is passed, which is null for a new entry that has no address
            // yet.
            IntentUtil.startActivityWithBundle(AddrCreateActivityNuclein.class, addressInfo);
        } else if (id == ViewIds.tv_drug) {
            IntentUtil.startActivity(ServiceDrugActivity.class, "" + drugInfo);
        } else if (id == ViewIds.tv_agree) {
            ConsultTabParam param = new ConsultTabParam();
            param.url = agreementUrl;
            param.title = "知情同意书";
            param.type = 1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
        } else if (id == ViewIds.iv_nuclein2) {
            if (picker == null) return;

            pickingAntigen = false;
            pickingCardFront = false;
            pickingCardReverse = false;
            pickingAntigen2 = true;
            photoChooser.show(80);
        } else if (id == ViewIds.tv_next) {
            // The checks run in a fixed order and stop at the first failure with a toast. The ID
            // reverse photo is never checked.
            if (agreeCheckBox.isChecked() == false) {
                ToastUtil.showToast("请先阅读知情同意书和用药说明!");
                return;
            }
            String name = nameInput.getText().toString().trim();
            String idCard = idCardInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            String address = addressText.getText().toString().trim();
            String receiverPhone = receiverPhoneInput.getText().toString().trim();
            String receiverName = receiverNameInput.getText().toString().trim();
            String otherDrug = otherDrugInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入就诊人姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showToast("请输入就诊人身份证");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入就诊人电话");
                return;
            }
            if (TextUtils.isEmpty(cardFrontUrl)) {
                ToastUtil.showToast("请上传身份证正面照片");
                return;
            }
            // Either antigen slot alone is enough.
            if (TextUtils.isEmpty(antigenUrl) && TextUtils.isEmpty(antigenUrl2)) {
                ToastUtil.showToast("请上传五天以内的核酸阳性或者抗原阳性证明");
                return;
            }
            // addressText is filled only where addressInfo is also set (in prefill and in onBack),
            // so passing this check means addressInfo is non-null when its fields are read below.
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showToast("请输入收药人地址");
                return;
            }
            if (TextUtils.isEmpty(receiverName)) {
                ToastUtil.showToast("请输入收药人姓名");
                return;
            }
            if (TextUtils.isEmpty(receiverPhone)) {
                ToastUtil.showToast("请输入收药人电话");
                return;
            }

            // At least one supporting document is required. The URLs are joined with commas, for
            // example [a, b, c] gives "a,b,c".
            ArrayList<String> files = getImageUrls();
            if (files.size() == 0) {
                ToastUtil.showToast("请上传基础疾病诊断证明或者出院小结");
                return;
            }
            String attas = "";
            for (int i = 0; i < files.size(); i++) {
                if (TextUtils.isEmpty(attas)) {
                    attas = files.get(i);
                } else {
                    attas = attas + "," + files.get(i);
                }
            }
            SaveNucleinTask saveNucleinTask = new SaveNucleinTask(this);
            SaveNucleinReq req = saveNucleinTask.getRequest();
            UserPat userPat = appInstance.getPat();
            // With no logged-in patient, nothing is sent and no message is shown.
            if (userPat == null) return;
            if (existingInfo != null) {
                // Resubmitting uses the existing record's id and switches the task to its update
                // service.
                req.coronavirusMedicationId = existingInfo.id;
                saveNucleinTask.useUpdateService();
            }
            req.loginUserId = userPat.id;
            req.name = name;
            req.idCard = idCard;
            req.phone = phone;
            req.completeAddress = address;
            req.detailAddress = addressInfo.detailAddress;
            req.receiverProvinceCode = addressInfo.provinceCode;
            req.receiverCityCode = addressInfo.cityCode;
            req.receiverCountryCode = addressInfo.countryCode;
            req.receiverName = receiverName;
            req.receiverPhone = receiverPhone;
            req.underlyDiseaseProveUrl = attas;
            req.cardFrontUrl = cardFrontUrl;
            req.cardReverseUrl = cardReverseUrl;

            // For example, only the second slot sends "u2", only the first sends "u1", and both
            // send "u1,u2". Both empty was rejected earlier.
            if (TextUtils.isEmpty(antigenUrl)) {
                req.antigenNucleateUrl = antigenUrl2;
            } else if (TextUtils.isEmpty(antigenUrl2)) {
                req.antigenNucleateUrl = antigenUrl;
            } else {
                req.antigenNucleateUrl = antigenUrl + "," + antigenUrl2;
            }
            req.isVaccination = vaccinationFlag;
            ArrayList<NucleinParamsRes.DrugDemand> drugDemands = drugDemandAdapter.getSelectedDemands();

            // Names and ids are joined in selection order. For example, A (id 3) and B (id 7,
            // isSpecial "1") with other drug text C give the name "A,B,C" and the ids "3,7". The
            // other-drug text is added only when some selected item has isSpecial "1". An empty
            // selection sends empty strings.
            if (drugDemands.size() > 0) {
                String names = "";
                String ids = "";
                boolean hasSpecial = false;
                for (int i = 0; i < drugDemands.size(); i++) {
                    NucleinParamsRes.DrugDemand drugDemand = drugDemands.get(i);
                    if (TextUtils.equals("1", drugDemand.isSpecial)) {
                        hasSpecial = true;
                    }
                    if (TextUtils.isEmpty(names)) {
                        names = drugDemand.dicName;
                    } else {
                        names = names + "," + drugDemand.dicName;
                    }
                    if (TextUtils.isEmpty(ids)) {
                        ids = drugDemand.id;
                    } else {
                        ids = ids + "," + drugDemand.id;
                    }
                }
                if (hasSpecial) {
                    req.drugDemandName = names + "," + otherDrug;
                } else {
                    req.drugDemandName = names;
                }
                req.drugDemandId = ids;
            } else {
                req.drugDemandId = "";
                req.drugDemandName = "";
            }

            ArrayList<NucleinParamsRes.HighRisk> highRisks = highRiskAdapter.getSelectedRisks();

            // Joined the same way as the drug demands, but with no extra text appended.
            if (highRisks.size() > 0) {
                String names = "";
                String ids = "";
                for (int i = 0; i < highRisks.size(); i++) {
                    NucleinParamsRes.HighRisk highRisk = highRisks.get(i);

                    if (TextUtils.isEmpty(names)) {
                        names = highRisk.dicName;
                    } else {
                        names = names + "," + highRisk.dicName;
                    }
                    if (TextUtils.isEmpty(ids)) {
                        ids = highRisk.id;
                    } else {
                        ids = ids + "," + highRisk.id;
                    }
                }

                req.highRiskElementName = names;
                req.highRiskElementId = ids;
            } else {
                req.highRiskElementId = "";
                req.highRiskElementName = "";
            }

            // The JSON is only logged; it is not passed to the task.
            String json = new Gson().toJson(req);
            Logger.log(" req " + json);

            // The result callback is attached before execute; the loading dialog is shown only
            // after the task has been started.
            saveNucleinTask.setListener(new SubmitResultCallback(this));

            saveNucleinTask.execute();

            showLoadingDialog();


        } else {
            // Any other id, including the parent's own bar items, is handled by the parent.
            super.onBarItemClick(id);
        }


    }


    @Override
    protected void onFileReady(FileUploadTask uploader) {
        // Applies the same setConsultInfoImage setting to uploads started by the parent as to the
        // photo-slot uploads here.
        uploader.setConsultInfoImage();
    }

    @Override
    public void onSelect(int ids, int action, Object data) {

        // Action 0 picks one gallery image, seeded with selectedPaths, and action 1 opens the
        // camera. Action 2 clears all the picking flags so that a later result goes to the parent.
        // Any other action does nothing.
        if (action == 0) {

            picker.pickImages(1, selectedPaths);
        } else if (action == 1) {

            picker.requestCamera();
        } else if (action == 2) {
            pickingCardFront = false;

            pickingAntigen = false;
            pickingCardReverse = false;
            pickingAntigen2 = false;
        }


    }


    @Override
    protected void onUploadSuccess(AttaRes res) {
        // The four checks are independent, but only one flag is set at a time, so one slot takes
        // the URL and its flag is cleared. The launcher drawable is the placeholder while the
        // image loads. super always runs afterwards.
        if (pickingCardFront) {
            cardFrontUrl = res.attaFileUrl;
            Log.e("res ", cardFrontUrl);
            ImageLoader2.loadImage(this, cardFrontUrl, DrawableIds.ic_launcher, cardFrontImage);
            pickingCardFront = false;
        }
        if (pickingCardReverse) {
            cardReverseUrl = res.attaFileUrl;
            Log.e("res ", cardReverseUrl);
            ImageLoader2.loadImage(this, cardReverseUrl, DrawableIds.ic_launcher, cardReverseImage);
            pickingCardReverse = false;
        }
        if (pickingAntigen) {
            antigenUrl = res.attaFileUrl;
            Log.e("mIsNuclein2 ", antigenUrl);
            ImageLoader2.loadImage(this, antigenUrl, DrawableIds.ic_launcher, antigenImage);
            pickingAntigen = false;
        }

        if (pickingAntigen2) {
            antigenUrl2 = res.attaFileUrl;
            Log.e("mIsNuclein2 ", antigenUrl2);

            ImageLoader2.loadImage(this, antigenUrl2, DrawableIds.ic_launcher, antigenImage2);

            pickingAntigen2 = false;
        }
        super.onUploadSuccess(res);
    }


}
