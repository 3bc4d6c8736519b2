/*
 * Shows a popup where the user picks one of four consultation kinds for a doctor (image-and-text,
 * video, phone, drug use), ticks an agreement box, and then opens the matching consultation
 * screen. initViews binds the views and listeners. show fills in prices and hint text from a
 * DocCardRes and styles each card by whether the doctor offers that kind. onClick handles card
 * selection, the agreement link and confirmation, using selectedType, agreed and docCard as shared
 * state. showAgreement can fetch the agreement through HelpDetailsLoader; onEvent receives the
 * result and keeps it as the parameter the agreement link opens.
 */
package app.consult.popup;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;

import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.other.HelpDetailsRes;

import app.res9.ColorIds;
import app.res9.DrawableIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.info.HelpDetailsLoader;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.ui.bean.ConsultTabParam;
import app.popup4.BasePopup;
import app.core.EventListener;
import lib.common.util.text.format.SpanUtil;

/**
 * The popup is its own click, checkbox and loader listener, so all user input and the agreement
 * fetch result come back through the methods of this class.
 */
public class ConsultPopup extends BasePopup implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventListener {

    /**
     * Price and hint views for the four cards; show fills each group from the doctor data, and the
     * card handlers recolor the price views when a card is selected or reset.
     */
    private TextView imagePriceTv, imageHint1Tv, imageHint2Tv, imageHint3Tv, videoHint1Tv, videoHint2Tv, videoHint3Tv, videoPriceTv,
            phonePriceTv, phoneHint1Tv, phoneHint2Tv, phoneHint3Tv, pharHint1Tv, pharHint2Tv, pharHint3Tv, pharPriceTv;
    private TextView agreementTv, confirmTv;
    private CheckBox agreementCheckBox;

    /**
     * Each card has a clickable frame and a detail layout; selecting a card makes only its own
     * layout visible and hides the other three.
     */
    private View videoCard, imageCard, phoneCard, pharCard, picLayout, phoneLayout, videoLayout, pharLayout;
    private ImageView imageIcon, phoneIcon, videoIcon, pharIcon;
    private TextView imageNameTv, videoNameTv, phoneNameTv, pharNameTv;

    /**
     * Mirrors the agreement checkbox; confirmation is refused while it is false.
     */
    private boolean agreed;

    /**
     * Shown in the agreement text and in the toast that asks the user to agree; show replaces it
     * on each call.
     */
    public String agreementTitle = "";

    /**
     * -1 means nothing chosen; 0 is image-and-text, 1 video, 2 phone and 3 drug use, and onClick
     * maps each code to a screen on confirm.
     */
    private int selectedType = -1;

    /**
     * Built with this popup as its listener, so the help details it loads are delivered to
     * onEvent.
     */
    private HelpDetailsLoader presenter;
    private AppApplication host;

    private DocCardRes docCard;

    /**
     * Parameter the agreement link passes to the web screen; it stays null until onEvent runs, and
     * the link shows an error toast while it is null.
     */
    private ConsultTabParam agreement;

    public ConsultPopup(Activity activity) {
        super(activity);
    }

