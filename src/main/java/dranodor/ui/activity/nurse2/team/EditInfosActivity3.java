/*
 * Runs the confirm-service-details screen for a home-care order. It reads an OrderInfo from the
 * "bean" extra and a service type from "arg0", then fills the patient list, fee rows, package
 * count, consumables and images from it. The total price on the confirm button is recomputed by
 * calculateTotalFee whenever the count, the persons or the order change. Service counts and
 * consumables are fetched through presenters whose callbacks hold this activity. An OrderInfo
 * posted on the event bus replaces the order in onBack. Confirming validates the input, then
 * either sends an edit request (type "2") or posts the order back and closes.
 */
package dranodor.ui.activity.nurse2.team;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.nurse.request.ConsumablesPresenter;
import app.nurse.request.ServiceCountRequester;
import app.home.order.DemandAddPresenter;
import app.nurse.adapter.ToolsAdapter;
import app.nurse.adapter2.PersonPreviewAdapter;
import consult.event.OrderInfo;
import app.util.AppHelper;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.upload.FileUploadTask;

import modulebase.net.res.loading.AttaRes;
import modulebase.ui.activity.ImageSelectActivity;

import dranodor.net.req.nurse.GetToolsReq;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse.ServiceCountRes;
import dranodor.ui.activity.nurse.TransportDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//确认服务信息页
public class EditInfosActivity3 extends ImageSelectActivity {
    private TextView showText;
    View toolsLayout;
    private View uploadLayout;
    private TextView relationshipText;
    private CheckBox isCheckedBox;
    private TextView countText, nextText, descText,basicToolsText,uploadTitleText;
    TextView toolsText;
    TextView transportText;
    private TextView serviceFeeText, addressFeeText, urgentFeeText, toolsFeeText, transportFeeText, reduceFeeText, actualFeeText, rechooseText,personsCountText;
    View countLayout;
    View contentView;
    private ImageView extendIcon,extendIcon2;
    private TextView numberText,serviceTipsText;
    private ImageView typeImage;
    private View countEditLayout, serviceLayout, firstLayout,secondLayout;
    private RecyclerView personRecycler;
    private PersonPreviewAdapter personAdapter;
    private View feeLayout, addressFeeLayout, urgentFeeLayout, reduceFeeLayout, transportFeeLayout;
    private EditText detailEdit;
    ToolsAdapter toolsAdapter,basicToolsAdapter;
    RecyclerView choosableToolsList,basicToolsList;
    TextView limitCountText;
    private RadioButton hasRadio, noRadio,transportNeedRadio,transportNoRadio;
    View basicToolsLayout;
    private View basicToolsContainer;
    View tipsView,bloodTransportView;

    /**
     * Upper bound for the package-count stepper; the im_add branch of onClick clamps to it, so a
     * count of 100 stays 100.
     */
    int maxCount = 100;

    /**
     * Taken from the "arg0" extra before initViews runs. Empty, "2" and other values choose
     * different layouts; "2" also leaves urgent and address fees out of the total and submits to
     * the server instead of posting the order back.
     */
    String serviceType;
    OrderInfo order;
    /**
     * The order's reduceFee split evenly over the persons present at creation. calculateTotalFee
     * subtracts it once per currently selected person, so the discount follows the person count:
     * reduceFee 30 over 3 persons gives 10, and with 2 persons left 20 is subtracted.
     */
    private double perPersonFee;

    private ConsumablesPresenter countPresenter;
    /**
     * Package options; when non-null, calculateTotalFee looks for the entry whose count equals the
     * stepper value to get the package price.
     */
    ArrayList<ServiceCountRes.ServiceCountDetails.CountDetails> countDetailsList;
    /**
     * The last package matched or applied. It keeps its previous value when the current count
     * matches no entry, so the total then still uses that package's price.
     */
    private ServiceCountRes.ServiceCountDetails.CountDetails selectedCountDetails;

    private ServiceCountRequester toolsPresenter;
    /**
     * applyCountDetails reads its object id for the consumables request, so it has to be set
     * before that method runs.
     */
    ServiceCountRes serviceCount;
    /**
     * Both lists are handed to ToolsAdapter instances in initViews, so they must be changed in
     * place rather than replaced for the adapters to see the changes.
     */
    ArrayList<GetToolsRes.ToolsDetails> choosableTools = new ArrayList<GetToolsRes.ToolsDetails>();
    ArrayList<GetToolsRes.ToolsDetails> basicTools = new ArrayList<GetToolsRes.ToolsDetails>();

