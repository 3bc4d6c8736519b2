/*
 * Runs a chat-style symptom consultation. The user picks sex and age in a SexAgePopup and types a
 * symptom; sendMessage appends the text to the chat list, builds form fields plus an MD5 token
 * header and posts them through a Retrofit GuidanceService, whose reply goes to
 * GuidanceResponseCallback. Extra arg0 picks which app id and secret pair signs requests, and "1"
 * also loads a hospital list through HospitalListTask, whose result lands in handleServerError.
 * Follow-up rounds call sendMessage through the static access$4200 forwarder with a session id and
 * chosen or excluded symptoms, which adds those fields and changes the signed string.
 */
package dranodor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.guidance.GuidanceService;
import app.net.base.ApiConfig;
import app.hospital.info.HospitalListTask;
import app.doc.ui.PatientListActivity;
import app.guidance.ui.GuidanceAdapter;
import consult.event.EventMessage;
import app.util.log.JsonUtils;
import dranodor.net.res.guidance.GuidanceAllDatas;
import dranodor.net.res.hos.YyghYyxx;
import dranodor.ui.view.SexAgePopup;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 智能导诊
 *
 */
public class IntelligentGuidanceActivity extends PatientListActivity {

    String arg0Value;
    private EditText inputEdit;
    private View sendButton, sexAgeView;
    RecyclerView dataList;
    private SexAgePopup sexAgeDialog;
    private TextView sexAgeLabel;
    private View bottomView;
    GuidanceAdapter chatAdapter;
    ArrayList<GuidanceAllDatas> messages = new ArrayList<>();
    /**
     * sex stays -1 and ageGroup empty until onCallback receives a choice, and sendMessage refuses
     * to send while either is unset.
     */
    private String ageGroup = "";
    private int sex = -1;
    String arg1Value;
    /**
     * The pair used for signing; onCreate swaps in the guidance pair for arg0 "1" or the other
     * pair for "2", and any other value keeps this one.
     */
    private String activeAppId = "YOUR_APP_ID_1";
    private String activeSecret = "YOUR_APP_SECRET_1";
    private String guidanceAppId = "YOUR_APP_ID_2";
    private String guidanceSecret = "YOUR_APP_SECRET_2";
    private String otherAppId = "YOUR_APP_ID_3";
    private String otherSecret = "YOUR_APP_SECRET_3";


    /**
     * The popup is built once and reused, with this activity as its callback; onCallback reads
     * type 1111 as the sex and age choice.
     */
    final void showAgeSexPicker() {
        if (sexAgeDialog == null) {
            sexAgeDialog = new SexAgePopup(this);
            sexAgeDialog.setCallback(this);
        }
        sexAgeDialog.show(bottomView, Gravity.BOTTOM);
    }

