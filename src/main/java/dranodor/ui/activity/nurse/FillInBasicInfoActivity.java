/*
 * Collects everything needed to book a nurse home visit (address, time, service package, patient,
 * disease, consumables, transport, an optional pneumonia questionnaire and proof images), shows a
 * running price, then checks the inputs and sends a save-order request. onCreate reads the service
 * or existing order from the intent, wires the views and starts the address-list, patient-list and
 * service-count requests. Selections arrive either as EventBus events, which replace the shared
 * OrderInfo and refresh labels and price, or through onCallback from the package and disease
 * popups. Choosing a package unlocks the consumable radios and fetches that package's consumables.
 * The EventBus registration made in onCreate is removed in onDestroy.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import modulebase.net.res.PneumoniaRes;
import modulebase.ui.activity.AppApplication;

import dranodor.net.req.nurse.GetToolsReq;
import dranodor.net.req.nurse.SaveOrderListReq;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.DiseaseRes;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse.ServiceCountRes;
import dranodor.ui.view.DiseaseChoosePopup;
import dranodor.ui.view.ServicePackagePopup;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AddressListPresenter;
import app.nurse.request.ConsumablesPresenter;
import app.nurse.request.OrderSaveRequest;
import app.nurse.request.PatientListRequest;
import app.nurse.request.ServiceCountRequester;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.ToolsAdapter;
import consult.event.OrderInfo;
import app.upload.FileUploadTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 基本信息 护士
 */
public class FillInBasicInfoActivity extends PatientListActivity {
    private View quView;
    private TextView nextButton;
    int selectedIndex;
    private TextView addressText;
    private TextView timeText;
    TextView tipsText;
    private TextView picText;
    private TextView serviceText;
    private ImageView checkedIcon;
    private TextView personText;
    private TextView diseaseText;
    private int serviceCount;
    RecyclerView basicToolsList;
    private DiseaseRes.DiseaseDetail diseaseDetail;
    private RadioButton hasRadio;
    private RadioButton noneRadio;
    private RadioButton transportNoRadio;
    private TextView toolsText;
    private RadioButton transportNeedRadio;
    private ConsumablesPresenter serviceCountRequest;
    TextView transportText;
    private TextView addressTipsText;
    RecyclerView toolsList;
    private TextView pneumoniaText;
    private View uploadView;
    private TextView quText;
    private View uploadView2;
    private OrderSaveRequest saveOrderRequest;
    private ImageView addressIcon;
    private ImageView dateIcon;
    private ImageView serviceIcon;
    private ImageView personIcon;
    private ImageView diseaseIcon;
    ImageView transportIcon;
    private ArrayList<DiseaseRes.DiseaseDetail> diseaseList = new ArrayList<>();
    /**
     * Set to 1 or 2 when the rv_pri or rv_drug image slot is tapped, so it records which slot the
     * following image selection is for.
     */
    private int serviceType = 1;
    private String priImagePath = "";
    private String drugImagePath = "";
    /**
     * Starts true, so the agreement counts as accepted until the user taps the check icon to clear
     * it; tv_next refuses to submit while it is false.
     */
    private boolean agreementChecked = true;

