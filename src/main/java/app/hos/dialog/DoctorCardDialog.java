/*
 * Shows a doctor's profile card and reports two actions back through the listener. setDoctor
 * stores the doctor, and show() fills every view from it, so setDoctor must come first. Any click
 * dismisses the card first; the evaluate area sends code 2 value 1, the consult button sends value
 * 2, and the waive button sends nothing.
 */
package app.hos.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.image.ImageLoader2;
import app.util.GenderUtil;

import lib.tools.android.data.format.NumberUtil;

import mhos.net.res.medical.MedicalDoc;

import app.ui.dialog.BaseDialog;

public class DoctorCardDialog extends BaseDialog {

    private ImageView    avatarView;
    private TextView     nameView;
    private TextView     titleView;
    private TextView     hospitalView;
    private TextView     scoreView;
    private LinearLayout evaluateLayout;
    private TextView     commentCountView;
    private TextView     skillView;
    private TextView     resumeView;
    private TextView     waiveView;
    private TextView     consultView;
    private MedicalDoc   doctor;

    public DoctorCardDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    /**
     * Reads only doctor fields, so a null doctor here fails on the first line.
     */
    private void updateViews() {
        nameView.setText(doctor.docName);
        titleView.setText(doctor.docTitle);

        hospitalView.setText(doctor.deptName + "   " + doctor.hosName);

        String twoTxt = "暂无评分";
        int twoInt = View.GONE;
        // An empty score shows the no-score text and hides the evaluate row; "4.8" becomes "4.8分"
        // with the row visible.
        if (!TextUtils.isEmpty(doctor.docScoure)) {
            twoInt = View.VISIBLE;
            twoTxt = doctor.docScoure + "分";
        }
        scoreView.setText(twoTxt);
        commentCountView.setText(doctor.commentNum + "个评价");
        evaluateLayout.setVisibility(twoInt);

        skillView.setText(doctor.docSkill);
        resumeView.setText(doctor.docResume);

        // A non-numeric or zero count adds no suffix; "5" appends "/5条" after the price.
        final int available = NumberUtil.parseInt(doctor.consultCanReplyNumber, 0);
        String fivetv = "";
        if (available > 0) {
            fivetv += "/" + available + "条";
        }
        consultView.setText("咨询医生" + doctor.getPicConsultPrice() + "元" + fivetv);

        ImageLoader2.loadImage(getContext(), doctor.docAvatar, GenderUtil.getDocHeadRes(doctor.docGender), avatarView);

    }

    public void setDoctor(MedicalDoc doctor) {
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        int id = v.getId();
        // The waive button only closes the card.
        if (id == R.id.doc_consult_waive_tv) {
            return;
        }
        if (id == R.id.doc_evaluate_number_ll) {
            listener.onCallbackStrings(0, 1, "");
        }
        if (id == R.id.doc_consult_tv) {
            listener.onCallbackStrings(0, 2, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hos_dialog_doc_card);
        avatarView = (ImageView) findViewById(R.id.doc_iv);
        nameView = (TextView) findViewById(R.id.doc_name_tv);
        titleView = (TextView) findViewById(R.id.doc_title_tv);
        hospitalView = (TextView) findViewById(R.id.doc_hos_tv);
        scoreView = (TextView) findViewById(R.id.doc_evaluate_tv);
        evaluateLayout = (LinearLayout) findViewById(R.id.doc_evaluate_number_ll);
        commentCountView = (TextView) findViewById(R.id.doc_evaluate_number_tv);
        skillView = (TextView) findViewById(R.id.doc_sc_tv);
        resumeView = (TextView) findViewById(R.id.doc_js_tv);
        waiveView = (TextView) findViewById(R.id.doc_consult_waive_tv);
        consultView = (TextView) findViewById(R.id.doc_consult_tv);

        evaluateLayout.setOnClickListener(this);
        waiveView.setOnClickListener(this);
        consultView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show() because the views are bound in onCreate during the first show.
        updateViews();
    }

    public MedicalDoc getDoctor() {
        return doctor;
    }
}
