/*
 * Lists the body parts for one sex and passes a tapped part to the guide activity. The sex lives
 * in a field, so it can be set before the view exists, and initView builds the part request with
 * it and loads. setSex updates the field and reloads once the request exists. Results arrive in
 * onEvent, where 300 fills the adapter and any other code shows the failure state.
 */
package hos.ui.page.guide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import com.lorleren.pat.R;

import app.guide.PartRequest;
import app.guide.adapter.PartAdapter;
import app.ui.base2.BasePage;
import mhos.net.res.guide.PartsRes;
import mhos.ui.activity.guide.HosGuideActivity;

/**
 * The body-part tab of the guide desk: the parts for the chosen sex; tapping one hands it to
 * HosGuideActivity.handleParts.
 */
public class BodyPage extends BasePage implements AdapterView.OnItemClickListener {

    private HosGuideActivity guideActivity;
    private PartAdapter adapter;
    private PartRequest request;
    /**
     * "1" male, "2" female, as HosGuideActivity keeps it; it starts with "1".
     */
    private String sex = "1";

    public BodyPage(HosGuideActivity activity) {
        super(activity, true);
        this.guideActivity = activity;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list);
        ListView listView = (ListView) findView(R.id.lv);
        adapter = new PartAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        request = new PartRequest(this);
        request.setSex(sex);
        loadData();
    }

    /**
     * Reloads the parts for the new sex.
     */
    public void setSex(String sex) {
        this.sex = sex;
        // Before initView there is no request yet. The stored sex is picked up when initView
        // builds it.
        if (request == null) {
            return;
        }
        // The same request object is reused, so only its sex changes before the new load.
        request.setSex(sex);
        loadData();
    }

    @Override
    public void loadData() {
        request.execute();
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
                // Code 300 is success, and its object is the part list.
                adapter.setItems((List<PartsRes>) object);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onEvent(what, object, error, extra);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The part under the tapped row goes to the activity with false as the second argument.
        guideActivity.handleParts(adapter.getItem(position), false);
    }
}
