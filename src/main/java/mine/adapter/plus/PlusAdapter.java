/*
 * Lists BrataNoRes requests with the doctor's avatar, name and title tag, the creation time, and a
 * status label colored by numStatus. An unread marker is shown while patReadTime is empty. Tapping
 * a row opens MMInePlusDetailActivity with the item id and whether it was still unread. markRead
 * stamps patReadTime on a matching item and refreshes, which hides that row's marker.
 */
package mine.adapter.plus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;

import java.util.Date;

import lib.common.base.util.date.DateUtil;
import app.ui.adapter.SimpleListAdapter;

import app.res8.ColorRes;
import com.lorleren.pat.R;

import mmine.net.res.plus.BrataNoRes;
import mmine.ui.activity.plus.MMInePlusDetailActivity;

public class PlusAdapter extends SimpleListAdapter<BrataNoRes> {

    /**
     * id must not be null because equals is called on it. Only the first item with that id is
     * changed, and the list is refreshed even when nothing matches.
     */
    public void markRead(String id) {
        for (int i = 0; i < items.size(); i++) {
            BrataNoRes plualoveDetailsRes = items.get(i);
            if (id.equals(plualoveDetailsRes.id)) {
                // Any non-empty value counts as read, so a date-only stamp is enough to hide the
                // marker.
                plualoveDetailsRes.patReadTime = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plus_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrataNoRes plusloveDetailsRes = items.get(position);

        holder.name.setText(plusloveDetailsRes.docName);
        holder.createTime.setText("发起时间:" + DateUtil.format(plusloveDetailsRes.createTime, DateUtil.DATE_TIME_FORMAT));
        TextView count = holder.count;
        ImageLoader2.loadImage(parent.getContext(), plusloveDetailsRes.docAvatar, GenderUtil.getDocDefaultHead(), holder.icon);
        TextView tag = holder.tag;
        // The tag is hidden when the title is null or empty, so a recycled row does not keep a
        // previous title visible.
        if (!TextUtils.isEmpty(plusloveDetailsRes.docTitle)) {
            tag.setText(plusloveDetailsRes.docTitle);
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
        TextView state = holder.state;
        // A null or unknown numStatus leaves empty text with the refuse color; at most one of the
        // three checks below can match, since the values are distinct.
        int flag = ColorRes.plus_refuse;
        String plusStatus = plusloveDetailsRes.numStatus;
        String stateString = "";
        if ("APPLYING".equals(plusStatus)) {
            stateString = "申请中";
            flag = ColorRes.plus_undeal;
        }
        if ("AGREED".equals(plusStatus)) {
            stateString = "已同意";
            flag = ColorRes.plus_agree;
        }
        if ("REFUSED".equals(plusStatus)) {
            stateString = "已拒绝";
            flag = ColorRes.plus_refuse;
        }
        state.setText(stateString);
        state.setTextColor(parent.getContext().getResources().getColor(flag));

        // The marker is visible only while patReadTime is null or empty.
        int visable = TextUtils.isEmpty(plusloveDetailsRes.patReadTime) ? View.VISIBLE : View.GONE;
        count.setVisibility(visable);
        // A new listener is attached on every bind, so a recycled view always opens the item now
        // at this position.
        convertView.setOnClickListener(new ItemClickListener(position));
        return convertView;
    }

    class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            BrataNoRes item = getItem(position);
            // The unread flag is computed at click time and passed as "true" or "false", so an
            // item already handled by markRead sends "false".
            IntentUtil.startActivity(MMInePlusDetailActivity.class, "2", item.id, String.valueOf(TextUtils.isEmpty(item.patReadTime)));
        }
    }

    class ViewHolder {
        private ImageView icon;
        private TextView name, createTime, tag, state, count;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.headicon_iv);
            count = (TextView) view.findViewById(R.id.count_tv);
            name = (TextView) view.findViewById(R.id.user_name_tv);
            tag = (TextView) view.findViewById(R.id.pat_tag_tv);
            createTime = (TextView) view.findViewById(R.id.create_time_tv);
            state = (TextView) view.findViewById(R.id.state_tv);
        }
    }

}
