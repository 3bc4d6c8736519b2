/*
 * Shows and edits one medical history record: complaint, current drugs, past, allergy and surgical
 * history, height, weight, smoking and drinking habits, and family and genetic disease history.
 * initView builds the views and registers on EventBus. It then creates a HistoryInfoLoader for
 * reading and a HistoryUpdateLoader for writing, and starts a load. Responses arrive in onEvent,
 * which stores record and calls bindRecord to fill the views. Height, weight, family detail and
 * the dialog-driven smoking and drinking rows each save one field through saveField, using the
 * small listener classes in this package. submit sends the whole record and finishes the host
 * activity once a response arrives.
 */
package mine.ui.page.record;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import app.ui.base2.BasePage;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.res8.ColorRes;
import app.res8.DrawableResources;
import com.lorleren.pat.R;
import medicalrecord.HistoryInfoLoader;
import medicalrecord.HistoryUpdateLoader;
import app.dialog.SelectRecordDialog;
import mine.event.RecordEvent;
import mmine.net.res.record.RecordHistoryRes;
import mmine.ui.activity.record.MMineDictionaryListActivity;
import mmine.ui.activity.record.MMineRecordHistoryActivity;
import modulebase.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for every clickable row, while the focus and dialog listeners
 * keep a reference back to it and call saveField.
 */
public class BasicInfoView extends BasePage implements View.OnClickListener {
    /**
     * One dialog instance serves all six smoking and drinking rows; each click reconfigures its
     * options and swaps in a new listener.
     */
    private SelectRecordDialog smokingDialog;
    private LinearLayout familyLayout;
    private FlowLayout familyFlow;
    private LinearLayout smokeValLayout;
    private TextView smokeValText;
    private HistoryInfoLoader basicInfoPresenter;
    private LinearLayout medLayout;
    private TextView smokeAgeText;
    private LinearLayout drinkValLayout;
    private LinearLayout drinkAgeLayout;
    private TextView smokeText;
    private HistoryUpdateLoader basicInfoSaver;
    private LinearLayout smokeAgeLayout;
    private LinearLayout drugLayout;
    private TextView drugText;
    private TextView drinkText;
    private LinearLayout previousLayout;
    /**
     * Package-private, like heightEdit and widthEdit, so the focus listeners in this package can
     * read its text when focus leaves.
     */
    EditText familyDetailEdit;
    private TextView familyText;
    /**
     * The last record received from a 300 or 702 response or a type-4 RecordEvent; it stays null
     * until then, and both submit and the family row branch on that.
     */
    private RecordHistoryRes record;
    private LinearLayout rootLayout;
    /**
     * Set to 0 through 4 by the five history rows and sent as the first launch argument; nothing
     * else reads it.
     */
    private int selectedIndex;
    private LinearLayout drinkLayout;
    private LinearLayout allergyLayout;
    private TextView previousText;
    private TextView operationText;
    private LinearLayout operationLayout;
    private TextView allergyText;
    private LinearLayout heightLayout;
    EditText heightEdit;
    private LinearLayout widthLayout;
    /**
     * Bound to record.weight in bindRecord and submit, and saved as field 6 by WidthFocusListener.
     */
    EditText widthEdit;
    private LinearLayout smokeLayout;
    private TextView drinkAgeText;
    private TextView drinkValText;

    public BasicInfoView(Context context) {
        super(context, true);
    }

