/*
 * Presents a doctor's consultation options (image-text, audio/video, phone and remote
 * consultation) as selectable cards and opens the matching consultation screen on confirm.
 * bindCard must run before the cards are tapped, because it stores the doctor card that onClick
 * reads, hides the cards the doctor has not opened, and fills in prices and hint text.
 * showAgreement displays the popup and can start HelpDetailsLoader, which reports back through
 * onEvent to build the agreement parameters opened when the agreement text is tapped. Confirming
 * needs both the agreement checkbox and a chosen type, held in agreed and selectedType.
 */
package app.consult.popup;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.EventListener;
import app.info.HelpDetailsLoader;
import lib.ui.bean.ConsultTabParam;
import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.util.text.format.SpanUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;

import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.other.HelpDetailsRes;
import dranodor.ui.activity.consult.MDocConsultFarQuickActivity;

public class ConsultTypePopup extends BasePopup
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, EventListener {

    /**
     * Mirrors the agreement checkbox and is updated only by onCheckedChanged. The confirm button
     * refuses to proceed while it is false.
     */
    private boolean agreed;
    /**
     * Resolves the activity classes by name for the image-text, audio/video and phone types.
     * bindCard sets it and the confirm branch dereferences it, so confirming before bindCard has
     * run would fail.
     */
    private AppApplication activityFinder;
    private TextView agreementText;
    private TextView confirmButton;
    private View videoCard;
    private View imageCard;
    private View phoneCard;
    private TextView phoneOptionTv;
    private TextView phonePriceTv;
    private TextView farHint1Tv;
    private TextView farHint2Tv;
    private TextView farHint3Tv;
    private View farCard;
    private TextView farOptionTv;
    private TextView farPriceTv;
    private TextView imagePriceTv;
    private TextView imageHint1Tv;
    private TextView imageHint2Tv;
    private TextView imageHint3Tv;
    private TextView imageOptionTv;
    private TextView videoHint1Tv;
    private TextView videoHint2Tv;
    private TextView videoHint3Tv;
    private TextView videoPriceTv;
    private TextView videoOptionTv;
    private HelpDetailsLoader consultHelper;
    private CheckBox agreementCb;
    /**
     * Doctor card passed to bindCard. Every card tap and the confirm launch read it, so it stays
     * null until bindCard receives a non-null card.
     */
    private DocCardRes docCard;
    /**
     * Shown inside the agreement link text and in the toast that asks the user to agree first.
     */
    public String agreementTitle = "";
    // 协议数据
    private ConsultTabParam agreementInfo;
    /**
     * Selected type code: -1 none, 0 image-text, 1 audio/video, 2 phone, 3 remote. onClick sets
     * it, and the confirm branch maps it to a target activity.
     */
    private int selectedType = -1;


    public ConsultTypePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        this.setContentLayout(R.layout.popup_consult);
        // The loader is given this popup as its listener, so its result arrives in onEvent.
        this.consultHelper = new HelpDetailsLoader(this);
        this.imagePriceTv = (TextView) this.findView(ViewIds.consult_image_price_tv);
        this.phonePriceTv = (TextView) this.findView(ViewIds.phone_consult_image_price_tv);
        this.imageHint1Tv = (TextView) this.findView(ViewIds.consult_image_hint1_tv);
        this.imageHint2Tv = (TextView) this.findView(ViewIds.consult_image_hint2_tv);
        this.imageHint3Tv = (TextView) this.findView(ViewIds.consult_image_hint3_tv);
        this.phoneOptionTv = (TextView) this.findView(ViewIds.phone_consult_image_option_tv);
        this.videoHint1Tv = (TextView) this.findView(ViewIds.consult_video_hint1_tv);
        this.videoHint2Tv = (TextView) this.findView(ViewIds.consult_video_hint2_tv);
        this.videoHint3Tv = (TextView) this.findView(ViewIds.consult_video_hint3_tv);
        this.farHint1Tv = (TextView) this.findView(ViewIds.consult_far_hint1_tv);
        this.farHint2Tv = (TextView) this.findView(ViewIds.consult_far_hint2_tv);
        this.farHint3Tv = (TextView) this.findView(ViewIds.consult_far_hint3_tv);
        this.imageOptionTv = (TextView) this.findView(ViewIds.consult_image_option_tv);
        this.videoPriceTv = (TextView) this.findView(ViewIds.consult_video_price_tv);
        this.farPriceTv = (TextView) this.findView(ViewIds.consult_far_price_tv);
        this.videoOptionTv = (TextView) this.findView(ViewIds.consult_video_option_tv);
        this.farOptionTv = (TextView) this.findView(ViewIds.consult_far_option_tv);
        this.agreementCb = (CheckBox) this.findView(ViewIds.consult_hos_agreement_cb);
        this.agreementText = (TextView) this.findView(ViewIds.consult_hos_agreement_tv);
        this.confirmButton = (TextView) this.findView(ViewIds.consult_confirm_tv);
        this.videoCard = this.findView(ViewIds.con_video_card);
        this.farCard = this.findView(ViewIds.con_far_card);
        this.videoCard.setOnClickListener(this);
        this.imageCard = this.findView(ViewIds.con_image_card);
        this.phoneCard = this.findView(ViewIds.phone_image_card);
        this.phoneCard.setOnClickListener(this);
        this.imageCard.setOnClickListener(this);
        this.farCard.setOnClickListener(this);
        this.agreementCb.setOnCheckedChangeListener(this);
        this.confirmButton.setOnClickListener(this);
        this.agreementText.setOnClickListener(this);
        // The box starts unchecked and its state is copied into agreed, so confirm stays blocked
        // until the user ticks it.
        this.agreementCb.setChecked(false);
        this.agreed = this.agreementCb.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.agreed = checked;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == ViewIds.con_image_card) {
            // Tapping a type the doctor has not opened only shows a toast and leaves the previous
            // selection as it was. bindCard normally hides such cards already.
            if (!this.docCard.isOpenConImage()) {
                ToastUtil.showToast("医生没有开通图文咨询");
                return;
            }
            this.selectedType = 0;
            // One option marker is selected and the other three are cleared, so the four cards
            // behave like radio buttons.
            this.imageOptionTv.setSelected(true);
            this.videoOptionTv.setSelected(false);
            this.phoneOptionTv.setSelected(false);
            this.farOptionTv.setSelected(false);
            this.confirmButton.setBackgroundColor(-15615839);
        } else if (id == ViewIds.phone_image_card) {
            if (!this.docCard.isOpenConPhone()) {
                ToastUtil.showToast("医生没有开通电话咨询");
                return;
            }
            this.selectedType = 2;
            this.imageOptionTv.setSelected(false);
            this.videoOptionTv.setSelected(false);
            this.phoneOptionTv.setSelected(true);
            this.farOptionTv.setSelected(false);
            this.confirmButton.setBackgroundColor(-15615839);
        } else if (id == ViewIds.con_video_card) {
            if (!this.docCard.isOpenConVideo()) {
                ToastUtil.showToast("医生没有开通音/视频咨询");
            } else {
                this.selectedType = 1;
                this.imageOptionTv.setSelected(false);
                this.phoneOptionTv.setSelected(false);
                this.videoOptionTv.setSelected(true);
                this.farOptionTv.setSelected(false);
                this.confirmButton.setBackgroundColor(-15615839);
            }
        } else if (id == ViewIds.con_far_card) {
            if (!this.docCard.isOpenConFar()) {
                ToastUtil.showToast("医生没有远程会诊");
            } else {
                this.selectedType = 3;
                this.imageOptionTv.setSelected(false);
                this.phoneOptionTv.setSelected(false);
                this.videoOptionTv.setSelected(false);
                this.farOptionTv.setSelected(true);
                this.confirmButton.setBackgroundColor(-15615839);
            }
        } else if (id == ViewIds.consult_hos_agreement_tv) {
            // agreementInfo is null until onEvent has run. After any onEvent call it is non-null,
            // even if the response was null.
            if (this.agreementInfo == null) {
                ToastUtil.showToast("协议异常");
                return;
            }

            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, this.agreementInfo);
        } else if (id == ViewIds.consult_confirm_tv) {
            // The agreement is checked before the type, so when both are missing the user sees the
            // agreement toast first.
            if (!this.agreed) {
                ToastUtil.showToast("请您先同意《" + this.agreementTitle + "》");
                return;
            }

            if (this.selectedType == -1) {
                ToastUtil.showToast("请选择咨询类型");
                return;
            }

            // The popup is dismissed before the launch so it does not stay over the new screen.
            this.dismiss();
            if (this.selectedType == 0) {
                // Image-text passes an extra leading "1" argument before the doctor id and name.
                // The other types pass only the id and name.
                IntentUtil.startActivity(activityFinder.getActivityClass("MDocConsultQuickActivity"),"1",this.docCard.getDocId(),this.docCard.getDocName());
            } else if (this.selectedType == 1) {
                IntentUtil.startActivity(activityFinder.getActivityClass("MDocConsultVideoQuickActivity"),this.docCard.getDocId(),this.docCard.getDocName());

            } else if (selectedType == 2) {
                IntentUtil.startActivity(activityFinder.getActivityClass("MDocConsultPhoneQuickActivity"),this.docCard.getDocId(),this.docCard.getDocName());

            } else if (selectedType == 3) {
                // Remote consultation uses a directly referenced class instead of a name lookup
                // through activityFinder.
                IntentUtil.startActivity(MDocConsultFarQuickActivity.class, this.docCard.getDocId(),this.docCard.getDocName());
            }
        }

    }

    public void bindCard(AppApplication activityFinder, DocCardRes docCard, String agreementTitle) {
        // activityFinder is stored even when the card is null, before the null check dismisses the
        // popup.
        this.activityFinder=activityFinder;
        if (docCard == null) {
            this.dismiss();
        } else {
            this.docCard = docCard;
            this.agreementTitle = agreementTitle;
            // Each card's visibility follows the doctor's open flags, so unopened types are not
            // offered at all.
            this.imageCard.setVisibility(docCard.isOpenConImage() ? View.VISIBLE : View.GONE);
            this.videoCard.setVisibility(docCard.isOpenConVideo() ? View.VISIBLE : View.GONE);
            this.phoneCard.setVisibility(docCard.isOpenConPhone() ? View.VISIBLE : View.GONE);
            this.farCard.setVisibility(docCard.isOpenConFar() ? View.VISIBLE : View.GONE);
            int imageFreeNum = docCard.getConImgeCount();
            String conImagePrice = docCard.getConImagePrice();
            if (imageFreeNum > 0) {
                this.imagePriceTv.setText(conImagePrice);
            } else {
                this.imagePriceTv.setText(conImagePrice);
            }

            String conPhonePrice = docCard.getConPhonePrice();
            this.phonePriceTv.setText(conPhonePrice);

            // Colors and texts are paired by index, with five entries each. The empty fourth text
            // keeps the later entries lined up with their colors, and the second segment gets the
            // accent color.
            String[] colors = new String[]{"#333333", "#11B8A1", "#333333", "#11B8A1", "#333333"};
            String[] texts = new String[]{"1.咨询", "最长48小时", "，逾期自动结束。", "",
                    "请尽量将您的问题一次性提出。"};
            Spanned hint1 = SpanUtil.getColorSpanned(colors, texts);
            imageHint1Tv.setText(hint1);
            imageHint2Tv.setText("2.若医生24小时未回复，将为您自动退款。");
            // Image-text uses only two hint lines, so the third is hidden. The audio/video and
            // remote hints do the same.
            imageHint3Tv.setVisibility(View.GONE);

            String conVideoPrice = docCard.getConVideoPrice();
            videoPriceTv.setText(conVideoPrice);

            String conFarPrice = docCard.getConFarPrice();
            farPriceTv.setText(conFarPrice);

            Spanned videoHint = SpanUtil.getColorSpan("#11B8A1",
                    "1.医生会为您安排音/视频咨询时间，如需取消请提前联系客服申请退款。", 16, 32);

            this.videoHint1Tv.setText(videoHint);
            this.videoHint2Tv.setText("2.免费赠送图文咨询，您可用于补充资料等，请谨慎使用。");
            this.videoHint3Tv.setVisibility(View.GONE);
            Spanned farHint = SpanUtil
                    .getColorSpan("#11B8A1",
                            "1.医生会为您安排远程会诊时间，如需取消请提前联系客服申请退款。",
                            16, 32);

            this.farHint1Tv.setText(farHint);
            this.farHint2Tv.setText("2.免费赠送图文咨询，您可用于补充资料等，请谨慎使用。");
            this.farHint3Tv.setVisibility(View.GONE);
            // The agreement line is built from two colored segments, with the bracketed title in
            // the accent color.
            Spanned agreement = SpanUtil.getColorSpanned(new String[]{"#333333", "#11B8A1"},
                    new String[]{"我已阅读并同意", "《" + agreementTitle + "》"});
            agreementText.setText(agreement);
        }
    }

    public void showAgreement(int gravity, boolean containsAgreement) {
        // The popup is shown first. The agreement request runs only when containsAgreement is
        // true; otherwise agreementInfo stays null and tapping the agreement text shows an error
        // toast.
        super.show(gravity);
        if (containsAgreement) {
            // Requests help details by this fixed title. The result comes back later through
            // onEvent.
            this.consultHelper.setNewsTitle("咨询服务协议");
            this.consultHelper.execute();
        }
    }

    @Override
    public void onEvent(int type, Object obj, String event, String msg) {
        // The cast expects the loader to deliver a HelpDetailsRes or null; any other type would
        // throw ClassCastException.
        HelpDetailsRes res = (HelpDetailsRes) obj;

        // A fresh ConsultTabParam replaces any earlier one before the null check, so a null
        // response leaves an empty parameter object rather than null.
        this.agreementInfo = new ConsultTabParam();
        if (res == null) {
            return;
        }

        // A newsType of "URL" marks the agreement as a web page opened by its address (type 1).
        // Anything else, including a null newsType, is treated as inline content (type 2).
        if ("URL".equals(res.newsType)) {
            this.agreementInfo.sourceUrl = res.sourceUrl;
            this.agreementInfo.title = res.title;
            this.agreementInfo.type = 1;
        } else {
            this.agreementInfo.content = res.content;
            this.agreementInfo.type = 2;
            this.agreementInfo.title = res.title;
        }
    }

    @Override
    public void onProgress(int type, String event, String msg, long total, long last) {
    }


}
