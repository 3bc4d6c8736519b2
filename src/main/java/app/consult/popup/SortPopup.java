/*
 * Full-screen list popup without animation for filter and sort choices. showOptions fills
 * DeptNameAdapter with a fixed option set chosen by sortType, or with the list given to setItems
 * for type 3. An item tap dismisses the popup and reports sortType, the item text and its index to
 * the SortSelectListener; tapping the background closes it without reporting.
 */
package app.consult.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * 筛选
 */
public class SortPopup extends BasePopup implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView listView;
    private app.ui.dept.DeptNameAdapter adapter;
    private SortSelectListener selectListener;
    private ArrayList<String> items = new ArrayList<>();
    /** 哪种排序 */
    private int sortType;

    public SortPopup(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_list);
        listView = (ListView) findView(ViewIds.lv);
        adapter = new app.ui.dept.DeptNameAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    protected void configureAnimation() {

    }

    @Override
    protected void setDefaultSize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** 根据排序选择显示选项*/
    public void showOptions(int sortType) {
        // sortType is kept from the last call so that onItemSelected can tell which option set the
        // reported index belongs to.
        this.sortType = sortType;
        ArrayList<String> options = new ArrayList<>();
        // Types 1, 2 and 4 use the fixed lists below. Type 3 uses the items field itself, not a
        // copy, so setItems must be called first. Any other value shows an empty list.
        switch (sortType) {
            case 1:
                options.add("全部咨询形式");
                options.add("图文咨询");
                options.add("视频咨询");
                options.add("电话咨询");
                break;
            case 2:
                options.add("默认排序");
                options.add("按好评排序");
                options.add("按服务次数排序");
                options.add("按职称排序");
                break;
            case 3:
                options = items;
                break;
            case 4:
                options.add("默认排序");
                options.add("按点赞排序");
                options.add("按浏览次数排序");
                break;
            default:
                break;
        }
        adapter.setItems(options);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int index, long id) {
        dismiss();
        if (selectListener == null) {
            return;
        }
        // The text is read from the adapter at the tapped position; for example, index 1 under
        // type 2 reports 按好评排序.
        selectListener.onItemSelected(sortType, (String) list.getItemAtPosition(index), index);
    }

    public void setItems(ArrayList<String> items) {
        if (this.items == null) {
            return;
        }
        this.items=items;
    }

    public void setSelectListener(SortSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SortSelectListener {
        void onItemSelected(int sortType, String item, int index);
    }
}