    /**
     * Must run after serviceDetails is set and after initImagesLayout, because it reads
     * serviceDetails for labels and visibility and reuses image-layout state from the parent
     * activity.
     */
    private void initViews(){
        quView = findViewById(ViewIds.rv_qu);
        quView.setOnClickListener(this);

        findViewById(ViewIds.rv_address).setOnClickListener(this);
        findViewById(ViewIds.rv_time).setOnClickListener(this);
        findViewById(ViewIds.rv_service).setOnClickListener(this);
        findViewById(ViewIds.rv_person).setOnClickListener(this);
        findViewById(ViewIds.rv_disease).setOnClickListener(this);
        findViewById(ViewIds.tv_service_tips).setOnClickListener(this);
        findViewById(ViewIds.rg).setOnClickListener(this);
        nextButton = findViewById(ViewIds.tv_next);
        addressTipsText = findViewById(ViewIds.tv_address_tips);
        transportText = findViewById(ViewIds.tv_transport);

        nextButton.setOnClickListener(this);

        addressIcon = findViewById(ViewIds.iv1);
        dateIcon = findViewById(ViewIds.iv21);
        checkedIcon = findViewById(ViewIds.iv_is_checked);
        serviceIcon = findViewById(ViewIds.iv31);
        personIcon = findViewById(ViewIds.iv41);
        diseaseIcon = findViewById(ViewIds.iv51);
        transportIcon = findViewById(ViewIds.iv599);
        transportView = findViewById(ViewIds.rv_transport);

        uploadView = findViewById(ViewIds.rv_upload);
        uploadTitleView = findViewById(ViewIds.rv_upload_title);
        toolsView = findViewById(ViewIds.rv_tools);
        basicToolsView = findViewById(ViewIds.rv_basic_tools);
        basicToolsHeader = findViewById(ViewIds.view_basic_tools);
        uploadView1 = findViewById(ViewIds.view_upload);
        uploadView2 = findViewById(ViewIds.view_upload2);
        priView = findViewById(ViewIds.rv_pri);
        priShowView = findViewById(ViewIds.rv_pri_show);
        priView.setOnClickListener(this);

        drugView = findViewById(ViewIds.rv_drug);
        drugShowView = findViewById(ViewIds.rv_drug_show);
        drugView.setOnClickListener(this);

        priIcon = findViewById(ViewIds.iv_pri);
        drugIcon = findViewById(ViewIds.iv_drug);

        addressText = findViewById(ViewIds.tv_address);
        pneumoniaText = findViewById(ViewIds.tv_qu_tips);
        quText = findViewById(ViewIds.tv_qu);
        timeText = findViewById(ViewIds.tv_time);
        serviceText = findViewById(ViewIds.tv_service);
        personText = findViewById(ViewIds.tv_person);
        diseaseText = findViewById(ViewIds.tv_disease);
        toolsText = findViewById(ViewIds.tv_tools);
        basicToolsText = findViewById(ViewIds.tv_basic_tools);
        tipsText = findViewById(ViewIds.tv_tips);
        picText = findViewById(ViewIds.tv_pic);

        detailEdit = findViewById(ViewIds.et_detail);

        hasRadio = findViewById(ViewIds.rb_has);
        noneRadio = findViewById(ViewIds.rb_none);
        transportNeedRadio = findViewById(ViewIds.rb_transport_need);
        transportNoRadio = findViewById(ViewIds.rb_transport_no);

        toolsList = findViewById(ViewIds.rc_tools);
        basicToolsList = findViewById(ViewIds.rc_basic_tools);

        checkedIcon.setOnClickListener(this);
        transportNeedRadio.setOnClickListener(this);

        // The optional-tools list and the basic-tools list get different layout managers, and each
        // has its own ToolsAdapter over its own backing list, so the two selections stay
        // independent.
        FillInLayoutManager fillInLayoutManager = new FillInLayoutManager(this,this);
        toolsList.setLayoutManager(fillInLayoutManager);

        FillInScrollLockLayoutManager fillInLayoutManager2 = new FillInScrollLockLayoutManager(this,this);
        basicToolsList.setLayoutManager(fillInLayoutManager2);

        toolsAdapter = new ToolsAdapter(toolsDetailList, getResources(),this);
        // Only the optional-tools adapter is put in edit mode 1; the basic-tools adapter keeps its
        // default mode.
        toolsAdapter.setEditMode(1);

        toolsList.setAdapter(toolsAdapter);

        basicToolsAdapter = new ToolsAdapter(basicToolsDetailList,getResources(),this);
        basicToolsList.setAdapter(basicToolsAdapter);

        // Each consumable and transport radio gets its own listener object holding this activity,
        // so a radio change can update the shared tool lists and flags here.
        hasRadio.setOnCheckedChangeListener(new ToolsUncheckListener(this));
        noneRadio.setOnCheckedChangeListener(new ConsumableModeListener(this));
        transportNoRadio.setOnCheckedChangeListener(new DefaultModeListener(this));

        if (null != serviceDetails){
            String serviceName = serviceDetails.getServiceName();
            if (!TextUtils.isEmpty(serviceName)){
                String text = serviceName + "可选耗材";
                toolsText.setText(text);

                String basicText = serviceName + "基础耗材";
                basicToolsText.setText(basicText);
            }

            String uploadFileDesc = serviceDetails.getUploadFileDesc();
            if (!TextUtils.isEmpty(uploadFileDesc)){
                picText.setText(uploadFileDesc);
            }
        }

        // Both consumable radios start unclickable; applyServiceCount enables them once a package
        // is chosen, and until then tapping the group only shows the "choose a package first"
        // toast.
        noneRadio.setClickable(false);
        hasRadio.setClickable(false);

        toolsAdapter.setListener(new FillInBasicInfoCallback(this));
        basicToolsAdapter.setListener(new FillInToolClickListener(this));

        // The upload title, upload area and both dividers are shown or hidden together, driven
        // only by the service's file flag, which tv_next also uses to decide whether images are
        // required.
        if (serviceDetails.isFileFlag()){
            uploadView.setVisibility(View.VISIBLE);
            uploadTitleView.setVisibility(View.VISIBLE);
            uploadView1.setVisibility(View.VISIBLE);
            uploadView2.setVisibility(View.VISIBLE);
        } else {
            uploadView.setVisibility(View.GONE);
            uploadTitleView.setVisibility(View.GONE);
            uploadView1.setVisibility(View.GONE);
            uploadView2.setVisibility(View.GONE);
        }

        // The optional-tools list starts hidden whatever the radio state is; it is shown later
        // through the radio and tool callbacks.
        toolsList.setVisibility(View.GONE);
        detailEdit.addTextChangedListener(new AddressTextWatcher(this));

        // When editing an existing order, its description is copied into both orderInfo and the
        // text box, and the cursor is moved to the end so typing continues after the prefilled
        // text.
        if (null != orderDetails){
            String description = orderDetails.getDescription();
            if (!TextUtils.isEmpty(description)){
                orderInfo.setDescription(description);
                detailEdit.setText(orderDetails.getDescription());
                detailEdit.setSelection(orderDetails.getDescription().length());
            }
        }

        // The questionnaire row appears only when the pneumonia switch is exactly the string "1";
        // the same test in tv_next decides whether answers are mandatory.
        if (TextUtils.equals(serviceDetails.getPneumoniaSwitch(),"1")){
            quView.setVisibility(View.VISIBLE);
            quText.setText(serviceDetails.getPneumoniaTitle());
        } else {
            quView.setVisibility(View.GONE);
        }
    }

