/*
 * Shows the current patient's medical records as a paged list. initView sets up the RecyclerView
 * with a RecordAdapter and registers on EventBus. It then creates a RecordListLoader with the
 * patient id from AppApplication and starts the first load. Page results come back through
 * onEvent, which replaces the list on the first page and appends on later ones. Tapping an item
 * opens the detail activity and remembers the position, and RecordEvents received in onBack then
 * reload the list, remove the item or insert a record at that position.
 */
package mine.ui.page.record;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.base2.BasePage;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import medicalrecord.RecordListLoader;
import mine.adapter.RecordAdapter;
import mine.event.RecordEvent;
import mmine.net.res.record.RecordVoRes;
import mmine.ui.activity.record.MMineRecordDetailActivity;
import modulebase.ui.activity.AppApplication;
import app.ui.adapter.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalRecordListView extends BasePage {
    private RecyclerView recyclerView;
    private RecordAdapter adapter;
    private RecordListLoader presenter;
    /**
     * Set on every item click and read by onBack types 2 and 3; it is not adjusted when the list
     * changes afterwards.
     */
    private int clickedPosition;

    public MedicalRecordListView(Context context) {
        super(context, true);
    }

    class RefreshCallback implements BaseRecyclerAdapter.OnLoadMoreListener {
        @Override
        public void onLoadMore(boolean isReload) {
            // When the flag is true the loader advances a page before loading; otherwise loadData
            // runs with the loader's page unchanged.
            if (isReload) {
                presenter.loadNextPage();
            }
            loadData();
        }
    }

    class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View itemView, int position) {
            // Records whose canOper is true open the detail activity with "modify", all others
            // with "check".
            RecordVoRes record = (RecordVoRes) adapter.getItem(position);
            clickedPosition = position;
            if (record.canOper) {
                IntentUtil.startActivityWithBundle(MMineRecordDetailActivity.class, record, new String[]{"modify"});
            } else {
                IntentUtil.startActivityWithBundle(MMineRecordDetailActivity.class, record, new String[]{"check"});
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerview);
        adapter = new RecordAdapter((Activity) context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.attachLoadMore(recyclerView);
        adapter.setOnLoadMoreListener(new RefreshCallback());
        adapter.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initView, so the bus stops delivering to this page once
        // it is detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_mmine_medical_record_list);
        initRecyclerView();
        EventBus.getDefault().register(this);
        presenter = new RecordListLoader(this);
        // Presenter and patient id must be set before loadData, which calls presenter.execute().
        presenter.setPatId(AppApplication.instance.getPat().id);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RecordEvent event) {
        // Only events tagged with this class's name are handled. Type 1 reloads, and type 3
        // inserts event.record using the remembered position. Type 2 removes the clicked item and
        // refills below 20 items while the loader has more: with 20 shown, one removal leaves 19
        // and the next page is requested.
        if (event.toCompareTag(MedicalRecordListView.class.getName())) {
            switch (event.type) {
                case 1:
                    loadData();
                    break;
                case 2:
                    adapter.removeRecord(clickedPosition);
                    if (presenter.hasMore() && adapter.getItemCount() < 20) {
                        presenter.loadNextPage();
                        loadData();
                    }
                    break;
                case 3:
                    adapter.insertRecordSorted(clickedPosition, event.record);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEvent(int whatCode, Object object, String url, String cacheData) {
        // Code 300 replaces the items on the first page and appends them on later ones, and the
        // footer stays only while more pages exist. An empty or null first page shows the empty
        // state instead of hiding the loader. Any other code shows the error state.
        // adapter.finishLoading runs after every code.
        switch (whatCode) {
            case 300:
                List list = (List) object;
                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                adapter.setHasFooter(presenter.hasMore());
                if (presenter.isFirstPage() && (list == null || list.size() == 0)) {
                    showDefaultEmpty(true, true);
                    break;
                } else {
                    hideLoading();
                    break;
                }
            default:
                loadingFailed();
                break;
        }
        adapter.finishLoading();
        super.onEvent(whatCode, object, url, cacheData);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.execute();
    }
}
