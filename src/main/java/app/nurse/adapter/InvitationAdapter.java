/*
 * Lists invited people with name and invitation time, plus a footer row after them while loading
 * or noMore is set. Item count, view type and holder creation agree on 111 for a person row and
 * 112 for the footer. setLoading changes the loading flag, stops the last bound footer's indicator
 * when loading ends, and redraws all rows so the footer appears or goes away.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse.GetInvitaitonPersonRes;

/**
 * 护士邀请数据列表适配器
 */
public class InvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, kept by reference and read on each
     * bind.
     */
    private ArrayList<GetInvitaitonPersonRes.InvitationPerson> invitationPersons = new ArrayList<GetInvitaitonPersonRes.InvitationPerson>();


    private Context context;
    Resources resources;
    private int pageIndex = 0;
    /**
     * While true, the footer row is added and shows the loading text with a rotating indicator.
     */
    private boolean loading = false;
    /**
     * When set while loading is false, the footer stays and shows the no-more text with the
     * indicator hidden.
     */
    private boolean noMore = false;
    /**
     * These views belong to this adapter instance. The most recently bound LoadMoreHolder sets
     * them.
     */
    private View loadingView;
    private TextView loadingText;

    public InvitationAdapter(ArrayList<GetInvitaitonPersonRes.InvitationPerson> invitationDetails, Resources resources, Context context) {
        this.invitationPersons = invitationDetails;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {

        // One extra footer row follows the data when either flag is set, e.g. 10 people while
        // loading gives 11 rows, with the footer at position 10.
        if (loading || noMore) {
            return invitationPersons.size() + 1;
        } else {
            return invitationPersons.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading and noMore branches return the same result: positions past the list are the
        // footer, and with neither flag set every position is a person row.
        if (loading) {
            if (position < invitationPersons.size()) {
                return 111;
            } else {
                return 112;
            }
        } else if (noMore) {
            if (position < invitationPersons.size()) {
                return 111;
            } else {
                return 112;
            }
        }
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvitationHolder) {
            GetInvitaitonPersonRes.InvitationPerson invitationPerson = invitationPersons.get(position);
            String invitationTime = invitationPerson.getInvitationTime();
            String patName = invitationPerson.getPatName();
            // A null or empty value is written as an empty string, so a reused row does not keep
            // an earlier person's name or time.
            if (!TextUtils.isEmpty(patName)) {
                ((InvitationHolder) holder).nameText.setText(patName);
            } else {
                ((InvitationHolder) holder).nameText.setText("");

            }
            if (!TextUtils.isEmpty(invitationTime)) {
                ((InvitationHolder) holder).timeText.setText(invitationTime);

            } else {
                ((InvitationHolder) holder).timeText.setText("");

            }


        } else if (holder instanceof LoadMoreHolder) {
            // The footer writes through the bound holder's views. When neither flag is set, the
            // footer row is not counted and never bound.
            loadingText = ((LoadMoreHolder) holder).loadingText;
            loadingView = ((LoadMoreHolder) holder).loadingView;
            // Loading takes priority when both flags are set, and the rotation is started again on
            // every footer bind.
            if (loading) {
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                // The animation is cleared before hiding, because the same footer view may have
                // been rotating from an earlier bind.
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, so the RecyclerView supplies their layout params.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_invitation_details, null);
            return new InvitationHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(context, R.layout.item_load_more_bottom, null);
            return new LoadMoreHolder(view);
        }

        return null;
    }

    public static class InvitationHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView timeText;

        public InvitationHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.tv_name);
            timeText = view.findViewById(ViewIds.tv_time);
        }
    }

    /**
     * Same footer shape as AddressAdapter's but a separate class; its views are copied into this
     * adapter's fields on bind.
     */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(ViewIds.tv_bottom);
            loadingView = itemView.findViewById(ViewIds.iv_loading);
        }
    }

    /**
     * The stored indicator's animation is cleared only when loading turns off; the field is null
     * until a footer has been bound.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!this.loading && loadingView != null) {

            loadingView.clearAnimation();
        }
        // The redraw makes getItemCount and getItemViewType check the footer row again.
        InvitationAdapter.this.notifyDataSetChanged();
    }
}