    /**
     * Binds every view that show and onClick later touch, so it has to run before either of them;
     * the card frames, checkbox, confirm button, agreement text and close icon all route to this
     * class.
     */
    @Override
    protected void initViews() {
        this.setContentLayout(R.layout.popup_consult_new);
        presenter = new HelpDetailsLoader(this);
        imagePriceTv = (TextView) findView(ViewIds.consult_image_price_tv);
        phonePriceTv = (TextView) findView(ViewIds.phone_consult_image_price_tv);
        imageHint1Tv = (TextView) findView(ViewIds.consult_image_hint1_tv);
        imageHint2Tv = (TextView) findView(ViewIds.consult_image_hint2_tv);
        imageHint3Tv = (TextView) findView(ViewIds.consult_image_hint3_tv);
        phoneHint1Tv = (TextView) findView(ViewIds.phone_consult_image_hint1_tv);
        phoneHint2Tv = (TextView) findView(ViewIds.phone_consult_image_hint2_tv);
        phoneHint3Tv = (TextView) findView(ViewIds.phone_consult_image_hint3_tv);
        pharHint1Tv = (TextView) findView(ViewIds.consult_phar_hint1_tv);
        pharHint2Tv = (TextView) findView(ViewIds.consult_phar_hint2_tv);
        pharHint3Tv = (TextView) findView(ViewIds.consult_phar_hint3_tv);
        pharPriceTv = (TextView) findView(ViewIds.consult_phar_price_tv);
        videoHint1Tv = (TextView) findView(ViewIds.consult_video_hint1_tv);
        videoHint2Tv = (TextView) findView(ViewIds.consult_video_hint2_tv);
        videoHint3Tv = (TextView) findView(ViewIds.consult_video_hint3_tv);
        videoPriceTv = (TextView) findView(ViewIds.consult_video_price_tv);
        agreementCheckBox = (CheckBox) findView(ViewIds.consult_hos_agreement_cb);
        agreementTv = (TextView) findView(ViewIds.consult_hos_agreement_tv);
        confirmTv = (TextView) findView(ViewIds.consult_confirm_tv);
        videoCard = findView(ViewIds.con_video_card);
        videoCard.setOnClickListener(this);
        imageCard = findView(ViewIds.con_image_card);
        phoneCard = findView(ViewIds.phone_image_card);
        pharCard = findView(ViewIds.con_phar_card);
        phoneCard.setOnClickListener(this);
        imageCard.setOnClickListener(this);
        pharCard.setOnClickListener(this);
        agreementCheckBox.setOnCheckedChangeListener(this);
        confirmTv.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
        picLayout = findView(ViewIds.rl_pic);
        phoneLayout = findView(ViewIds.rl_phone);
        videoLayout = findView(ViewIds.rl_video);
        pharLayout = findView(ViewIds.rl_phar);
        imageIcon = (ImageView) findView(ViewIds.consult_iv);
        phoneIcon = (ImageView) findView(ViewIds.consult_phone_iv);
        videoIcon = (ImageView) findView(ViewIds.consult_vidoe_iv);
        pharIcon = (ImageView) findView(ViewIds.consult_phar_iv);
        imageNameTv = (TextView) findView(ViewIds.consult_name_tv);//图文
        videoNameTv = (TextView) findView(ViewIds.consult_video_name_tv);
        phoneNameTv = (TextView) findView(ViewIds.phone_consult_name_tv);
        pharNameTv = (TextView) findView(ViewIds.consult_phar_name_tv);
        // The box starts unchecked and agreed is read back from it, so the two agree from the
        // start; onCheckedChanged keeps them in step afterwards.
        agreementCheckBox.setChecked(false);
        agreed = agreementCheckBox.isChecked();
        findView(ViewIds.iv_close).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    /**
     * Each card branch first checks the doctor's flag for that kind and, if it is off, shows a
     * toast and leaves the selection unchanged. Otherwise it records the type code, shows only
     * that card's layout, paints that card green with white text and a white icon, and calls the
     * update methods for the other three so a previous selection is restyled back.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.iv_close) {
            dismiss();
        } else if (id == ViewIds.con_image_card) {
            //图文
            if (!docCard.isOpenConImage()) {
                // Card clicks read docCard, which only show assigns, so the cards depend on show
                // having run with a non-null doc.
                ToastUtil.showToast("医生没有开通图文咨询");
                return;
            }
            selectedType = 0;
            picLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            pharLayout.setVisibility(View.GONE);
            imageCard.setBackgroundResource(DrawableResources.shape_coner_5_green1a);
            imageNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            imagePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            imageIcon.setImageResource(DrawableIds.popup_card_consult_white);
            updateVideoCard(docCard);
            updatePhoneCard(docCard);
            updatePharCard(docCard);
            // The confirm button takes the same green as the highlighted hint text, marking that a
            // type has been chosen.
            confirmTv.setBackgroundColor(0xFF1A9B89);
        } else if (id == ViewIds.phone_image_card) {
            if (!docCard.isOpenConPhone()) {
                ToastUtil.showToast("医生没有开通电话咨询");
                return;
            }
            picLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            pharLayout.setVisibility(View.GONE);
            selectedType = 2;
            confirmTv.setBackgroundColor(0xFF1A9B89);
            phoneCard.setBackgroundResource(DrawableResources.shape_coner_5_green1a);
            phoneNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            phonePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            phoneIcon.setImageResource(DrawableIds.popup_card_phone_white);
            updateImageCard(docCard);
            updateVideoCard(docCard);
            updatePharCard(docCard);
        } else if (id == ViewIds.con_video_card) {
            if (!docCard.isOpenConVideo()) {
                ToastUtil.showToast("医生没有开通音/视频咨询");
                return;
            }
            picLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            pharLayout.setVisibility(View.GONE);
            selectedType = 1;
            confirmTv.setBackgroundColor(0xFF1A9B89);
            videoCard.setBackgroundResource(DrawableResources.shape_coner_5_green1a);
            videoNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            videoPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            videoIcon.setImageResource(DrawableIds.popup_card_video_white);
            updateImageCard(docCard);
            updatePhoneCard(docCard);
            updatePharCard(docCard);
        } else if (id == ViewIds.con_phar_card) {//用药咨询
            if (!docCard.isOpenConPhar()) {
                ToastUtil.showToast("医生没有开通用药咨询");
                return;
            }
            picLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            pharLayout.setVisibility(View.VISIBLE);
            selectedType = 3;
            confirmTv.setBackgroundColor(0xFF1A9B89);
            pharCard.setBackgroundResource(DrawableResources.shape_coner_5_green1a);
            pharNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            pharPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.white));
            pharIcon.setImageResource(DrawableIds.popup_card_drug_consult_white);
            updateImageCard(docCard);
            updatePhoneCard(docCard);
            updateVideoCard(docCard);
        } else if (id == ViewIds.consult_hos_agreement_tv) {
            //协议
            if (agreement == null) {
                ToastUtil.showToast("协议异常");
                return;
            }
            // Opens the web screen with whichever agreement onEvent built, either a URL or inline
            // content depending on its type field.
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, agreement);
        } else if (id == ViewIds.consult_confirm_tv) {
            //确定
            if (!agreed) {
                ToastUtil.showToast("请您先同意《" + agreementTitle + "》");
                return;
            }
            if (selectedType == -1) {
                ToastUtil.showToast("请选择咨询类型");
                return;
            }
            // The popup is dismissed before the next screen is launched; the target screen class
            // is looked up from the host by name.
            dismiss();
            if (selectedType == 0) {
                // Image-and-text and drug use open the same quick consult screen and differ only
                // in the leading argument, "1" here and "5" for drug use.
                IntentUtil.startActivity(host.getActivityClass("MDocConsultQuickActivity"), "1", docCard.getDocId(), docCard.getDocName());
            } else if (selectedType == 1) {
                IntentUtil.startActivity(host.getActivityClass("MDocConsultVideoQuickActivity"), docCard.getDocId(), docCard.getDocName());
            } else if (selectedType == 2) {
                IntentUtil.startActivity(host.getActivityClass("MDocConsultPhoneQuickActivity"), docCard.getDocId(), docCard.getDocName());
            } else if (selectedType == 3) {
                //用药咨询
                IntentUtil.startActivity(host.getActivityClass("MDocConsultQuickActivity"), "5", docCard.getDocId(), docCard.getDocName());
            }
        }
    }

    /**
     * Stores host even when doc is null, then dismisses without touching any view in that case.
     * Otherwise it keeps the doctor, clears any earlier selection, restyles all four cards from
     * the doctor's flags, and writes prices, hints and agreement text.
     */
    public void show(AppApplication host, DocCardRes doc, String agreementTitle) {
        this.host = host;
        if (doc == null) {
            dismiss();
            return;
        }
        docCard = doc;
        // Resetting to -1 means a popup reused for another doctor forces a fresh choice before
        // confirm succeeds.
        selectedType = -1;
        this.agreementTitle = agreementTitle;
        updateImageCard(doc);
        updateVideoCard(doc);
        updatePhoneCard(doc);
        updatePharCard(doc);
        int count = doc.getConImgeCount();
        String price = doc.getConImagePrice();
        if (count > 0) {
            imagePriceTv.setText(price);
        } else {
            imagePriceTv.setText(price);
        }
        String phonePrice = doc.getConPhonePrice();
        phonePriceTv.setText(phonePrice);
        String image_1_hint1 = "1." + "咨询";
        String image_1_hint2 = "最长48小时";
        String image_1_hint3 = "，逾期自动结束。";
        String image_1_hint4 = "";
        String image_1_hint5 = "请尽量将您的问题一次性提出。";
        // Five text parts are paired by position with the five colors passed to SpanUtil below, so
        // adding or removing a part means changing both arrays together.
        String[] strArrays = new String[]{image_1_hint1, image_1_hint2, image_1_hint3, image_1_hint4, image_1_hint5 + ""};
        Spanned image1Hint1 = SpanUtil.getColorSpanned(new String[]{"#6B6C6C", "#1A9B89", "#6B6C6C", "#1A9B89", "#6B6C6C"}, strArrays);
        imageHint1Tv.setText(image1Hint1);
        imageHint2Tv.setText("2.若医生24小时未回复，将为您自动退款。");
        imageHint3Tv.setVisibility(View.GONE);

        // The drug-use card reuses the image-and-text hint span and refund line and also hides its
        // third hint.
        pharHint1Tv.setText(image1Hint1);
        pharHint2Tv.setText("2.若医生24小时未回复，将为您自动退款。");
        pharHint3Tv.setVisibility(View.GONE);

        String pharPrice = doc.getConParPrice();
        pharPriceTv.setText(pharPrice);
        String videoPrice = doc.getConVideoPrice();
        videoPriceTv.setText(videoPrice);

        String title = "1.";
        String title2 = "医生会为您安排音/视频咨询时间，如需取消请提前联系客服申请退款。";
        // SpanUtil receives the green color with the combined text and the fixed numbers 18 and
        // 32; these numbers go with this exact wording, so rewording the hint means revisiting
        // them.
        Spanned spanned = SpanUtil.getColorSpan("#1A9B89", title + title2, 18, 32);
        videoHint1Tv.setText("1.本次咨询包括图文咨询。");
        videoHint2Tv.setText(spanned);
        // The count of free image-and-text messages is a fixed 5 in this text, not taken from the
        // doctor data.
        videoHint3Tv.setText("2.免费赠送" + 5 + "条图文咨询，您可用于补充资料等，请谨慎使用。");

        phoneHint1Tv.setText("1.本次咨询包括图文咨询。");
        String phoneHint = "1." + "医生会为您安排电话咨询时间，如需取消请提前联系客服申请退款。";
        // Same pattern as the video hint, but with 16 as the first number to match the different
        // phone wording.
        Spanned phoneSpanned = SpanUtil.getColorSpan("#1A9B89", phoneHint, 16, 32);
        phoneHint2Tv.setText(phoneSpanned);
        phoneHint3Tv.setText("2.免费赠送" + 5 + "条图文咨询，您可用于补充资料等，请谨慎使用。");
        String agreement1 = "我已阅读并同意";
        String agreement2 = "《" + agreementTitle + "》";
        // The plain lead-in and the bracketed title get separate colors, with the title in the
        // same green used across the popup.
        Spanned agreementSpanned = SpanUtil.getColorSpanned(new String[]{"#333333", "#1A9B89"}, new String[]{agreement1, agreement2});
        agreementTv.setText(agreementSpanned);//同意
    }

    /**
     * Restores the image-and-text card to its unselected look: a gray background with dark name,
     * red price and a green icon when offered, or gray text and a disabled icon when not. The card
     * handlers call it to undo an earlier highlight.
     */
    private void updateImageCard(DocCardRes doc) {
        if (doc.isOpenConImage()) {
            imageCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            imageNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
            imagePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.colorRed_f6));
            imageIcon.setImageResource(DrawableIds.popup_card_consult_green);
        } else {
            imageCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            imageIcon.setImageResource(DrawableIds.popup_card_consult_unable);
            imageNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
            imagePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
        }
    }

    /**
     * Same restore logic for the drug-use card, keyed on the doctor's drug-consult flag.
     */
    private void updatePharCard(DocCardRes doc) {
        if (doc.isOpenConPhar()) {
            pharCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            pharNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
            pharPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.colorRed_f6));
            pharIcon.setImageResource(DrawableIds.popup_card_drug_consult_green);
        } else {
            pharCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            pharIcon.setImageResource(DrawableIds.popup_card_drug_consult_white);
            pharNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
            pharPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
        }
    }


    /**
     * Same restore logic for the phone card, keyed on the doctor's phone-consult flag.
     */
    private void updatePhoneCard(DocCardRes doc) {
        if (doc.isOpenConPhone()) {
            phoneCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            phoneNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
            phonePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.colorRed_f6));
            phoneIcon.setImageResource(DrawableIds.popup_card_phone_green);
        } else {
            phoneCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            phoneIcon.setImageResource(DrawableIds.popup_card_phone_unable);
            phoneNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
            phonePriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
        }
    }

    /**
     * Same restore logic for the video card, keyed on the doctor's video-consult flag.
     */
    private void updateVideoCard(DocCardRes doc) {
        if (doc.isOpenConVideo()) {
            videoCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            videoNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
            videoPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.colorRed_f6));
            videoIcon.setImageResource(DrawableIds.popup_card_video_green);
        } else {
            videoCard.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            videoIcon.setImageResource(DrawableIds.popup_card_video_unable);
            videoNameTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
            videoPriceTv.setTextColor(ContextCompat.getColor(activity, ColorIds.blackc2));
        }
    }

    /**
     * Shows the popup through the base class and, only when newsLoad is true, asks the loader for
     * the consult service agreement; the link works only after onEvent has stored a result.
     */
    public void showAgreement(int stringId, boolean newsLoad) {
        super.show(stringId);
        if (newsLoad) {
            presenter.setNewsTitle("咨询服务协议");
            presenter.execute();
        }
    }

    /**
     * Converts the loaded help details into the agreement parameter. A newsType of "URL" makes it
     * a link (type 1) with sourceUrl and title; any other value makes it inline content (type 2)
     * with content and title.
     */
    @Override
    public void onEvent(int requestCode, Object data, String name, String agreementUrl) {
        HelpDetailsRes res = (HelpDetailsRes) data;
        // The parameter is replaced before the null check, so a null result leaves an empty,
        // non-null agreement, and the link then opens the web screen instead of showing the error
        // toast.
        agreement = new ConsultTabParam();
        if (res == null) return;
        if ("URL".equals(res.newsType)) {
            agreement.url = res.sourceUrl;
            agreement.title = res.title;
            agreement.type = 1;
        } else {
            agreement.content = res.content;
            agreement.type = 2;
            agreement.title = res.title;
        }
    }

    /**
     * Progress callbacks from the loader are accepted and ignored.
     */
    @Override
    public void onProgress(int requestCode, String name, String rate, long current, long total) {

    }

}
