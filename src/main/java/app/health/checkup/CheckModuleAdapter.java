/*
 * Shows one row per module: a title plus a nested list of that module's questions, each driven by
 * a fresh CheckQuestionAdapter. The constructor keeps the caller's list itself, and each nested
 * adapter gets the module's own question list. Answers written by the nested adapters therefore
 * land in the objects the caller holds. Every row is type 111, the only type onCreateViewHolder
 * inflates.
 */
package app.health.checkup;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import modulebase.net.res.check.CheckVipQuestionRes;

public class CheckModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument. That argument must be non-null,
     * because getItemCount calls size() on it.
     */
    private ArrayList<CheckVipQuestionRes.CheckQuestionListObj1> moduleList = new ArrayList<>();
    private Activity activity;
    Resources resources;

    private int selectedIndex = -1;


    public CheckModuleAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj1> list,
                              Resources resources,
                              Activity activity) {
        this.moduleList = list;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type means every recycled row can be rebound as any module.
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ModuleHolder) {

            CheckVipQuestionRes.CheckQuestionListObj1 bean = moduleList.get(position);
            String title = bean.moduleName;
            ModuleHolder holder1 = (ModuleHolder)holder;
            holder1.titleView.setText(title);

            ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> list = bean.healthQuestionVosList;
            // A null or empty question list skips the nested setup, and the nested view is
            // cleared.
            if(list!=null&&list.size()>0){
                // A new question adapter and layout manager are created on each bind, so a
                // recycled row never keeps the previous module's questions.
                CheckQuestionAdapter adapter = new CheckQuestionAdapter(list, resources, activity);
                holder1.questionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                holder1.questionRecycler.setAdapter(adapter);
            } else {
                holder1.questionRecycler.setAdapter(null);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==111){
            // The row is inflated against the parent without attaching it, so the layout's own
            // size parameters apply.
            return new ModuleHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_qs1,parent,false));
        }
        return null;
    }


    /**
     * Holds the title and the nested question list of one module row. Both views are looked up
     * once, when the row is inflated, and reused on every rebind.
     */
    public static class ModuleHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        private final RecyclerView questionRecycler;

        public ModuleHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(ViewIds.tv_title);
            questionRecycler = (RecyclerView)itemView.findViewById(ViewIds.rc_vip1);
        }
    }


}