    /**
     * Called from initView right after setContentView. The height, weight and family detail fields
     * get focus listeners instead of click handlers, so they save when the user leaves them.
     */
    private void initViews() {
        rootLayout = (LinearLayout) findView(R.id.basic_root_ll);
        medLayout = (LinearLayout) findView(R.id.basic_info_med_ll);
        medText = (TextView) findView(R.id.basic_info_med_tv);
        drugLayout = (LinearLayout) findView(R.id.basic_info_drug_ll);
        drugText = (TextView) findView(R.id.basic_info_drug_tv);
        previousLayout = (LinearLayout) findView(R.id.basic_info_previous_ll);
        previousText = (TextView) findView(R.id.basic_info_previous_tv);
        allergyLayout = (LinearLayout) findView(R.id.basic_info_allergy_ll);
        allergyText = (TextView) findView(R.id.basic_info_allergy_tv);
        operationLayout = (LinearLayout) findView(R.id.basic_info_operation_ll);
        operationText = (TextView) findView(R.id.basic_info_operation_tv);
        heightLayout = (LinearLayout) findView(R.id.basic_info_height_ll);
        heightEdit = (EditText) findView(R.id.basic_info_height_et);
        widthLayout = (LinearLayout) findView(R.id.basic_info_width_ll);
        widthEdit = (EditText) findView(R.id.basic_info_width_et);
        smokeLayout = (LinearLayout) findView(R.id.basic_info_able_smoke_ll);
        smokeText = (TextView) findView(R.id.basic_info_able_smoke_tv);
        smokeAgeLayout = (LinearLayout) findView(R.id.basic_info_smoke_age_ll);
        smokeAgeText = (TextView) findView(R.id.basic_info_smoke_age_tv);
        smokeValLayout = (LinearLayout) findView(R.id.basic_info_smoke_val_ll);
        smokeValText = (TextView) findView(R.id.basic_info_smoke_val_tv);
        drinkLayout = (LinearLayout) findView(R.id.basic_info_able_drink_ll);
        drinkText = (TextView) findView(R.id.basic_info_able_drink_tv);
        drinkAgeLayout = (LinearLayout) findView(R.id.basic_info_drink_age_ll);
        drinkAgeText = (TextView) findView(R.id.basic_info_drink_age_tv);
        drinkValLayout = (LinearLayout) findView(R.id.basic_info_drink_val_ll);
        drinkValText = (TextView) findView(R.id.basic_info_drink_val_tv);
        familyLayout = (LinearLayout) findView(R.id.basic_info_family_his_ll);
        familyText = (TextView) findView(R.id.basic_info_family_his_tv);
        familyDetailEdit = (EditText) findView(R.id.basic_info_family_his_detail_et);
        familyFlow = (FlowLayout) findView(R.id.basic_info_family_his_detail_flow);
        medLayout.setOnClickListener(this);
        drugLayout.setOnClickListener(this);
        previousLayout.setOnClickListener(this);
        allergyLayout.setOnClickListener(this);
        operationLayout.setOnClickListener(this);
        smokeLayout.setOnClickListener(this);
        smokeAgeLayout.setOnClickListener(this);
        smokeValLayout.setOnClickListener(this);
        drinkLayout.setOnClickListener(this);
        drinkAgeLayout.setOnClickListener(this);
        drinkValLayout.setOnClickListener(this);
        familyLayout.setOnClickListener(this);
        smokingDialog = new SelectRecordDialog(context);
        heightEdit.setOnFocusChangeListener(new HeightFocusListener(this));
        widthEdit.setOnFocusChangeListener(new WidthFocusListener(this));
        familyDetailEdit.setOnFocusChangeListener(new FamilyDetailFocusListener(this));
    }

