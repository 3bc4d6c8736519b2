/*
 * Builds the full examination result list as expandable groups in a RecyclerView. initView wires
 * the adapter and calls loadSummary, which turns at most the first three minor results into one
 * group each. buildMinorRows makes a header row per result, and buildItemRows makes that result's
 * item rows plus a closing footer row. Row types are 1 for a header, 2 for an item and 3 for a
 * footer. The hasAbnormal and rowCounter fields are shared between these methods, so the order of
 * calls matters.
 */
package app.medical.details;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.medical.adapter.MedicalGroupAdapter;
import app.medical.model.MedicalDetailGroup;
import app.medical.model.MedicalDetailRow;
import app.ui.base2.BasePage;
import lib.tools.android.data.format.NumberUtil;

import mhos.net.res.medical.MedicalDetailsItemRes;
import mhos.net.res.medical.MedicalDetailsMinorRes;

public class AllDetailsPage extends BasePage {
    private List<MedicalDetailsMinorRes> minorResults;
    private MedicalGroupAdapter adapter;
    private RecyclerView recyclerView;
    int rowCounter = 0;
    /**
     * Set by buildItemRows while it walks one result list, and read straight after by
     * buildMinorRows for the header's tag.
     */
    private boolean hasAbnormal;

    public AllDetailsPage(Context context, List<MedicalDetailsMinorRes> minorResults) {
        super(context);
        this.minorResults = minorResults == null ? new ArrayList<>() : minorResults;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.hos_page_medical_details_all);
        recyclerView = (RecyclerView) findView(R.id.rc_view);
        adapter = new MedicalGroupAdapter(context, recyclerView);
        adapter.setupLayoutManager(context, recyclerView, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        loadSummary();
    }

    private void loadSummary() {
        List<MedicalDetailGroup> groups = new ArrayList<>();

        int count = minorResults.size();
        // With no results the adapter is never given items, and the list stays empty.
        if (count == 0)
            return;

        // Caps the groups at three and stops early on short lists: two results give groups for
        // indices 0 and 1 only.
        for (int i = 0; i < 3; i++) {
            if (i == count)
                break;

            MedicalDetailGroup group = new MedicalDetailGroup();
            group.name = "常规体检";

            MedicalDetailsMinorRes minorRes = minorResults.get(i);
            // Each group wraps one result in its own list, so buildMinorRows sees index 0 and
            // every header and item row carries groupIndex 0.
            List<MedicalDetailsMinorRes> listRes = new ArrayList<>();
            listRes.add(minorRes);

            group.rows = buildMinorRows(listRes);
            group.expanded = true;
            groups.add(group);
        }

        adapter.setItems(groups);
    }

    private ArrayList<MedicalDetailRow> buildMinorRows(List<MedicalDetailsMinorRes> minorResults) {
        ArrayList<MedicalDetailRow> rows = new ArrayList<>();

        if (minorResults == null || minorResults.size() == 0)
            return rows;

        for (int i = 0; i < minorResults.size(); i++) {
            MedicalDetailsMinorRes minorRes = minorResults.get(i);
            MedicalDetailRow row = new MedicalDetailRow();

            // rowCounter is a field, so header tags keep counting across groups: three groups
            // get "1", "2" and "3" rather than each restarting.
            rowCounter++;
            row.tag = String.valueOf(rowCounter);
            row.groupIndex = i;
            row.isGroup = true;
            row.title = minorRes.getName();
            row.children = buildItemRows(i, minorRes.medicalexamresultlist);
            row.type = 1;
            // Reads hasAbnormal only after buildItemRows, two lines up, has set it for this
            // result. So tagVisible is true only when this result holds an item flagged above 0.
            row.tagVisible = hasAbnormal;
            rows.add(row);
        }

        return rows;
    }

    private ArrayList<MedicalDetailRow> buildItemRows(int minorIndex, List<MedicalDetailsItemRes> resultList) {
        // Reset before the empty check, so a result with no items never inherits the previous
        // result's flag.
        hasAbnormal = false;
        ArrayList<MedicalDetailRow> rows = new ArrayList<>();

        if (resultList == null || resultList.size() == 0)
            return rows;

        String checkerDoc = "";
        String checkDate = "";

        for (int i = 0; i < resultList.size(); i++) {
            MedicalDetailsItemRes resultRes = resultList.get(i);

            // The footer's doctor and date come from the first item with a non-empty value; later
            // items never overwrite them.
            if (TextUtils.isEmpty(checkerDoc))
                checkerDoc = resultRes.checkperson;
            if (TextUtils.isEmpty(checkDate))
                checkDate = resultRes.checkdate;

            MedicalDetailRow row = new MedicalDetailRow();
            row.name2 = resultRes.itemname;

            String res = resultRes.medicalexamresult;
            if (TextUtils.isEmpty(res))
                res = "暂无";
            row.value3 = res;

            String unit = resultRes.unit;
            if (TextUtils.isEmpty(unit))
                unit = "暂无";
            row.name3 = unit;

            // Joins the two bounds with a dash when at least one is set, so 3.5 and 5.5 give
            // 3.5-5.5. Only when both are empty does the placeholder appear.
            String refRange = TextUtils.isEmpty(resultRes.refrangeDown) && TextUtils.isEmpty(resultRes.refrangeUp)
                    ? "" : resultRes.refrangeDown + "-" + resultRes.refrangeUp;
            if (TextUtils.isEmpty(refRange))
                refRange = "暂无";
            row.value2 = refRange;

            // A flag above 0 marks the row and the whole result as abnormal; 0, negative values
            // and the -1 default passed here do not.
            row.arrowType = NumberUtil.parseInt(resultRes.getAbnormalflags(), -1);
            if (!hasAbnormal)
                hasAbnormal = row.arrowType > 0;

            row.groupIndex = minorIndex;
            row.index = i;
            row.type = 2;
            rows.add(row);
        }

        // The footer row closes the group's items. Its index equals the item count, so four
        // items give 4.
        MedicalDetailRow footerRow = new MedicalDetailRow();
        footerRow.groupIndex = minorIndex;
        footerRow.index = rows.size();
        footerRow.type = 3;
        footerRow.doctorName = checkerDoc;

        // A check date longer than ten characters keeps only its first ten.
        if (!TextUtils.isEmpty(checkDate) && checkDate.length() > 10)
            checkDate = checkDate.substring(0, 10);
        footerRow.examDate = checkDate;
        rows.add(footerRow);

        return rows;
    }
}