    /**
     * toolsFee is reset and rebuilt on every calculateTotalFee call. transportUnitFee is charged
     * per package count and per person when the order asks for transport.
     */
    double toolsFee, transportUnitFee;
    private double totalFee;
    private int count;
    /**
     * Stays -1 until a consumables option is chosen, and onClick refuses to submit while it is -1.
     * Value 1 makes both the total and the submitted ids include the choosable tools.
     */
    int toolsMode = -1;
    boolean loaded = false;
    /**
     * Unit price kept as text. When non-empty it is parsed, written to order.toolsFee and added as
     * price × count × persons.
     */
    String toolsUnitFee;

    int pendingCount;

    ArrayList<PersonRes.PersonDetails> selectedPersons = new ArrayList<>();

    /**
     * While null, clicking the transport-need radio does nothing.
     */
    GetToolsRes.HomeClassificationTransportVo transportVo;

    /**
     * Reuses one requester and points it at the order's service detail id, so order must already
     * be set. ServiceCountCallback receives the result.
     */
    private void initToolsPresenter() {
        if (toolsPresenter == null) {
            toolsPresenter = new ServiceCountRequester(this);
        }
        toolsPresenter.getRequest().setClassificationDetailId(order.serviceDetailId);
        toolsPresenter.setListener(new ServiceCountCallback(this));
        toolsPresenter.execute();
    }

