package common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleren.pat.R;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

/**
 * One page of the single-abnormal pager: the abnormal index's name, value with unit, and reference
 * range. setDetail may come before the view exists; the detail is then shown when it is created.
 */
public class AbnormalDetailFragment extends Fragment {

    /** The host screen of the pager. */
    public interface DetailListener {
    }

    private PhysicalExaminationRes.AbnormalIndexsDetails detail;
    private TextView nameText;
    private TextView valueText;
    private TextView rangeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal_detail, container, false);
        nameText = view.findViewById(R.id.tv_index_name);
        valueText = view.findViewById(R.id.tv_index_value);
        rangeText = view.findViewById(R.id.tv_index_range);
        showDetail();
        return view;
    }

    public void setDetail(PhysicalExaminationRes.AbnormalIndexsDetails detail) {
        this.detail = detail;
        showDetail();
    }

    private void showDetail() {
        if (detail == null || nameText == null) {
            return;
        }
        nameText.setText(detail.getIndexName());
        valueText.setText(detail.getIndexValue() + " " + detail.getUnit());
        rangeText.setText(detail.getReferenceRange());
    }
}
