/*
 * Shows past HisOrder registrations as ListView rows with visit date, department and doctor, and
 * can start MRoomRegisterDocActivity to register again from one of them. Each row's reg_tv gets a
 * PositionClickListener for that row's position. onItemMoved reads the order at the given index
 * and builds a RegisterInfo from it and the patient passed at construction. It also uses the
 * values stored by setRecordFields, which stay null until that method has been called.
 */
package app.registration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration.bean.RegisterInfo;
import app.ui.adapter.SimpleListAdapter;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.registered.HisOrder;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;

/**
 * 挂号记录adapter
 */
public class RegistrationRecordAdapter extends SimpleListAdapter<HisOrder> {

    /**
     * The patient is dereferenced in onItemMoved, so it must be non-null before any launch
     * happens.
     */
    public RegistrationRecordAdapter(IllPatRes patient) {
        this.patient = patient;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder recordViewHolder;
        // Holder pattern: the first inflation stores a RecordViewHolder in the view tag, and
        // recycled views read it back instead of looking up views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mroom_item_registration_record, null);
            recordViewHolder = new RecordViewHolder(convertView);
            convertView.setTag(recordViewHolder);
        } else {
            recordViewHolder = (RecordViewHolder) convertView.getTag();
        }

        HisOrder item = items.get(position);
        recordViewHolder.regTimeTv.setText(item.visitdate);
        recordViewHolder.deptNameTv.setText(item.deptname);
        recordViewHolder.docNameTv.setText(item.docname);

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        recordViewHolder.regTv.setOnClickListener(new PositionClickListener(position));

        return convertView;
    }


    class RecordViewHolder {
        private TextView regTimeTv, deptNameTv, docNameTv, regTv;

        RecordViewHolder(View itemView) {
            regTv = itemView.findViewById(IdRes.reg_tv);
            regTimeTv = itemView.findViewById(IdRes.reg_time_tv);
            deptNameTv = itemView.findViewById(IdRes.reg_dept_name_tv);
            docNameTv = itemView.findViewById(IdRes.reg_doc_name_tv);
        }

    }

    /**
     * Context for the next launch, filled in only by setRecordFields and passed through to
     * RegisterInfo and the activity bundle.
     */
    private String regType;
    private String regDate;
    private String docCode;
    private String deptCode;
    private String sessionId;
    private String hospitalId;
    private String patientName;
    private String extraInfo;
    private String extraData;
    private String extraNote;

    private IllPatRes patient;

    /**
     * The parameter order puts extraNote before extraData, which differs from the order of the
     * field declarations, so callers must pass arguments in this order.
     */
    public void setRecordFields(String regType, String regDate, String docCode, String deptCode,
                                String sessionId, String hospitalId, String patientName,
                                String extraInfo, String extraNote, String extraData) {
        this.regType = regType;
        this.regDate = regDate;
        this.docCode = docCode;
        this.deptCode = deptCode;
        this.sessionId = sessionId;
        this.hospitalId = hospitalId;
        this.extraInfo = extraInfo;
        this.extraNote = extraNote;
        this.extraData = extraData;
        this.patientName = patientName;
    }

    @Override
    protected void onItemMoved(int item, int to) {
        HisOrder order = items.get(item);
        RegisterInfo registrationInfo = new RegisterInfo();
        registrationInfo.docId = order.ysid;
        registrationInfo.typeCode = "1200000000";
        registrationInfo.docName = order.docname;
        registrationInfo.deptName = order.deptname;
        registrationInfo.pat = patient;
        // A null ksid becomes an empty string, so deptId is never null.
        registrationInfo.deptId = order.ksid == null ? "" : order.ksid;
        registrationInfo.hospitalId = hospitalId;
        registrationInfo.patientName = patientName;
        registrationInfo.extraInfo = extraInfo;
        registrationInfo.extraNote = extraNote;
        registrationInfo.extraData = extraData;
        registrationInfo.sessionId = sessionId;
        registrationInfo.agreen2 = patient.agreen2;
        registrationInfo.agreen1 = patient.agreen1;

        // The RegisterInfo is passed first, followed by the fixed "3" and the stored type, date,
        // doctor, department and hospital values in that order.
        IntentUtil.startActivityWithBundle(MRoomRegisterDocActivity.class, registrationInfo, "3", regType, regDate, docCode, deptCode, hospitalId);

    }
}