    /**
     * Looks up every view and wires listeners and adapters. It needs serviceType and order already
     * read, because both decide which sections are visible.
     */
    private void initViews() {
        personsCountText= (TextView) findViewById(R.id.tv_persons_count);
        personsCountText.setOnClickListener(this);
        tipsView=findViewById(R.id.tv_tips);
        basicToolsContainer=findViewById(R.id.rl_basic_tools222);
        contentView = findViewById(R.id.ns_content);
        serviceLayout = findViewById(R.id.rl_service);
        firstLayout=findViewById(R.id.rL_first);
        secondLayout=findViewById(R.id.rL_second);
        personRecycler = (RecyclerView) findViewById(R.id.rc_person);
        personRecycler.setLayoutManager(new NonScrollLayoutManager(this,this));
        rechooseText = (TextView) findViewById(R.id.tv_rechoose);
        rechooseText.setOnClickListener(this);
        extendIcon = (ImageView) findViewById(R.id.iv_extend);
        extendIcon.setOnClickListener(this);
        extendIcon2 = (ImageView) findViewById(R.id.iv_extend2);
        extendIcon2.setOnClickListener(this);
        findViewById(R.id.rv_bottom).setOnClickListener(this);
        findViewById(R.id.im_delete).setOnClickListener(this);
        findViewById(R.id.im_add).setOnClickListener(this);

        serviceTipsText= (TextView) findViewById(R.id.tv_service_tips);
        serviceTipsText.setOnClickListener(this);
        // The agreement text is built from the app label at runtime.
        serviceTipsText.setText("我同意"+ AppInfo.getInstance().getAppLabel()+"服务协议");

        countLayout = findViewById(R.id.rl_count_tv);
        countEditLayout = findViewById(R.id.rl_count_edit);

        feeLayout = findViewById(R.id.ll_fee);
        addressFeeLayout = findViewById(R.id.rl_address_fee);
        urgentFeeLayout = findViewById(R.id.rl_urgent_fee);
        reduceFeeLayout = findViewById(R.id.rl_reduce_fee);
        transportFeeLayout = findViewById(R.id.rl_transport_fee);
        // Empty type hides the fee breakdown and the service row and shows the read-only count
        // row. Type "2" shows fees but hides the address and urgent rows. Any other value keeps
        // the layout's defaults.
        if(TextUtils.isEmpty(serviceType)){
            feeLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            countEditLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
        }else if(TextUtils.equals("2", serviceType)){
            feeLayout.setVisibility(View.VISIBLE);
            addressFeeLayout.setVisibility(View.GONE);
            urgentFeeLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            countEditLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
        }

        serviceFeeText = (TextView) findViewById(R.id.tv_service_fee);
        addressFeeText = (TextView) findViewById(R.id.tv_address_fee);
        urgentFeeText = (TextView) findViewById(R.id.tv_urgent_fee);
        toolsFeeText = (TextView) findViewById(R.id.tv_tools_fee);
        transportFeeText = (TextView) findViewById(R.id.tv_transport_fee);
        reduceFeeText = (TextView) findViewById(R.id.tv_reduce_fee);
        actualFeeText = (TextView) findViewById(R.id.tv_actual_fee);
        showText = (TextView) findViewById(R.id.tv_show);
        isCheckedBox = (CheckBox) findViewById(R.id.iv_is_checked);
        isCheckedBox.setOnCheckedChangeListener(new ToggleCheckListener(this));
        relationshipText = (TextView) findViewById(R.id.tv_relationship);
        countText = (TextView) findViewById(R.id.tv_count);
        nextText = (TextView) findViewById(R.id.tv_next);
        descText = (TextView) findViewById(R.id.tv_des);
        limitCountText = (TextView) findViewById(R.id.tv_limit_count);
        toolsText = (TextView) findViewById(R.id.tv_tools);
        basicToolsText = (TextView) findViewById(R.id.tv_basic_tools);
        uploadTitleText = (TextView) findViewById(R.id.tv_upload_title);
        transportText = (TextView) findViewById(R.id.tv_transport);
        numberText = (TextView) findViewById(R.id.et_number);
        typeImage = (ImageView) findViewById(R.id.im_type);

        basicToolsLayout =findViewById(R.id.rl_basic_tools);
        toolsLayout = findViewById(R.id.rv_tools);
        basicToolsList =(RecyclerView)findViewById(R.id.rc_basic_tools);
        uploadLayout = findViewById(R.id.ll_upload);
        bloodTransportView = findViewById(R.id.rv_blood_transport);

        choosableToolsList = (RecyclerView) findViewById(R.id.rv_choosable_tools);
        hasRadio = (RadioButton) findViewById(R.id.rb_has);
        noRadio = (RadioButton) findViewById(R.id.rb_none);

        transportNeedRadio = (RadioButton) findViewById(R.id.rb_transport_need);
        transportNeedRadio.setOnClickListener(this);
        transportNoRadio = (RadioButton) findViewById(R.id.rb_transport_no);

        detailEdit = (EditText) findViewById(R.id.et_detail);


        choosableToolsList.setLayoutManager(new NonScrollConsumablesLayoutManager(this,this));
        basicToolsList.setLayoutManager(new NonScrollHomeLayoutManager(this,this));

        // Each adapter wraps the field list itself, so selection flags set later in bindOrder live
        // in the same objects the adapter displays.
        toolsAdapter = new ToolsAdapter(choosableTools,getResources(),this);
        choosableToolsList.setAdapter(toolsAdapter);

        basicToolsAdapter = new ToolsAdapter(basicTools,getResources(),this);
        basicToolsList.setAdapter(basicToolsAdapter);

        hasRadio.setOnCheckedChangeListener(new ToolSelectionClearListener(this));

        noRadio.setOnCheckedChangeListener(new ToolSelectionEnableListener(this));

        transportNoRadio.setOnCheckedChangeListener(new ServiceCheckListener(this));

        toolsAdapter.setListener(new ToolItemCallback(this));

        basicToolsAdapter.setListener(new ConsumableItemClickCallback(this));

        // When a certificate is required, the upload section is shown, and confirming also demands
        // at least one uploaded image.
        if(order.needCertificate){
            uploadLayout.setVisibility(View.VISIBLE);
            uploadTitleText.setVisibility(View.VISIBLE);
        }else{
            uploadLayout.setVisibility(View.GONE);
            uploadTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the order into the views and ends by recomputing the total. It is called again after
     * stepper changes and from onBack. Rows for zero fees are hidden here, and this method does
     * not show them again.
     */
    final void bindOrder() {
        if (order == null) {
            return;
        }
        serviceFeeText.setText("￥" + order.serviceFee);
        if (order.addressFee == 0) {
            addressFeeLayout.setVisibility(View.GONE);
        } else {
            addressFeeText.setText("￥" + order.addressFee);
        }
        if (order.urgentFee == 0) {
            urgentFeeLayout.setVisibility(View.GONE);
        } else {
            urgentFeeText.setText("￥" + order.urgentFee);
        }
        // A zero tools fee hides the whole basic-consumables container, not only a fee row.
        if (order.toolsFee == 0) {
            basicToolsContainer.setVisibility(View.GONE);
        } else {
            toolsFeeText.setText("￥" + order.toolsFee);
        }
        if (order.transportFee == 0) {
            transportFeeLayout.setVisibility(View.GONE);
        } else {
            transportFeeText.setText("￥" + order.transportFee);
        }
        if (order.reduceFee == 0) {
            reduceFeeLayout.setVisibility(View.GONE);
        } else {
            reduceFeeText.setText("￥" + order.reduceFee);
        }

        actualFeeText.setText("￥" + order.actualFee);

        String serviceName=order.serviceName;
        if(!TextUtils.isEmpty(serviceName)){
            toolsText.setText(serviceName+"可选耗材");
            basicToolsText.setText(serviceName+"基础耗材");
        }
        String uploadTitle=order.uploadTitle;
        if(!TextUtils.isEmpty(uploadTitle)){
            uploadTitleText.setText(uploadTitle);
        }

        showText.setText(order.showText);
        relationshipText.setText(order.relationship);

        // Only the flag value "1" shows the visit count and its icon; any other value, including
        // null, hides both.
        if(TextUtils.equals("1",order.countVisibleFlag)){//可以展示次数
            countText.setVisibility(View.VISIBLE);
            typeImage.setVisibility(View.VISIBLE);
            countText.setText(order.visitCount + "次");
        }else{//不展示次数
            countText.setVisibility(View.GONE);
            typeImage.setVisibility(View.GONE);
        }

        descText.setText(order.gender + "  " + order.age + "岁  " + order.address);
        String number=order.count;
        if(!TextUtils.isEmpty(number)){
            numberText.setText(""+number);
        }
        String detail=order.diseaseDesc;
        if(!TextUtils.isEmpty(detail)){
            detailEdit.setText(detail);
            detailEdit.setSelection(detail.length());

            isCheckedBox.setChecked(true);
        }
        // The saved selection is a comma list such as "5,7". Each id is compared with every
        // choosable tool; a match marks the tool selected and checks noRadio. An empty list checks
        // hasRadio instead, and checking a radio fires its change listener.
        String consumableIdsText=order.optionConsumableIds;//已选耗材
        if(!TextUtils.isEmpty(consumableIdsText)){
            String[] consumableIds=consumableIdsText.split(",");
            for(int i=0;i<consumableIds.length;i++){
                String s=consumableIds[i];
                if(choosableTools!=null){
                    for(int j=0;j<choosableTools.size();j++){
                        GetToolsRes.ToolsDetails t=choosableTools.get(j);
                        if(TextUtils.equals(t.getId(),s)){
                            t.setSelected(true);
                            choosableTools.set(j,t);

                            noRadio.setChecked(true);
                        }
                    }
                }
            }

        }else{//默认选中持有
            hasRadio.setChecked(true);
        }

        // Comma-separated URLs become attachment entries whose ids are their positions "0", "1", …
        // before being handed to the image grid.
        String imageUrls=order.imageUrls;
        if(!TextUtils.isEmpty(imageUrls)){
            List<AttaRes> list=new ArrayList<>();
            String[] split = imageUrls.split(",");
            for(int i=0;i<split.length;i++){
                AttaRes res=new AttaRes();
                res.attaFileUrl=split[i];
                res.id=""+i;
                list.add(res);
            }
            Logger.logWithTag("imageUrls ",new Gson().toJson(list));
            setImages(list);
        }

        // Recomputes the total because the loops above may have changed the tool selections and
        // radios.
        calculateTotalFee();

        rechooseText.setText("共" + selectedPersons.size() + "人  重选");
    }


    /**
     * Builds the total in this order: urgent fee, included address fee, package price × persons,
     * unit tools fee, choosable tools, transport, minus the per-person discount. Example (type not
     * "2"): urgent 20, included address 10, count 2, package 100, 3 persons, tools unit "5",
     * transport 8 with flag 1, perPersonFee 10. That gives 20+10+300+30+48−30 = 378, shown as
     * "378.00".
     */
    final void calculateTotalFee() {
        totalFee = 0;
        toolsFee = 0;

        // Person counts used for multiplying come from order.persons, while the discount below
        // counts selectedPersons.
        ArrayList<PersonRes.PersonDetails> persons = order.persons;

        // For type "2" the urgent and address fees never enter the total.
        if (!TextUtils.equals("2",serviceType)){
            if (order.urgentFee != 0) {
                totalFee = order.urgentFee;
            }
            if(order.addressFee != 0 && order.addressFeeIncluded){
                totalFee += order.addressFee;
            }
        }


        // The count comes from the stepper text; when it is empty, the count field keeps its
        // earlier value.
        String numberStr=numberText.getText().toString();
        if(!TextUtils.isEmpty(numberStr)){
            count=Integer.parseInt(numberStr);
            order.count="" + count;
            if(countDetailsList!=null){
                for(ServiceCountRes.ServiceCountDetails.CountDetails bean:countDetailsList){
                    // The first package whose count equals the stepper value wins, and its price
                    // also overwrites order.serviceFee.
                    if(count==bean.getCount()){
                        selectedCountDetails=bean;
                        order. serviceFee= Double.parseDouble(selectedCountDetails.getActualPriceChange());
                        break;
                    }
                }
            }
        }
        // If no package was ever matched or applied, no service fee is added at all.
        if(selectedCountDetails!=null){
            double serviceFee = Double.parseDouble(selectedCountDetails.getActualPriceChange());
            double serviceFees=serviceFee * persons.size();
            totalFee += serviceFees;
            Logger.logWithTag("getActualPriceChange ", selectedCountDetails.getActualPriceChange());
            Logger.logWithTag("mTotalFee 1  ", "" + totalFee);
            // Overrides the per-order fee text from bindOrder with the package price multiplied by
            // the number of persons.
            serviceFeeText.setText("￥"+serviceFees);
        }




        if (!TextUtils.isEmpty(toolsUnitFee)) {
            double price = Double.parseDouble(toolsUnitFee);
            order.toolsFee = price;
            totalFee += price * count * persons.size();
        }
        // In mode 1 every entry of choosableTools adds price × count × persons; for example, price
        // 10, count 3 and 2 persons add 60.
        if (toolsMode == 1) {//可选耗材
            for (GetToolsRes.ToolsDetails bean : choosableTools) {
                toolsFee+=bean.getPrice()*count*persons.size();
            }
        }
        if (toolsFee > 0) {
            totalFee += toolsFee;
        }

        Logger.logWithTag("mToolsFee ", "" + toolsFee);
        Logger.logWithTag("mTotalFee 2  ", "" + totalFee);

        // Transport is charged only when the order's transport flag is 1, at the unit fee × count
        // × persons.
        if (order.getIsTransportService() == 1) {
            totalFee += transportUnitFee * count * persons.size();
        }
        totalFee -= perPersonFee * selectedPersons.size();

        Logger.logWithTag("mTotalFee 3  ", "" + totalFee);

        // Rounds to two decimals for the button label, so 378 becomes "378.00".
        String price = new DecimalFormat("0.00").format(totalFee);
        nextText.setText("确定(￥" + price + ")");
    }

    /**
     * Main-thread event-bus subscriber: an OrderInfo posted while this activity is registered
     * replaces the current order. It restores the transport radio, refills selectedPersons in
     * place (the adapter holds that list), and rebinds; bindOrder recomputes the total once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo o) {
        order = o;

        if(order.getIsTransportService()==1){//需要送血
            transportNeedRadio.setChecked(true);
        }else{
            transportNoRadio.setChecked(true);
        }

        ArrayList<PersonRes.PersonDetails> list = order.persons;

        selectedPersons.clear();
        selectedPersons.addAll(list);
        personAdapter.notifyDataSetChanged();
        calculateTotalFee();
        bindOrder();
    }

    /**
     * One flag drives both expand arrows and the person-count label, so all three toggle the same
     * state.
     */
    private boolean arrowExpanded = false;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id==R.id.tv_rechoose){
            // Opens the person chooser with the current order; onBack is where an OrderInfo posted
            // on the event bus replaces this order.
            IntentUtil.startActivityWithBundle(ChooseServicePersonActivity3.class, order,new String[]{"3"});
        }else if(id==R.id.iv_extend||id==R.id.iv_extend2||id==R.id.tv_persons_count){
            arrowExpanded = !arrowExpanded;
            if (arrowExpanded) {
                extendIcon.setImageResource(R.drawable.icon_nurse_arrow_up);
                extendIcon2.setImageResource(R.drawable.icon_nurse_arrow_up);
            } else {
                extendIcon.setImageResource(R.drawable.icon_nurse_arrow_down);
                extendIcon2.setImageResource(R.drawable.icon_nurse_arrow_down);
            }
            personAdapter.setExpanded(arrowExpanded);
        }else if(id==R.id.tv_service_tips){
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, order,new String[]{"","1"});
        } else if(id==R.id.rv_bottom){
            String s=numberText.getText().toString();
            String detail= detailEdit.getText().toString();
            if(!TextUtils.isEmpty(s)){
                order.count=s;

                if(TextUtils.isEmpty(detail)){
                    ToastUtil.showToast("请输入详细描述");
                    return;
                }
                order.setDiseaseDesc(detail);

                if (toolsMode == -1) {
                    ToastUtil.showToast("请选择是否需要耗材");
                    return;
                }
                // The list is used only to test for emptiness; toolsId carries the comma-joined
                // ids that are stored.
                ArrayList<String> toolsIds = new ArrayList<>();
                String toolsId = "";
                if (toolsMode == 1) {
                    for (GetToolsRes.ToolsDetails t : choosableTools) {
                        toolsIds.add(t.getId());
                        if (TextUtils.isEmpty(toolsId)) {
                            toolsId = t.getId();
                        } else {
                            toolsId += "," + t.getId();
                        }
                    }
                    if (toolsIds.size() == 0) {
                        ToastUtil.showToast("请选择具体可选耗材");
                        return;
                    }
                }
                // Outside mode 1 the id string stays empty, so a previously saved
                // optional-consumables selection is cleared.
                order.optionConsumableIds = toolsId;
                ArrayList<String> uploadedUrls = getImageUrls();

                if (order.needCertificate) {
                    if (uploadedUrls.size() == 0) {
                        ToastUtil.showToast("请上传就医证明");
                        return;
                    }
                }

                // Joins the uploaded URLs with commas; TextUtils.isEmpty on the buffer checks
                // whether anything has been appended yet.
                StringBuffer sb = new StringBuffer();
                for (String url : uploadedUrls) {
                    if (TextUtils.isEmpty(sb)) {
                        sb.append(url);
                    } else {
                        sb.append("," + url);
                    }
                }
                order.imageUrls = sb.toString();
                order.submitted = true;

                // Type "2" sends an edit request built from the order. The patient ids are joined
                // from selectedPersons and the door date is formatted with seconds.
                // DiseaseSubmitCallback2 handles the reply while the loading dialog shows.
                if(TextUtils.equals("2",serviceType)){//提交预约
                    DemandAddPresenter presenter=new DemandAddPresenter(this);
                    AddRequirementReq req = presenter.getRequest();

                    req.loginUserId= UserManager.getUser().id;
                    req.addressId=order.addressId;
                    req.diseaseDesc=order.diseaseDesc;

                    String ids="";
                    for(PersonRes.PersonDetails p:selectedPersons){
                        if(TextUtils.isEmpty(ids)){
                            ids=p.getId();
                        }else{
                            ids=ids+","+p.getId();
                        }
                    }
                    req.homePatientIds=ids;
                    req.doorDate= AppHelper.formatDateTimeSeconds(order.getDoorDate());
                    req.imageUrls=order.imageUrls;
                    req.isTransportService=""+order.isTransportService;
                    req.optionConsumableIds=order.optionConsumableIds;
                    req.serviceDetailId=order.serviceDetailId;
                    req.organizationId=order.organizationId;
                    req.organizationServiceId=order.organizationServiceId;
                    req.poststationId=order.poststationId;
                    presenter.setOrganizationServiceEditService();
                    presenter.setListener(new DiseaseSubmitCallback2(this));
                    presenter.execute();
                    showLoadingDialog();
                }else{
                    // Other types hand the finished order back on the event bus and close this
                    // screen.
                    EventBus.getDefault().post(order);
                    finish();
                }

            }else{
                ToastUtil.showToast("请选择套餐数量");
                return;
            }
        }else if(v.getId() == R.id.rb_transport_need){
            if(transportVo==null){
                return;
            }
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, order,new String[]{""+transportVo.getH5Introduction()});