    /**
     * 计算总价
     * 基本服务费
     * 距离费
     * 套餐费
     * 可选耗材
     * 转运费
     * */
    OrderInfo orderInfo;
    double toolsPrice2 = 0.0,transportPrice2 = 0.0;
    ServiceCountRes serviceCountResult;
    GetToolsRes.HomeClassificationTransportVo transportInfo;
    /**
     * Rebuilds totalPrice from zero on each call, so it can be called after any change without
     * double counting; toolsPrice2 is also reset, but transportPrice2 keeps whatever value was
     * last set. Example: serviceFee 50, distance 10 with distanceFlag on, package
     * actualPriceChange "200", no unitPrice, one selected tool priced 15 and serviceCount 2 gives
     * 50 + 10 + 200 + 15*2 = 290, shown as "立即预约(￥290.00)".
     */
    final void updatePrice(){
        totalPrice = 0;
        toolsPrice2 = 0;
        if (serviceFee != 0.0){
            totalPrice = serviceFee;
        }

        if (distance != 0.0 && serviceDetails.distanceFlag){
            totalPrice += distance;
        }

        if (null != countDetails ){
            String actualPriceChange = countDetails.getActualPriceChange();
            // The package price arrives as a string; Double.parseDouble throws on a null or
            // non-numeric value, so this relies on the server sending a number.
            double parseDouble = Double.parseDouble(actualPriceChange);
            totalPrice += parseDouble;
        }

        if (!TextUtils.isEmpty(this.unitPrice)){
            double unitPriceDouble = Double.parseDouble(this.unitPrice);
            totalPrice += (unitPriceDouble * serviceCount);
        }

        // Only tools flagged selected in the optional list count, each multiplied by the package
        // count; basic tools are not added here.
        for (GetToolsRes.ToolsDetails toolsDetails : toolsDetailList){
            if (toolsDetails.isSelected()){
                toolsPrice2 += toolsDetails.getPrice() * serviceCount;
            }
        }
        if (toolsPrice2 > 0){
            totalPrice += toolsPrice2;
        }
        // The transport fee is charged per service in the package, and only when orderInfo marks
        // transport as 1.
        if (orderInfo.getIsTransportService() == 1){
            totalPrice += transportPrice2 * serviceCount;
        }

        // A total of zero or less drops the price from the button instead of showing "￥0.00".
        if (totalPrice > 0){
            DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(totalPrice);//format 返回的是字符串

            String msg = "立即预约(￥" + p + ")";
            nextButton.setText(msg);
        } else {
            nextButton.setText("立即预约");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo orderInfo){
        this.orderInfo = orderInfo;
        showOrderInfo(orderInfo);
        updatePrice();
    }

    ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestions = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PneumoniaRes.PneumoniaQuestion> questions){
        pneumoniaQuestions.clear();
        pneumoniaQuestions.addAll(questions);

        String text = "";
        for (int i = 0; i < pneumoniaQuestions.size(); i++){
            PneumoniaRes.PneumoniaQuestion pneumoniaQuestion = pneumoniaQuestions.get(i);
            // Only radio-type answers are listed, one per line as title, four spaces and answer,
            // ending in CRLF; other answer types are kept in the list but not shown.
            if (pneumoniaQuestion.getAnswerType().equals("radio")){
                text += pneumoniaQuestion.getTitle() + "    " + pneumoniaQuestion.getAnswer() + "\r\n";
            }
        }

        pneumoniaText.setText(text);
        pneumoniaText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.rv_qu){
            IntentUtil.startActivityWithBundle(PneumoniaActivity.class,pneumoniaQuestions);
            return;
        }
        if (id == ViewIds.rb_transport_need){
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class,orderInfo,""+transportInfo.getH5Introduction());
            return;
        }

        if (id == ViewIds.rv_address){
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class,orderInfo);
            return;
        }
        if (id == ViewIds.rv_time){
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class,orderInfo);
            return;
        }

        if (id == ViewIds.rv_service){
            // The package popup cannot open until the service-count response has filled countList.
            if (null == this.countList){
                return;
            }
            // The popup is built only once, so its counts and details come from countList as it
            // was on first open; if the saved serviceIndex is beyond the list size, it falls back
            // to 1.
            if (null == this.servicePopup){
                servicePopup = new ServicePackagePopup(currentActivity);
                servicePopup.setCallback(this);
                if (serviceIndex > this.countList.size()){
                    serviceIndex = 1;
                }
                servicePopup.setCounts(this.countList.size(),serviceIndex);
                servicePopup.setDetails(this.countList);
            }
            servicePopup.show(Gravity.BOTTOM);
            return;
        }
        if (id == ViewIds.rv_person){
            //show person select
            IntentUtil.startActivityWithBundle(ChooseServicePersonActivity.class,orderInfo);
            return;
        }
        if (id == ViewIds.rv_disease){
            //disease select
            if (null == this.diseasePopup){
                diseasePopup = new DiseaseChoosePopup(currentActivity);
                diseasePopup.setCallback(this);
            }
            // Unlike the package popup, the disease list is pushed again on every open, so later
            // changes to diseaseList are shown.
            diseasePopup.setDiseases(this.diseaseList);
            diseasePopup.show(Gravity.BOTTOM);
            return;
        }
        // The consumables radio group only warns when no package is chosen; a real choice is
        // handled by the radio listeners set up in initViews.
        if (id == ViewIds.rg){
            if (null == countDetails ){
                ToastUtil.showToast("请先选择套餐");
            }
            return;
        }

        if (id == ViewIds.rv_pri){
            this.serviceType = 1;
            this.setTitle("选择照片");
        }
        if (id == ViewIds.rv_drug){
            this.serviceType = 2;
            this.setTitle("选择照片");
        }
        if (id == ViewIds.tv_service_tips){
            IntentUtil.startActivityWithBundle(ServiceDetailsActivity.class,serviceDetails,"1");
            return;
        }

        if (id == ViewIds.iv_is_checked){
            agreementChecked = !agreementChecked;
            if (agreementChecked){
                checkedIcon.setImageResource(DrawableResources.icon_search_item_checked_true);
            } else {
                checkedIcon.setImageResource(DrawableResources.icon_search_item_checked_false);
            }
            return;
        }

        // Checks run in a fixed order (agreement, address, date, package, patient, description,
        // consumable choice, selected tools, images, questionnaire) and stop at the first failure
        // with one toast, so the user fixes one missing item at a time.
        if (id == ViewIds.tv_next){
            //点击下一步
            if (!agreementChecked){
                ToastUtil.showToast("请确认已同意护士上门服务协议");
                return;
            }

            if (TextUtils.isEmpty(orderInfo.getAddressId())){
                ToastUtil.showToast("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(orderInfo.getDoorDate())){
                ToastUtil.showToast("请选择时间");
                return;
            }
            if (null == countDetails ){
                ToastUtil.showToast("请选择套餐");
                return;
            }
            if (TextUtils.isEmpty(orderInfo.getPatientId())){
                ToastUtil.showToast("请选择患者");
                return;
            }
            String detail = detailEdit.getText().toString().trim();
            if (TextUtils.isEmpty(detail)){
                ToastUtil.showToast("请输入详细描述");
                return;
            }

            // isMedicalTool stays -1 until a consumable radio is chosen; a value of 1 means
            // consumables are wanted and at least one optional tool must be selected.
            if (isMedicalTool == -1){
                ToastUtil.showToast("请选择是否需要耗材");
                return;
            }

            ArrayList<String> isSelectedList = new ArrayList<>();
            if (isMedicalTool == 1){
                for (GetToolsRes.ToolsDetails toolsDetails : toolsDetailList){
                    if (toolsDetails.isSelected()){
                        isSelectedList.add(toolsDetails.getId());
                    }
                }
                if (isSelectedList.size() == 0){
                    ToastUtil.showToast("请选择具体可选耗材");
                    return;
                }
            }

            ArrayList<String> files = getImageUrls();
            boolean fileFlag = serviceDetails.isFileFlag();
            if (fileFlag && (files.size() == 0)){
                ToastUtil.showToast("请上传就医证明");
                return;
            }
            // Joins the image URLs with commas and no trailing separator, e.g. ["a.jpg", "b.jpg"]
            // becomes "a.jpg,b.jpg"; an empty list gives an empty string.
            StringBuffer buffer = new StringBuffer();
            for (String s : files){
                if (TextUtils.isEmpty(buffer)){
                    buffer.append(s);
                } else {
                    buffer.append("," + s);
                }
            }

            if (TextUtils.equals(serviceDetails.getPneumoniaSwitch(),"1")){
                if (pneumoniaQuestions.size() == 0){
                    ToastUtil.showToast("请填写问卷调查");
                    return;
                }
            }

            // The request object is created once and reused, so a second submit overwrites the
            // fields of the same SaveOrderListReq.
            if (null == saveOrderRequest){
                saveOrderRequest = new OrderSaveRequest(this);
            }
            SaveOrderListReq req = saveOrderRequest.getRequest();
            // All spaces are removed from the composed address, e.g. "P C D streetdetail" becomes
            // "PCDstreetdetail".
            req.setServiceAddress(orderInfo.getAddress().replaceAll(" ",""));
            req.setAddressId(orderInfo.getAddressId());
            req.setDoorDate(orderInfo.getDoorDate());
            req.setDetailId(serviceDetails.getId());
            req.setAmount(""+ countDetails.getCount());
            req.setPatientId(orderInfo.getPatientId());
            // As in the on-screen summary, only radio-type questionnaire answers are sent.
            ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
            for (int i = 0; i < pneumoniaQuestions.size(); i++){
                PneumoniaRes.PneumoniaQuestion pneumoniaQuestion = pneumoniaQuestions.get(i);
                if (TextUtils.equals("radio",pneumoniaQuestion.getAnswerType())){
                    questions.add(pneumoniaQuestion);
                }
            }
            req.setPneumoniaAnswers(questions);
            req.setDescription(detail);
            req.setIsMedicalTool(""+ isMedicalTool);
            // The image field is filled only for services that require files; otherwise it is left
            // as the request had it.
            if (fileFlag){
                req.setImageUrl(buffer.toString());
            }
            req.setAddressLongitude("0");
            appInstance = (AppApplication) getApplication();
            req.setLoginUserId(appInstance.getPat().id);
            req.setIsTransportService(""+ orderInfo.getIsTransportService());
            if (isMedicalTool == 1){
                req.setCanChooseConsumablesIdList(isSelectedList);
            }
            saveOrderRequest.setListener(new SaveOrderCallback(this));
            Log.e("req ",req.toString());
            saveOrderRequest.execute();
            // The loading dialog is shown right after the request starts; closing it is left to
            // the SaveOrderCallback response path.
            showLoadingDialog();
            return;
        }
        super.onClick(v);
    }


    private ServicePackagePopup servicePopup;
    /**
     * Package position passed to the package popup; reset to 1 when it is larger than the number
     * of packages.
     */
    int serviceIndex;
    private DiseaseChoosePopup diseasePopup;
    private NurseServiceTypeRes.AllService.ServiceDetails serviceDetails;
    private ServiceCountRequester classificationRequest;


    GetOrderDetailsRes.GetOrderDetails orderDetails;
    private ServiceCountRes.ServiceCountDetails.CountDetails countDetails;
    /**
     * Packages offered for this service, filled from the service-count response; while null, the
     * package row does nothing.
     */
    ArrayList<ServiceCountRes.ServiceCountDetails.CountDetails> countList;
    private PatientListRequest userInfoRequest;
    private AddressListPresenter nurseInfoRequest;
    /**
     * -1 means the consumables question is unanswered; tv_next blocks submission in that state.
     */
    int isMedicalTool = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_basic_info);

        // An existing order, when present, replaces the service passed in with the service
        // embedded in that order, so both new and edited bookings work from one serviceDetails.
        serviceDetails = (NurseServiceTypeRes.AllService.ServiceDetails) getIntent().getSerializableExtra("bean");
        orderDetails = (GetOrderDetailsRes.GetOrderDetails) getIntent().getSerializableExtra("ALL_INFOS");
        orderInfo = new OrderInfo();

        if (null != orderDetails){
            serviceDetails = orderDetails.getHomeClassificationDetailVo();
        }
        orderInfo.distanceFlag = serviceDetails.distanceFlag;
        if (null != serviceDetails){
            String serviceName = serviceDetails.getServiceName();
            if (!TextUtils.isEmpty(serviceName)){
                setBarText(1,serviceName);
            }
        }

        showBackButton();
        setDarkBarStyle();
        setBarText(2,"");

        // Image-layout setup comes before initViews, which relies on it.
        initImagesLayout(true);
        initViews();

        // The address and patient lists are requested for the logged-in user as soon as the screen
        // opens, so saved entries can be applied without an extra tap.
        appInstance = (AppApplication) getApplication();
        String userId = appInstance.getPat().id;
        loadNurseInfo(userId);
        loadUserInfo(userId);

        // Registration comes after the views exist, so an event delivered on the main thread can
        // update the labels right away.
        EventBus.getDefault().register(this);
        // The package list is requested last, using the service id taken from the intent.
        loadClassification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; leaving it out would keep this
        // destroyed activity as an EventBus subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each loader below creates its request once, sets the user or detail id, attaches a new
     * callback and executes it; the response is handled in the callback, not here.
     */
    private void loadUserInfo(String id) {
        if (null == userInfoRequest){
            userInfoRequest = new PatientListRequest(this);
        }
        userInfoRequest.getRequest().setLoginUserId(id);
        userInfoRequest.setListener(new PersonListCallback(this));
        userInfoRequest.execute();
    }

    private void loadNurseInfo(String userId) {
        if (null == nurseInfoRequest){
            nurseInfoRequest = new AddressListPresenter(this);
        }
        nurseInfoRequest.getRequest().setLoginUserId(userId);
        nurseInfoRequest.setListener(new AddressListCallback(this));
        nurseInfoRequest.execute();

    }

    private void loadClassification() {
        if (null == classificationRequest){
            classificationRequest = new ServiceCountRequester(this);
        }
        classificationRequest.getRequest().setClassificationDetailId(serviceDetails.getId());
        classificationRequest.setListener(new ServiceCountCallback(this));
        classificationRequest.execute();
    }

    @Override
    protected void onFileReady(FileUploadTask content) {
        content.setConsultInfoImage();
    }

    /**
     * Street and detail address are joined with no space, while the other parts are separated by
     * single spaces. The address fee goes into both the distance field and orderInfo, so the price
     * stays correct after showOrderInfo reloads it; this method updates the price but not the
     * address label.
     */
    void applyAddress(AddressListRes.AddressDetails addressDetails) {
        orderInfo.setAddressId(addressDetails.getId());
        String provinceName = addressDetails.getProvinceName();
        String cityName = addressDetails.getCityName();
        String countryName = addressDetails.getCountryName();
        String street = addressDetails.getStreet();
        String detailAddress = addressDetails.getDetailAddress();
        distance = addressDetails.getMoney();
        orderInfo.setAddressMoney(distance);
        orderInfo.setMessage(addressDetails.getMessage());
        orderInfo.setAddress(provinceName + " " + cityName + " " + countryName + " " + street + detailAddress);
        updatePrice();
    }

    void applyServiceCount(ServiceCountRes.ServiceCountDetails.CountDetails details){
        countDetails = details;
        // The package count becomes the multiplier for unit price, tools and transport in
        // updatePrice.
        serviceCount = countDetails.getCount();
        orderInfo.setServiceCount(""+ serviceCount);
        String actualPriceChange = countDetails.getActualPriceChange();
        double parseDouble = Double.parseDouble(actualPriceChange);
        // The price is printed through Double's toString, so "200" shows as "￥200.0/2次（普通服务）"
        // rather than with two decimals.
        String label = "￥" + parseDouble + "/" + serviceCount  + "次（普通服务）";
        serviceText.setText(label);

        hasRadio.setClickable(true);
        noneRadio.setClickable(true);

        serviceIcon.setImageResource(DrawableResources.icon_nurse_checked);
        updatePrice();

        if (null == serviceCountRequest){
            serviceCountRequest = new ConsumablesPresenter(this);
        }
        GetToolsReq req = serviceCountRequest.getRequest();
        req.setCount(serviceCount);
        // serviceCountResult must already hold the service-count response here, since its object
        // id identifies which package's consumables to fetch.
        req.setDetailId(serviceCountResult.getObj().getId());
        //检查服务包所需耗材
        serviceCountRequest.setListener(new ToolsCallback(this));
        serviceCountRequest.execute();
    }

    void applyPerson(PersonRes.PersonDetails details){
        int age = details.getAge();
        String name = details.getName();
        String sex = details.getSex();
        String dictionariesName = details.getDictionariesName();
        String sexLabel = "";
        // Only the string "1" maps to 男; any other value, including null, is shown as 女.
        if (TextUtils.equals("1",sex)){
            sexLabel = "男";
        } else {
            sexLabel = "女";
        }
        String id = details.getId();
        String phone = details.getPhone();

        String welfareUser = details.getIsWelfareUser();

        // Welfare users get a second line with their remaining fund-aid count; this assumes the
        // welfare object is present whenever the flag is "1".
        if (TextUtils.equals("1",welfareUser)){
            PersonRes.WelfareNumberResultVo welfareNumberResultVo = details.getWelfareNumberResultVo();

            orderInfo.setPersonInfo(name + " " + sexLabel + " " + age + " " + dictionariesName + " " + phone + "\n" + "剩余基金救助次数：" + welfareNumberResultVo.surplusNumber + "次" );

        } else {
            orderInfo.setPersonInfo(name + " " + sexLabel + " " + age + " " + dictionariesName + " " + phone );
        }
        orderInfo.setPatientId(id);
    }

    /**
     * Each label is updated and its icon checked only when its value is non-empty, so clearing a
     * value in orderInfo leaves the old text on screen; the address fee is always reloaded, even
     * when empty.
     */
    void showOrderInfo(OrderInfo orderInfo) {
        String timeText = orderInfo.getTime();
        String address = orderInfo.getAddress();
        String personInfo = orderInfo.getPersonInfo();
        String message = orderInfo.getMessage();
        distance = orderInfo.getAddressMoney();

        if (!TextUtils.isEmpty(timeText)){
            this.timeText.setText(timeText);
            dateIcon.setImageResource(DrawableResources.icon_nurse_checked);

            // The service fee is refreshed only together with a non-empty time, since the fee
            // comes with the chosen time slot.
            serviceFee = this.orderInfo.getServiceFee();
        }
        if (!TextUtils.isEmpty(address)){
            addressText.setText(address);
            addressIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
        if (!TextUtils.isEmpty(personInfo)){
            personText.setText(personInfo);
            personIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
        if (!TextUtils.isEmpty(message)){
            // The address note is shown only for distance-priced services; every other case hides
            // it.
            if (serviceDetails.distanceFlag){
                addressTipsText.setText("备注：" + message);
                addressTipsText.setVisibility(View.VISIBLE);
            } else {
                addressTipsText.setVisibility(View.GONE);
            }
        } else {
            addressTipsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallback(int model, int action, Object content) {
        if (model == 1224){
            applyServiceCount((ServiceCountRes.ServiceCountDetails.CountDetails)content);
            return;
        }

        if (model == 1242){
            diseaseDetail = (DiseaseRes.DiseaseDetail) content;

            orderInfo.setDiseaseId(diseaseDetail.getId());
            diseaseText.setText(diseaseDetail.getName());

            diseaseIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
    }
    View transportView;
    View toolsView;
    View basicToolsView;
    private View uploadTitleView;
    private View uploadView1;
    ToolsAdapter toolsAdapter;
    ToolsAdapter basicToolsAdapter;

    ArrayList<GetToolsRes.ToolsDetails> toolsDetailList = new ArrayList<>();
    ArrayList<GetToolsRes.ToolsDetails> basicToolsDetailList = new ArrayList<>();

    View basicToolsHeader;

    private View drugView;
    private View priView;
    private View drugShowView;
    private View priShowView;
    private ImageView drugIcon;
    private ImageView priIcon;

    /**
     * Recomputed from zero on each updatePrice call and used only to build the button label.
     */
    private double totalPrice = 0;
    private double serviceFee = 0;
    /**
     * Distance surcharge from the chosen address, added only when the service has distanceFlag
     * set.
     */
    private double distance;
    /**
     * Per-service price as a string; when non-empty it is parsed and multiplied by serviceCount in
     * updatePrice.
     */
    String unitPrice;
    EditText detailEdit;
    private TextView basicToolsText;
}