    /**
     * A new Retrofit is built on every send, and ApiConfig.init() is called before guidanceUrl is
     * read as the base URL.
     */
    private Retrofit createRetrofit() {
        ApiConfig.init();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.guidanceUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private void initViews() {
        sendButton = findViewById(ViewIds.tv_send);
        sexAgeLabel = (TextView) findViewById(ViewIds.tv_sex);
        sexAgeView = findViewById(ViewIds.rv_sex_age);
        bottomView = (View) findViewById(ViewIds.rv_bottom);
        inputEdit = (EditText) findViewById(ViewIds.et_data);
        dataList = (RecyclerView) findViewById(ViewIds.rc_data);
        sendButton.setOnClickListener(this);
        sexAgeView.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataList.setLayoutManager(linearLayoutManager);
        chatAdapter = new GuidanceAdapter(this, messages);
        dataList.setAdapter(chatAdapter);
        // Only guidance mode ("1") passes its choice value on to the adapter.
        if (TextUtils.equals("1", arg0Value)) {
            chatAdapter.setChoice(arg0Value);
        }
        chatAdapter.setOnGuidanceActionListener(new GuidanceSelectionListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.tv_send) {
            // Text that is only whitespace trims to empty and is then rejected by sendMessage with
            // a prompt.
            String content = inputEdit.getText().toString().trim();
            sendMessage(content, null, null, null);
        } else if (id == ViewIds.rv_sex_age) {
            showAgeSexPicker();
        }
    }

    List<YyghYyxx> hospitals;
    private HospitalListTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_guidance);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "示例健康AI咨询助手");
        arg1Value = getStringExtra("arg1");
        arg0Value = getStringExtra("arg0");
        // arg0 "1" selects the guidance credentials and the hospital list, "2" the other
        // credentials, and anything else keeps the defaults with no HospitalListTask.
        if (TextUtils.equals("1", arg0Value)) {
            activeAppId = guidanceAppId;
            activeSecret = guidanceSecret;
            presenter = new HospitalListTask(this);
            setBarText(1, "示例健康AI导诊助手");
            loadHospitals("330000");
        } else if (TextUtils.equals("2", arg0Value)) {
            activeAppId = otherAppId;
            activeSecret = otherSecret;
        }
        initViews();
        // The Handler is created on the main thread here, so GuidanceRefreshTask runs there about
        // 500 ms after setup.
        new Handler().postDelayed(new GuidanceRefreshTask(this), 500);
    }

    static void access$4200(IntelligentGuidanceActivity params0, String params1, String params2, ArrayList params3, ArrayList params4) {
        params0.sendMessage(params1, params2, params3, params4);
    }

    /**
     * Signum 1 makes the 16 digest bytes a positive number; toString(16) drops leading zeros, so a
     * digest starting with a 0x0 byte gives fewer than 32 hex characters. getBytes uses the
     * platform default charset, and null is returned only when the digest cannot be computed.
     */
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            BigInteger bigInteger = new BigInteger(1, md.digest());
            return bigInteger.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void handleServerError(int requestId, Object classObject, String msg, String error) {
        // Request 2223 carries the hospital list, 2224 marks loading as failed, and any other id
        // goes only to the base class.
        switch (requestId) {
            case 2223:
                hospitals = (List<YyghYyxx>) classObject;
                Log.e("mhosdata", "" + hospitals.size());
                hideLoading();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        super.handleServerError(requestId, classObject, msg, error);
    }

    public void loadHospitals(String cityId) {
        presenter.setCityId(null);
        doRequest();
    }

    /**
     * Reset to the query at the start of each session, then extended with ",content" on later
     * rounds unless the reply is 都没有: "头痛" then "发热" gives "头痛,发热". It is only logged here.
     */
    String symptomHistory = "";

    void sendMessage(String currentContent, String sessionId, ArrayList<GuidanceAllDatas.Symptoms> diseaseData, ArrayList<GuidanceAllDatas.Symptoms> withoutSymptomData) {
        // Both checks run before anything is added to the chat, so a rejected send leaves the list
        // and input box unchanged.
        if (sex == -1 || TextUtils.isEmpty(ageGroup)) {
            Toast.makeText(this, "请选择性别和年龄", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(currentContent)) {
            Toast.makeText(this, "请输入您的疾病或症状", Toast.LENGTH_SHORT).show();
            return;
        }

        GuidanceAllDatas chatMessage = new GuidanceAllDatas();
        chatMessage.setType(GuidanceAdapter.CONSULT_CONTENT_TYPE);
        chatMessage.setSessionId(currentContent);
        messages.add(chatMessage);
        inputEdit.setText("");
        // The new message is the last item: with three messages it is inserted and scrolled to at
        // index 2.
        chatAdapter.notifyItemInserted(messages.size() - 1);
        dataList.smoothScrollToPosition(messages.size() - 1);


        HashMap<String, String> headerMap = new HashMap<>();
        HashMap<String, String> fieldMap = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        headerMap.put("id", activeAppId);
        Log.e("id", activeAppId);
        fieldMap.put("query", currentContent);
        fieldMap.put("sex", sex + "");
        //0岁（28天内）和0岁（1岁内）按新生儿传ageGroup
        if(TextUtils.equals("0岁（28天内）", ageGroup) ||
                TextUtils.equals("0岁（1岁内）", ageGroup )){
            fieldMap.put("ageGroup", "0");
        }else{
            fieldMap.put("age", ageGroup.replace("岁", ""));
        }
        fieldMap.put("timestamp", timestamp + "");
        // A session id marks a follow-up round, which adds sessionId and the symptom id lists to
        // both the fields and the signature.
        if (!TextUtils.isEmpty(sessionId)) {
            fieldMap.put("sessionId", sessionId);
            if (!TextUtils.equals("都没有", currentContent)) {
                symptomHistory = symptomHistory + "," + currentContent;
            }

            String symptomIds = "";
            // Ids are joined with commas, so symptoms with ids 3 and 7 give "3,7".
            if (diseaseData != null && diseaseData.size() > 0) {
                for (GuidanceAllDatas.Symptoms symptom : diseaseData) {
                    if (TextUtils.isEmpty(symptomIds))
                        symptomIds = symptom.getId() + "";
                    else
                        symptomIds = symptomIds + "," + symptom.getId();
                }
                fieldMap.put("symptomIds", symptomIds);
            }
            String withoutSymptomIds = "";
            // Id 0 is skipped anywhere in the list, so ids 0, 5, 8 give "5,8"; if every id is 0
            // the field is still sent, as an empty string.
            if (withoutSymptomData != null && withoutSymptomData.size() > 0) {
                for (GuidanceAllDatas.Symptoms symptom : withoutSymptomData) {
                    if (TextUtils.isEmpty(withoutSymptomIds)) {
                        if (symptom.getId() != 0)//跳过“都没有”的症状ID
                            withoutSymptomIds = symptom.getId() + "";
                    } else {
                        if (symptom.getId() != 0)//跳过“都没有”的症状ID
                            withoutSymptomIds = withoutSymptomIds + "," + symptom.getId();
                    }
                }
                fieldMap.put("withoutSymptomIds", withoutSymptomIds);
            }

            // Each token is the MD5 of key=value pairs in alphabetical key order, joined by "&",
            // with "&" plus the secret appended last. For example:
            // "age=30&query=头痛&sex=1&timestamp=…&<secret>".
            if (TextUtils.isEmpty(symptomIds)) {
                // With no chosen symptoms, symptomIds is left out of the signed string but
                // withoutSymptomIds is kept even when empty.
                headerMap.put("token", (TextUtils.equals("0岁（28天内）",ageGroup) || TextUtils.equals("0岁（1岁内）",ageGroup))?
                        md5("ageGroup=" + ageGroup + "&query=" + currentContent + "&sessionId=" + sessionId + "&sex=" + sex + "&timestamp=" + timestamp + "&withoutSymptomIds=" + withoutSymptomIds + "&" + activeSecret):
                        md5("age=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sessionId=" + sessionId + "&sex=" + sex +
                                "&timestamp=" + timestamp + "&withoutSymptomIds=" + withoutSymptomIds + "&" + activeSecret));

            } else {
                // With chosen symptoms, withoutSymptomIds is signed only when it is non-empty,
                // matching whether it holds any ids.
                if (TextUtils.isEmpty(withoutSymptomIds)) {
                    headerMap.put("token", (TextUtils.equals("0岁（28天内）",ageGroup) || TextUtils.equals("0岁（1岁内）",ageGroup))?
                            md5("ageGroup=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sessionId=" + sessionId +
                                    "&sex=" + sex + "&symptomIds=" + symptomIds + "&timestamp=" + timestamp + "&" + activeSecret):
                            md5("age=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sessionId=" + sessionId +
                                    "&sex=" + sex + "&symptomIds=" + symptomIds + "&timestamp=" + timestamp + "&" + activeSecret));
                } else {
                    headerMap.put("token", (TextUtils.equals("0岁（28天内）",ageGroup) || TextUtils.equals("0岁（1岁内）",ageGroup))?
                            md5("ageGroup=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sessionId=" + sessionId +
                                    "&sex=" + sex + "&symptomIds=" + symptomIds + "&timestamp=" + timestamp + "&withoutSymptomIds=" + withoutSymptomIds + "&" + activeSecret):
                            md5("age=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sessionId=" + sessionId +
                                    "&sex=" + sex + "&symptomIds=" + symptomIds + "&timestamp=" + timestamp + "&withoutSymptomIds=" + withoutSymptomIds + "&" + activeSecret));
                }
            }
        } else {
            // A first round signs only age or ageGroup, query, sex and timestamp.
            symptomHistory = currentContent;
            headerMap.put("token", (TextUtils.equals("0岁（28天内）",ageGroup) || TextUtils.equals("0岁（1岁内）",ageGroup))?
                    md5("ageGroup=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sex=" + sex +
                            "&timestamp=" + timestamp + "&" + activeSecret):
                    md5("age=" + ageGroup.replace("岁", "") + "&query=" + currentContent + "&sex=" + sex +
                            "&timestamp=" + timestamp + "&" + activeSecret));
        }
        Log.e("mOldConsultContent ", symptomHistory);
        Log.e("stringStringHashMap ", JsonUtils.toJson(headerMap));
        Log.e("stringStringHashMap2 ", JsonUtils.toJson(fieldMap));

        // The service is created per call from the freshly built Retrofit.
        GuidanceService service = createRetrofit().create(GuidanceService.class);

        // The call runs asynchronously, and the callback receives the just-added chatMessage so
        // the reply can be tied to it.
        service.fetchGuidance(headerMap, fieldMap).enqueue(new GuidanceResponseCallback(this,chatMessage));
    }

    @Override
    protected void onBarItemClick(int requestId) {}

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    public void onCallback(int requestType, int arg, Object params) {
        // 1111：性别年龄选择结果
        if (requestType == 1111) {
            EventMessage eventMessage = (EventMessage) params;
            String sex = eventMessage.getSex();
            // 男 maps to 1 and 女 to 0; any other text keeps the previous sex value, although the
            // label below still shows that text.
            if (TextUtils.equals("男", sex)) {
                this.sex = 1;
            } else if (TextUtils.equals("女", sex)) {
                this.sex = 0;
            }
            ageGroup = eventMessage.getAge();
            // The label uses the local sex string from the event, not the int field.
            sexAgeLabel.setText(sex + " | " + ageGroup);
        }
    }
}
