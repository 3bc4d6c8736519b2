/*
 * Dialog where the user picks image-text, video or phone consultation with a nurse, accepts the
 * service agreement and is sent to the matching order screen. initViews wires the three option
 * cards, the agreement checkbox and link, and the confirm button to this class. bindCard must run
 * before any card or confirm click, because those handlers read docCard and host. showAgreement
 * shows the dialog and can start agreementLoader, which holds this dialog as its EventListener;
 * onEvent turns the loaded HelpDetailsRes into the agreement that the link opens.
 */
package app.consult.popup;

import android.app.Activity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;

import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.other.HelpDetailsRes;

import app.core.EventListener;
import app.info.HelpDetailsLoader;
import lib.ui.bean.ConsultTabParam;
import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.common.util.text.format.SpanUtil;

/**
 * 图文咨询Dialog
 */

public class ConsultShareDialog extends BasePopup implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventListener {
    private TextView conImagePrice, conImageHint1, conImageHint2, conImageHint3, conVideoHint1, conVideoHint2,
            conVideoHint3, conVideoPrice, agreementText, confirmButton,phoneConsultPrice;
    private TextView conImageOption, conVideoOption,phoneImageOption;
    private TextView phoneImageHint1, phoneImageHint2;
    private View conVideoCard,conImageCard,phoneImageCard;
    /**
     * consultType is set by bindCard, and only the exact value "111" changes the order type sent
     * on confirm. agreementName is shown inside 《》 in the agreement line and in the not-agreed
     * toast.
     */
    public String agreementName = "", consultType = "";
    private CheckBox agreementCheck;
    /**
     * Mirrors the checkbox. initViews and onCheckedChanged are the only places that update it, and
     * confirm refuses to go on while it is false.
     */
    private boolean agreed;
    private AppApplication host;
    private DocCardRes docCard;
    private HelpDetailsLoader agreementLoader;
    /**
     * Null until onEvent first runs; the agreement link checks it before opening
     * MBaseWebFlyActivity.
     */
    private ConsultTabParam agreement;//协议

    // 0-图文咨询 1-视频 2-电话;
    private int consultMode = -1;


