package modulebase.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleren.pat.R;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

/**
 * One page of the physical examination's all-indexes pager: the index group's name and counts.
 * setContent may come before the view exists; the content is then shown when it is created.
 */
public class IndexFragment extends Fragment {

    /** The host screen of the pager. */
    public interface IndexFragmentListener {
    }

    private PhysicalExaminationRes.AllIndexsContent content;
    private TextView nameText;
    private TextView countText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_physical_index, container, false);
        nameText = view.findViewById(R.id.tv_index_name);
        countText = view.findViewById(R.id.tv_index_count);
        showContent();
        return view;
    }

    public void setContent(PhysicalExaminationRes.AllIndexsContent content) {
        this.content = content;
        showContent();
    }

    private void showContent() {
        if (content == null || nameText == null) {
            return;
        }
        nameText.setText(content.getIndexName());
        // Same wording as the index list: total, then the abnormal count when there is one.
        String text = content.getTotalCount() + "项";
        if (content.getAbnormalCount() != 0) {
            text += "  " + content.getAbnormalCount() + "项异常";
        }
        countText.setText(text);
    }
}