            if(order.getIsTransportService()==1){
                transportNeedRadio.setChecked(true);
            }else{
                transportNoRadio.setChecked(true);
            }
        }else if(id==R.id.im_add){
            int oldCount = Integer.parseInt(numberText.getText().toString().trim());
            count = oldCount + 1;
            if (count > maxCount) {//不超过最大数量
                count = maxCount;
            }
            order.count = "" + count;
            numberText.setText(""+count);
            bindOrder();
        }else if(id==R.id.im_delete){
            int oldCount = Integer.parseInt(numberText.getText().toString().trim());
            count = oldCount - 1;
            if (count < 1) {
                count = 1;
            }

            order.count = "" + count;
            numberText.setText(""+count);
            bindOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_infos3);

        serviceType = getStringExtra("arg0");

        order=(OrderInfo)getIntent().getSerializableExtra("bean");
        Logger.logWithTag("mOrderList = ", new Gson().toJson(order));

        showBackButton();
        setDarkBarStyle();
        initViews();
        super.initImagesLayout(true);
        setBarText(1, "填写就诊人信息");

        ArrayList<PersonRes.PersonDetails> list = order.persons;

        selectedPersons.clear();
        selectedPersons.addAll(list);
        personAdapter = new PersonPreviewAdapter(selectedPersons, getResources(), this);
        // Fixes the per-person discount from the initial person count; later person changes reuse
        // this value.
        perPersonFee = order.reduceFee / selectedPersons.size();

        personRecycler.setAdapter(personAdapter);

        // Type "2" uses the second person layout and its own arrow. In both layouts the arrow is
        // visible only when more than two persons are selected, otherwise it keeps its space as
        // INVISIBLE.
        if(TextUtils.equals("2",serviceType)){
            secondLayout.setVisibility(View.VISIBLE);
            firstLayout.setVisibility(View.GONE);
            if (selectedPersons.size()>2) {
                extendIcon2.setVisibility(View.VISIBLE);
            }else{
                extendIcon2.setVisibility(View.INVISIBLE);
            }
        }else{
            secondLayout.setVisibility(View.GONE);
            firstLayout.setVisibility(View.VISIBLE);
            if (selectedPersons.size()>2) {
                extendIcon.setVisibility(View.VISIBLE);
            }else{
                extendIcon.setVisibility(View.INVISIBLE);
            }
        }


        // The service-count request starts only after the views and adapters exist.
        initToolsPresenter();

        // Registered here and unregistered in onDestroy, so onBack only receives orders while this
        // activity exists.
        EventBus.getDefault().register(this);

        rechooseText.setText("共" + selectedPersons.size() + "人  重选");

        personsCountText.setText("共" + selectedPersons.size() + "人");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        task.setConsultInfoImage();
    }

    /**
     * Adopts a package: stores its count in the field, the order and the stepper, and makes both
     * consumables radios clickable. It then reuses one presenter to request the consumables for
     * that count and service detail, with ToolsLoadCallback handling the result. serviceCount must
     * already hold a response.
     */
    void applyCountDetails(ServiceCountRes.ServiceCountDetails.CountDetails bean){
        selectedCountDetails = bean;
        count = selectedCountDetails.getCount();
        order.setCount("" + count);
        Double.parseDouble(selectedCountDetails.getActualPriceChange());

        numberText.setText(""+count);

        hasRadio.setClickable(true);
        noRadio.setClickable(true);

        if (countPresenter == null) {
            countPresenter = new ConsumablesPresenter(this);
        }

        GetToolsReq countReq = countPresenter.getRequest();
        countReq.setCount(count);
        countReq.setDetailId(serviceCount.getObj().getId());

        countPresenter.setListener(new ToolsLoadCallback(this));
        countPresenter.execute();
    }
}