    public ConsultShareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_consult_nurse);
        // The loader gets this dialog as its listener, so the loaded agreement comes back through
        // onEvent.
        agreementLoader = new HelpDetailsLoader(this);
        conImagePrice = (TextView) findView(ViewIds.consult_image_price_tv);
        phoneConsultPrice = (TextView) findView(ViewIds.phone_consult_image_price_tv);
        conImageHint1 = (TextView) findView(ViewIds.consult_image_hint1_tv);
        conImageHint2 = (TextView) findView(ViewIds.consult_image_hint2_tv);
        conImageHint3 = (TextView) findView(ViewIds.consult_image_hint3_tv);
        phoneImageOption = (TextView) findView(ViewIds.phone_consult_image_option_tv);
        phoneImageHint1 = (TextView) findView(ViewIds.phone_consult_image_hint1_tv);
        phoneImageHint2 = (TextView) findView(ViewIds.phone_consult_image_hint2_tv);

        conVideoHint1 = (TextView) findView(ViewIds.consult_video_hint1_tv);
        conVideoHint2 = (TextView) findView(ViewIds.consult_video_hint2_tv);
        conVideoHint3 = (TextView) findView(ViewIds.consult_video_hint3_tv);

        conImageOption = (TextView) findView(ViewIds.consult_image_option_tv);
        conVideoPrice = (TextView) findView(ViewIds.consult_video_price_tv);
        conVideoOption = (TextView) findView(ViewIds.consult_video_option_tv);

        agreementCheck = (CheckBox) findView(ViewIds.consult_hos_agreement_cb);
        agreementText = (TextView) findView(ViewIds.consult_hos_agreement_tv);
        confirmButton = (TextView) findView(ViewIds.consult_confirm_tv);

        conVideoCard = findView(ViewIds.con_video_card);
        conVideoCard.setOnClickListener(this);
        conImageCard = findView(ViewIds.con_image_card);
        phoneImageCard = findView(ViewIds.phone_image_card);
        phoneImageCard.setOnClickListener(this);
        conImageCard.setOnClickListener(this);
        agreementCheck.setOnCheckedChangeListener(this);
        confirmButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        // Starts unchecked and copies that state into agreed, so the user must tick the box before
        // confirm works.
        agreementCheck.setChecked(false);
        agreed = agreementCheck.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Each card branch first checks that the nurse offers that mode. If so, it records the
        // mode, marks only its own option selected, clears the other two and recolors the confirm
        // button.
        if (id == ViewIds.con_image_card) {
            if (!docCard.isOpenConImage()) {
                ToastUtil.showToast("护士没有开通图文咨询");
            } else {
                consultMode = 0;
                conImageOption.setSelected(true);
                conVideoOption.setSelected(false);
                phoneImageOption.setSelected(false);
                confirmButton.setBackgroundColor(0xff11B8A1);
            }
        } else if (id == ViewIds.phone_image_card) {
            if (!docCard.isOpenConPhone()) {
                ToastUtil.showToast("护士没有开通电话咨询");
            } else {
                consultMode = 2;
                conImageOption.setSelected(false);
                conVideoOption.setSelected(false);
                phoneImageOption.setSelected(true);
                confirmButton.setBackgroundColor(0xff11B8A1);
            }
        } else if (id == ViewIds.con_video_card) {
            if (!docCard.isOpenConVideo()) {
                ToastUtil.showToast("护士没有开通音/视频咨询");
            } else {
                consultMode = 1;
                conImageOption.setSelected(false);
                phoneImageOption.setSelected(false);
                conVideoOption.setSelected(true);
                confirmButton.setBackgroundColor(0xff11B8A1);
            }
        } else if (id == ViewIds.consult_hos_agreement_tv) {
            // 协议
            if (agreement == null) {
                ToastUtil.showToast("协议异常");
                return;
            }
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, agreement);
        } else if (id == ViewIds.consult_confirm_tv) {
            // Checks run in this order: agreement first, then selection. A user who has done
            // neither sees the agreement toast, and the dialog stays open until both checks pass.
            if (!agreed) {
                ToastUtil.showToast("请您先同意《" + agreementName + "》");
                return;
            }
            if (consultMode == -1) {
                ToastUtil.showToast("请选择咨询类型");
                return;
            }
            // Each target activity is looked up by name through host, so bindCard must have set
            // it. Mode 0 passes a leading "1" and two empty strings before consultBigType, while
            // modes 1 and 2 pass one empty string.
            dismiss();
            // TextUtils.equals accepts null, so a null type or any value other than "111" gives
            // "0".
            String consultBigType = "";
            if (TextUtils.equals("111", consultType)) {
                consultBigType = "1";
            } else {
                consultBigType = "0";
            }
            // 0-图文咨询 1-视频 2-电话
            if (consultMode == 0) {
                // 图文快捷下单
                IntentUtil.startActivity(host.getActivityClass("MDocConsultQuickActivity"), "1", docCard.getDocId(), docCard.getDocName(), "", "", consultBigType);
            } else if (consultMode == 1) {
                // 视频确认下单
                IntentUtil.startActivity(host.getActivityClass("MDocConsultVideoQuickActivity"), docCard.getDocId(), docCard.getDocName(), "", consultBigType);
            } else if (consultMode == 2) {
                // 电话确认下单
                IntentUtil.startActivity(host.getActivityClass("MDocConsultPhoneQuickActivity"), docCard.getDocId(), docCard.getDocName(), "", consultBigType);
            }
        }
    }

    /**
     * Fills the dialog from a nurse card. With a null card it stores type and host, then
     * dismisses, leaving docCard and agreementName as they were. Otherwise each option card is
     * visible only when the nurse has opened that mode.
     */
    public void bindCard(AppApplication host, DocCardRes docCardRes, String agreementName, String type) {
        this.consultType = type;
        this.host = host;
        if (docCardRes == null) {
            dismiss();
            return;
        }
        this.docCard = docCardRes;
        this.agreementName = agreementName;
        conImageCard.setVisibility(docCardRes.isOpenConImage() ? View.VISIBLE : View.GONE);
        conVideoCard.setVisibility(docCardRes.isOpenConVideo() ? View.VISIBLE : View.GONE);
        phoneImageCard.setVisibility(docCardRes.isOpenConPhone() ? View.VISIBLE : View.GONE);

        int imgFree = docCardRes.getConImgeCount();
        String imgPrice = docCardRes.getConImagePrice();
        if (imgFree > 0) {
            conImagePrice.setText(imgPrice);
        } else {
            conImagePrice.setText(imgPrice);
        }
        phoneConsultPrice.setText(docCardRes.getConPhonePrice());

        // The color array and the text array both hold five entries and are passed together to
        // SpanUtil; keep their lengths equal when editing either one.
        String[] proColor = new String[]{"#333333", "#11B8A1", "#333333", "#11B8A1", "#333333"};
        String[] proText = new String[]{"1.咨询", "最长48小时", "，逾期自动结束。",
                "",
                "" +
                "请尽量将您的问题一次性提出。"};
        Spanned proTextWithColor = SpanUtil.getColorSpanned(proColor, proText);
        conImageHint1.setText(proTextWithColor);
        conImageHint2.setText("2.若护士24小时未回复，将为您自动退款。");
        conImageHint3.setVisibility(View.GONE);

        String price = docCardRes.getConVideoPrice();
        conVideoPrice.setText(price);

        // The highlight color goes in with the offsets 16 and 32 into this sentence, so rewording
        // the sentence changes which characters those offsets reach.
        proTextWithColor = SpanUtil.getColorSpan("#11B8A1", "1.护士会为您安排音/视频咨询时间，如需取消请提前联系客服申请退款。",
                16, 32);
        conVideoHint1.setText(proTextWithColor);
        conVideoHint2.setText("2.免费附带图文咨询，您可用于补充资料等，请谨慎使用。");
        conVideoHint3.setVisibility(View.GONE);

        phoneImageHint1.setText("1.护士会为您安排咨询时间，如需取消请提前联系客服申请退款。");
        phoneImageHint2.setText("2.免费附带图文咨询，您可用于补充资料等，请谨慎使用。");

        // Builds the agreement line: the fixed prefix plus agreementName in 《》, with a different
        // color for each part.
        Spanned confrimWithColor = SpanUtil.getColorSpanned(new String[]{"#333333", "#11B8A1"}, new String[]{"我已阅读并同意", "《" + agreementName + "》"});
        agreementText.setText(confrimWithColor);
    }

    /**
     * Shows the dialog at the given location through BasePopup.show. Only when needRefresh is true
     * does it reload the agreement titled 咨询服务协议; otherwise the result of an earlier load is kept.
     */
    public void showAgreement(int epanlveLocation, boolean needRefresh) {
        super.show(epanlveLocation);
        if (needRefresh) {
            agreementLoader.setNewsTitle("咨询服务协议");
            agreementLoader.execute();
        }
    }

    /**
     * Left empty; this dialog uses only the final result delivered to onEvent.
     */
    @Override
    public void onProgress(int tag, String url, String path, long fileSize, long downloadSize) {

    }

    @Override
    public void onEvent(int tag, Object object, String successMsg, String failMsg) {
        // The new ConsultTabParam is assigned before the null check. A null result therefore still
        // leaves agreement non-null with no fields set, so the 协议异常 toast appears only before any
        // event arrives.
        HelpDetailsRes pro = (HelpDetailsRes) object;
        agreement = new ConsultTabParam();
        if (pro == null) {
            return;
        }
        // A newsType of exactly "URL" gives type 1 with the source URL and title. Anything else
        // gives type 2 with the inline content and title.
        if ("URL".equals(pro.newsType)) {
            agreement.url = pro.sourceUrl;
            agreement.title = pro.title;
            agreement.type = 1;
        } else {
            agreement.content = pro.content;
            agreement.type = 2;
            agreement.title = pro.title;
        }
    }
}
