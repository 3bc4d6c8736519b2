/*
 * Shows a single examination result message on a details layout. The constructor only stores the
 * status and message. initView inflates the layout, looks up its views and, for status 0 or 1,
 * writes the message into the result text and hides the message card.
 */
package app.medical.details;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.base2.BasePage;

public class AbnormalDetailsPage extends BasePage {
    private int status;
    private String message;
    private TextView dutyDocText;
    private TextView checkDocText;
    private TextView dutyDateText;
    private TextView checkDateText;
    private TextView hospitalText;
    private TextView resultText;
    private View msgCard;
    private LinearLayout projectLayout;
    private LinearLayout msgLayout;

    public AbnormalDetailsPage(Context context, int status, String message) {
        super(context, false);
        this.message = message;
        this.status = status;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.hos_page_medical_details_abnormal);

        projectLayout = (LinearLayout) findView(R.id.medical_project_ll);
        msgLayout = (LinearLayout) findView(R.id.medical_msg_ll);

        dutyDocText = (TextView) findView(R.id.medical_duty_doc_tv);
        checkDocText = (TextView) findView(R.id.medical_check_doc_tv);
        dutyDateText = (TextView) findView(R.id.medical_duty_date_tv);
        checkDateText = (TextView) findView(R.id.medical_check_date_tv);
        hospitalText = (TextView) findView(R.id.medical_hosc_tv);
        resultText = (TextView) findView(R.id.medical_res_tv);
        msgCard = findView(R.id.medical_msg_card);

        // Only statuses 0 and 1 are handled. Any other value leaves the result text at its layout
        // content and the message card visible.
        switch (status) {
            case 0:
                showPlainResult();
                break;
            case 1:
                showAbnormalResult();
                break;
        }
    }

    /**
     * The message is used as given, so a null or empty message shows as empty text.
     */
    private void showPlainResult() {
        resultText.setText(message);
        msgCard.setVisibility(View.GONE);
    }

    private void showAbnormalResult() {
        resultText.setText(message);
        msgCard.setVisibility(View.GONE);
    }
}