    /**
     * Copies record into the views and does nothing while record is null. Empty text fields show
     * the placeholder "无", but empty height and weight show "0", so those fields start with a
     * number.
     */
    private void bindRecord() {
        if (record != null) {
            String str = "无";
            medText.setText(TextUtils.isEmpty(record.presentingComplaint) ? str : record.presentingComplaint);
            drugText.setText(TextUtils.isEmpty(record.takingDrugs) ? str : record.takingDrugs);
            previousText.setText(TextUtils.isEmpty(record.pastHistory) ? str : record.pastHistory);
            allergyText.setText(TextUtils.isEmpty(record.allergyHistory) ? str : record.allergyHistory);
            operationText.setText(TextUtils.isEmpty(record.surgicalHistory) ? str : record.surgicalHistory);
            heightEdit.setText(TextUtils.isEmpty(record.height) ? "0" : record.height);
            widthEdit.setText(TextUtils.isEmpty(record.weight) ? "0" : record.weight);
            // Any nonzero isSmoking counts as yes. At 0 the age and amount rows are hidden and their
            // text is left as it was.
            if (record.isSmoking == 0) {
                smokeText.setText("否");
                smokeAgeLayout.setVisibility(View.GONE);
                smokeValLayout.setVisibility(View.GONE);
            } else {
                smokeText.setText("是");
                smokeAgeText.setText(TextUtils.isEmpty(record.smokingYear) ? str : record.smokingYear);
                smokeValText.setText(TextUtils.isEmpty(record.smokingQuantity) ? str : record.smokingQuantity);
                smokeAgeLayout.setVisibility(View.VISIBLE);
                smokeValLayout.setVisibility(View.VISIBLE);
            }
            // isAlcoholism follows the same rule as isSmoking: nonzero shows the age and amount
            // rows, and 0 hides them.
            if (record.isAlcoholism == 0) {
                drinkText.setText("否");
                drinkAgeLayout.setVisibility(View.GONE);
                drinkValLayout.setVisibility(View.GONE);
            } else {
                drinkText.setText("是");
                drinkAgeText.setText(TextUtils.isEmpty(record.alcoholismYear) ? str : record.alcoholismYear);
                if (TextUtils.isEmpty(record.alcoholismQuantity)) {
                    str = "无";
                } else {
                    str = record.alcoholismQuantity;
                }
                drinkValText.setText(str);
                drinkAgeLayout.setVisibility(View.VISIBLE);
                drinkValLayout.setVisibility(View.VISIBLE);
            }
            // With no genetic disease only the hint changes, so text already in the field from an
            // earlier bind stays in place.
            if (TextUtils.isEmpty(record.geneticDisease)) {
                familyDetailEdit.setHint("其他遗传病, 有请填写...");
            } else {
                familyDetailEdit.setText(record.geneticDisease);
            }
            showFamilyHistory(record.familyDiseaseHistory);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initView, so the bus stops delivering to this page once
        // it is detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters: views first, then both loaders before loadData, which calls
     * basicInfoPresenter.execute() and would fail on a null loader. Registration here pairs with
     * unregister in onDetach.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.page_mmine_basic_info);
        initViews();
        EventBus.getDefault().register(this);
        basicInfoPresenter = new HistoryInfoLoader(this);
        basicInfoSaver = new HistoryUpdateLoader(this);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RecordEvent event) {
        // Only events tagged with this class's name are handled. Type 1 reloads from the server,
        // type 4 carries a record that is shown directly without a request, and every other type
        // is ignored.
        if (event.toCompareTag(BasicInfoView.class.getName())) {
            int i = event.type;
            if (i != 1) {
                if (i == 4) {
                    record = event.history;
                    bindRecord();
                }
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each of the five history rows opens
        // MMineRecordHistoryActivity with two strings: the row index and the row's current text,
        // which may be the placeholder "无". For example, the allergy row sends {"3", allergyText}.
        int i = v.getId();
        String[] strArr;
        Class cls;
        StringBuilder stringBuilder;
        if (i == R.id.basic_info_med_ll) {
            selectedIndex = 0;
            strArr = new String[2];
            cls = MMineRecordHistoryActivity.class;
            strArr[0] = "" + selectedIndex;
            strArr[1] = medText.getText().toString();
            IntentUtil.startActivity(cls, strArr);
        } else if (i == R.id.basic_info_drug_ll) {
            selectedIndex = 1;
            strArr = new String[2];
            cls = MMineRecordHistoryActivity.class;
            stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(selectedIndex);
            strArr[0] = stringBuilder.toString();
            strArr[1] = drugText.getText().toString();
            IntentUtil.startActivity(cls, strArr);
        } else if (i == R.id.basic_info_previous_ll) {
            selectedIndex = 2;
            strArr = new String[2];
            cls = MMineRecordHistoryActivity.class;
            stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(selectedIndex);
            strArr[0] = stringBuilder.toString();
            strArr[1] = previousText.getText().toString();
            IntentUtil.startActivity(cls, strArr);
        } else if (i == R.id.basic_info_allergy_ll) {
            selectedIndex = 3;
            strArr = new String[2];
            cls = MMineRecordHistoryActivity.class;
            stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(selectedIndex);
            strArr[0] = stringBuilder.toString();
            strArr[1] = allergyText.getText().toString();
            IntentUtil.startActivity(cls, strArr);
        } else if (i == R.id.basic_info_operation_ll) {
            selectedIndex = 4;
            strArr = new String[2];
            cls = MMineRecordHistoryActivity.class;
            stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(selectedIndex);
            strArr[0] = stringBuilder.toString();
            strArr[1] = operationText.getText().toString();
            IntentUtil.startActivity(cls, strArr);
        } else if (i == R.id.basic_info_able_smoke_ll) {
            // The order is show, pick the option set, then attach a listener that saves the chosen
            // value under its own field code: 7 for smoking status, 8 for years, 9 for amount, and
            // 10 to 12 for the same drinking rows.
            smokingDialog.show();
            smokingDialog.askSmoking();
            smokingDialog.setListener(new SmokingStatusCallback(this));
        } else if (i == R.id.basic_info_smoke_age_ll) {
            smokingDialog.show();
            smokingDialog.askSmokingYears();
            smokingDialog.setListener(new SmokingAgeCallback(this));
        } else if (i == R.id.basic_info_smoke_val_ll) {
            smokingDialog.show();
            smokingDialog.showBlankOptions();
            smokingDialog.setListener(new SmokingAmountCallback(this));
        } else if (i == R.id.basic_info_able_drink_ll) {
            smokingDialog.show();
            smokingDialog.askDrinking();
            smokingDialog.setListener(new DrinkingStatusCallback(this));
        } else if (i == R.id.basic_info_drink_age_ll) {
            smokingDialog.show();
            smokingDialog.askDrinkingYears();
            smokingDialog.setListener(new DrinkingAgeCallback(this));
        } else if (i == R.id.basic_info_drink_val_ll) {
            smokingDialog.show();
            smokingDialog.askDrinkingAmount();
            smokingDialog.setListener(new DrinkingAmountCallback(this));
        } else if (i == R.id.basic_info_family_his_ll) {
            // Without a loaded record the dictionary list opens with no argument; otherwise the
            // current family history string is passed along.
            RecordHistoryRes recordHistoryRes = record;
            if (recordHistoryRes == null) {
                IntentUtil.startActivity(MMineDictionaryListActivity.class);
            } else {
                IntentUtil.startActivity(MMineDictionaryListActivity.class, recordHistoryRes.familyDiseaseHistory);
            }
        }
    }

    /**
     * Saves the whole record in one request. With no record loaded it finishes the host activity
     * at once, casting context to BaseActivity. Otherwise the three typed fields are copied into
     * record first, so the request carries their current text even if focus never left them.
     * finishAfterSave is set before execute so the response handler sees it.
     */
    public void submit() {
        RecordHistoryRes recordHistoryRes = record;
        if (recordHistoryRes == null) {
            ((BaseActivity) context).finish();
            return;
        }
        recordHistoryRes.height = heightEdit.getText().toString();
        record.weight = widthEdit.getText().toString();
        record.geneticDisease = familyDetailEdit.getText().toString();
        basicInfoSaver.fillHistory(record);
        finishAfterSave = true;
        basicInfoSaver.execute();
        showLoading();
    }

    /**
     * Set only by submit and never cleared. Once it is true, the next onEvent of any code, a
     * failure included, finishes the host activity.
     */
    boolean finishAfterSave = false;

    /**
     * Codes 300 and 702 both replace record and rebind; only 702 also hides the loading layout
     * first. Any other code shows the error state.
     */
    @Override
    public void onEvent(int whatCode, Object object, String url, String cacheData) {
        // After the switch, hideLoading and the finish check run for every code, and super.onEvent
        // is called last.
        switch (whatCode) {
            case 300:
                record = (RecordHistoryRes) object;
                bindRecord();
                break;
            case 702:
                hideLoading();
                record = (RecordHistoryRes) object;
                bindRecord();
                break;
            default:
                loadingFailed();
                break;
        }
        hideLoading();
        if (finishAfterSave && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
        super.onEvent(whatCode, object, url, cacheData);
    }

    /**
     * Sends one field through basicInfoSaver and shows the loading state. The dialog callbacks and
     * focus listeners call it with codes 5 to 13. Each call is a separate request. Unlike submit,
     * it leaves finishAfterSave alone, so the page stays open; a 300 or 702 response then replaces
     * record.
     */
    void saveField(int field, String value) {
        basicInfoSaver.setHistoryField(field, value);
        basicInfoSaver.execute();
        showLoading();
    }

    @Override
    public void loadData() {
        super.loadData();
        basicInfoPresenter.execute();
    }

    /**
     * Draws the dash-joined family history as tags. "A-B" gives two tags, and "A-B-" also gives
     * two because String.split drops trailing empty strings, while "A--B" gives an empty tag in
     * the middle. removeAllViews keeps a rebind from adding the tags twice.
     */
    private void showFamilyHistory(String historyText) {
        if (TextUtils.isEmpty(historyText)) {
            familyFlow.setVisibility(View.GONE);
            return;
        }
        familyFlow.setVisibility(View.VISIBLE);
        familyFlow.removeAllViews();
        String[] textArray = historyText.split("-");
        for (String str : textArray) {
            familyFlow.addView(createTagView(str));
        }
    }

    /**
     * Builds one tag: 13 sp white text on shape_text_blue_bg with 3 dp margins on every side,
     * sized to its content.
     */
    private TextView createTagView(String in) {
        TextView tag = new TextView(context);
        tag.setText(in);
        tag.setTextSize(13.0f);
        tag.setTextColor(context.getResources().getColor(ColorRes.white));
        // The int casts below truncate fractional pixels; padding is 15 dp sideways and 3 dp
        // vertically.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin3 = (int) AppInfo.getInstance().dpToPx(3);
        params.setMargins(margin3, margin3, margin3, margin3);
        tag.setLayoutParams(params);
        tag.setPadding((int) AppInfo.getInstance().dpToPx(15), (int) AppInfo.getInstance().dpToPx(3),
                (int) AppInfo.getInstance().dpToPx(15), (int) AppInfo.getInstance().dpToPx(3));
        tag.setBackgroundResource(DrawableResources.shape_text_blue_bg);
        return tag;
    }

    /**
     * Shows presentingComplaint and supplies the second launch argument for the history row at
     * index 0.
     */
    private TextView medText;
}
