/*
 * Shows a list of CallInfo queue entries, one row each, with the doctor, the department, the
 * number now being called, the patient's own number, how many people are ahead, an arrival notice
 * and a remind switch. Each switch gets a RemindCheckedListener, which either refuses the change
 * or passes it on to the OnRemindChangeListener set through setRemindListener. That listener
 * therefore has to be set before a user can toggle a switch. updateRemindNum is the path back: it
 * stores or clears the item's remind number and redraws the rows.
 */
package app.queue2;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.image.ImageLoader2;
import app.ui.adapter.SimpleListAdapter;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import mhos.net.res.queues.CallInfo;

import modulebase.ui.view.switchs.SwitchCheckView;

public class CallQueueAdapter extends SimpleListAdapter<CallInfo> {

    /**
     * Used only as the context for loading the doctor picture.
     */
    private Activity activity;
    public CallQueueAdapter(Activity activity) {
        this.activity = activity;
    }

    //提醒到号
    public void updateRemindNum(boolean isChecked, String defaultRemindNum, int position) {
        if (isChecked) {
            items.get(position).remindnum = defaultRemindNum;
        } else {
            items.get(position).remindnum = null;
        }
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        QueueItemHolder holder;
        // A new row is inflated and its holder stored as the tag once; a recycled row gets its
        // holder back from the tag, so every field below must be set on each bind to overwrite the
        // previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_pat_queue, null);
            holder = new QueueItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QueueItemHolder) convertView.getTag();
        }


        CallInfo info = items.get(position);
        // 头像
        ImageLoader2.loadImage(activity, "", info.getDocPic(), holder.docPic);
        // 医生
        holder.docName.setText(info.getDocName());
        // 科室
        holder.deptName.setText(info.deptname);
        // 当前号
        holder.presentNum.setText(buildQueueText("", info.newnumber));
        // 时间
        holder.time.setText(info.getDate());
        // 预约号
        holder.patNumber.setText(info.ghnumber + "");
        // 前面人数
        holder.frontNum.setText(SpanUtil.getColorSpanned(new String[]{"", ""}, new String[]{info.beforenum, ""}));
        // 过号提醒
        int isOverdue = info.isSelf();
        // isSelf() picks the status: 0 shows the reached notice, any positive value shows the
        // passed notice, and both hide the call layout; a negative value shows the call layout
        // instead.
        if (isOverdue >= 0) {
            String arriveWarning = isOverdue == 0 ? "您已到号，请尽快就诊" : "您已过号，请尽快就诊";
            holder.callLayout.setVisibility(View.GONE);
            holder.arriveText.setVisibility(View.VISIBLE);
            holder.arriveText.setText(arriveWarning);
        } else {
            holder.callLayout.setVisibility(View.VISIBLE);
            holder.arriveText.setVisibility(View.GONE);
        }
        //是否到号时提醒
        if (!info.isHaveRemind()) {
            holder.warnText.setVisibility(View.GONE);
        } else {
            holder.warnText.setVisibility(View.VISIBLE);
            holder.warnText.setText(info.remindnum + "");
        }

        // 前面超过2人时显示
        int wait = NumberUtil.parseInt(info.beforenum, 0);
        // beforenum is parsed with 0 as the fallback, so "3" gives 3 > 2 and shows the number
        // layout, while "2" hides it.
        boolean showWait = wait > 2;
        holder.numberLayout.setVisibility(showWait ? View.VISIBLE : View.GONE);
        // With 5 items, only position 4 shows the spacer.
        holder.spaceView.setVisibility(position + 1 == items.size() ? View.VISIBLE : View.GONE);
        // The old listener is removed first so that setChecked on a recycled row cannot fire the
        // previous item's listener with a false change; the new one is attached only after the
        // state is set.
        holder.remindCheck.setOnCheckedChangeListener(null);
        holder.remindCheck.setChecked(info.isHaveRemind());
        holder.remindCheck.setOnCheckedChangeListener(new RemindCheckedListener(position));
        return convertView;
    }

    /**
     * Captures the item when the row is bound, so a toggle checks the numbers of the item that row
     * showed at that time.
     */
    class RemindCheckedListener implements CompoundButton.OnCheckedChangeListener {
        CallInfo info;
        int position;

        RemindCheckedListener(int position) {
            this.info = getItem(position);
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //如果当前号即为用户的号就不允许提醒了
            if (info.ghnumber.equals(info.newnumber)) {
                // For example, ghnumber "12" and newnumber "12": the host is not notified and the
                // switch is flipped back to its previous state.
                ToastUtil.showToast("当前就是您的叫号，无法提醒");
                buttonView.setChecked(!isChecked);
                return;
            }
            remindListener.onRemindChanged(isChecked, position);
        }
    }

    class QueueItemHolder {

        RelativeLayout numberLayout;
        ImageView docPic;
        TextView presentNum;
        TextView docName;
        TextView deptName;
        TextView time;
        TextView patNumber;
        TextView arriveText;
        LinearLayout callLayout;
        TextView frontNum;
        SwitchCheckView remindCheck;
        TextView warnText;
        View spaceView;

        QueueItemHolder(View parent) {
            numberLayout = (RelativeLayout) parent.findViewById(R.id.pat_number_rl);
            docPic = (ImageView) parent.findViewById(R.id.doc_iv);
            presentNum = (TextView) parent.findViewById(R.id.pat_number_present_tv);
            docName = (TextView) parent.findViewById(R.id.doc_name_tv);
            deptName = (TextView) parent.findViewById(R.id.doc_dept_tv);
            time = (TextView) parent.findViewById(R.id.pat_number_time_tv);
            patNumber = (TextView) parent.findViewById(R.id.pat_number_tv);
            arriveText = (TextView) parent.findViewById(R.id.pat_number_arrive_tv);
            callLayout = (LinearLayout) parent.findViewById(R.id.pat_number_call_ll);
            frontNum = (TextView) parent.findViewById(R.id.pat_number_front_tv);
            remindCheck = (SwitchCheckView) parent.findViewById(R.id.pat_number_cb);
            warnText = (TextView) parent.findViewById(R.id.pat_number_warn_tv);
            spaceView = parent.findViewById(R.id.space_view);
        }
    }

    /**
     * Receives each accepted switch change with the row position.
     */
    private OnRemindChangeListener remindListener;

    public void setRemindListener(OnRemindChangeListener remindListener) {
        this.remindListener = remindListener;
    }

    public interface OnRemindChangeListener {
        void onRemindChanged(boolean isRemind, int position);
    }

    /**
     * The left text goes on a doubly shrunk first line and route on the next; createView passes an
     * empty left, so for route "12" only "12" shows, at normal size.
     */
    private Spanned buildQueueText(String left, String route) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><body><small><small>")//文字大小
                .append(left)
                .append("</small></small><br/>")
                .append(route)
                .append("</body></html>");
        return Html.fromHtml(builder.toString());
    }

}
