/*
 * Lists dictionary entries fetched by a DictionaryLoader and lets the user tick them, then saves
 * the ticked set as history field 14 through a HistoryUpdateLoader. Both loaders report back
 * through handleServerError, which branches on the request code. Code 90001 delivers the list,
 * which is pre-marked from a "-" separated selection passed in extra "arg0". Code 300 posts a
 * RecordEvent to BasicInfoView and closes the screen. onCreate must store that selection before
 * onRetry starts the first load, because markSelectedItems reads it when the data arrives.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mmine.net.res.record.SysDictionary;

import mine.R;
import medicalrecord.DictionaryLoader;
import medicalrecord.HistoryUpdateLoader;

import mine.adapter.dictionary.DictionaryAdapter;
import mine.event.RecordEvent;

import mine.ui.page.record.BasicInfoView;

import app.base.ActionBarBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MMineDictionaryListActivity extends ActionBarBaseActivity {

    private RecyclerView recyclerView;
    private DictionaryAdapter adapter;
    private List<SysDictionary> dictionaries;
    /**
     * Initial selection from extra "arg0"; markSelectedItems empties it after applying it once, so
     * later reloads come back without these marks.
     */
    String selectedCodes;
    private DictionaryLoader loader;
    private HistoryUpdateLoader submitter;
    private String[] selectedArray;

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new DictionaryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleServerError(int requstCode, Object resultObj, String url, String requestCode) {
        switch (requstCode) {
            // Request code 300 posts a type 1 RecordEvent aimed only at BasicInfoView, then closes
            // this screen.
            case 300:
                RecordEvent event = new RecordEvent();
                event.cls = BasicInfoView.class;
                event.type = 1;
                EventBus.getDefault().post(event);
                finish();
                break;
            case 90001:
                // The result object is the dictionary list itself; it is kept in the field so
                // markSelectedItems can work on it.
                dictionaries = (List<SysDictionary>) resultObj;
                if (dictionaries == null || dictionaries.size() == 0) {
                    showEmpty(true, true);
                } else {
                    hideLoading();
                }
                // Runs on the empty path too, so the adapter is always handed the current list,
                // even when it is null or empty.
                adapter.setItems(markSelectedItems());
                break;
            default:
                // Any other request code puts the screen into its failed state, from which onRetry
                // reloads.
                loadingFailed();
                break;
        }
        // Runs for every request code, closing the dialog that onRightClick opens.
        dismissLoading();
        super.handleServerError(requstCode, resultObj, url, requestCode);
    }

    // Marks the dictionary entries whose values appear in the "-" separated selection passed in
    private List<SysDictionary> markSelectedItems() {
        // With no selection the list is returned untouched, which may be null if nothing was
        // loaded.
        if (TextUtils.isEmpty(selectedCodes))
            return dictionaries;
        selectedArray = selectedCodes.split("-");
        if (selectedArray == null || selectedArray.length == 0 || dictionaries == null || dictionaries.size() == 0) {
            return dictionaries;
        }
        // Each entry is compared against every selected code and stops at its first match. For
        // example, selection "A-C" with values A, B, C marks A and C and leaves B unmarked.
        for (int i = 0; i < dictionaries.size(); i++) {
            for (int j = 0; j < selectedArray.length; j++) {
                if (dictionaries.get(i).dicValue.equals(selectedArray[j])) {
                    dictionaries.get(i).isSelect = true;
                    break;
                }
            }
        }
        // Cleared so a retry that reloads the list does not apply the initial selection again.
        selectedCodes = "";
        return dictionaries;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Starts the dictionary load; onCreate calls onRetry for the first load, and the result
        // arrives as request code 90001.
        loader.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_dictionary_list, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "健康档案");
        setBarText(2, getResources().getColor(R.color.colorblue), "保存");
        initRecyclerView();
        // Must be read before onRetry at the end of onCreate, since the loaded list is marked from
        // it.
        selectedCodes = getStringExtra("arg0");
        loader = new DictionaryLoader(this);
        submitter = new HistoryUpdateLoader(this);
        onRetry();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Sends the adapter's joined selection as field 14, the same setter the free-text history
        // screen uses with codes 0 to 4.
        submitter.setHistoryField(14, adapter.joinSelected());
        submitter.execute();
        // Closed again by dismissLoading in handleServerError once the loader answers.
        showLoadingDialog();
    }
}
