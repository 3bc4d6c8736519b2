/*
 * Builds list rows for schedule entries, each of which is either a doctor or a department. A row
 * shows a name, a title line, an optional specialty line, a hospital name and a state label from
 * getStateText. It also shows an avatar loaded through ImageLoader2, with a default picture chosen
 * by the kind of entry. Rows are reused through a ViewHolder kept in the view's tag.
 */
package app.schedule.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mroom.net.res.registered.YyghYyysVo;

import app.image.ImageLoader2;
import app.util.GenderUtil;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

public class ScheduleAdapter extends SimpleListAdapter<YyghYyysVo> {

  @Override
  protected View createView(int index, View view, ViewGroup parent) {
    ViewHolder holder;
    // A new row is inflated and its holder stored as the tag; a reused row gets its holder back
    // from the tag and skips the view lookups.
    if (view == null) {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_dept_docs_time, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    YyghYyysVo item = this.items.get(index);
    final boolean isDoc = item.isDoc();
    String ysjs = item.ysjs;
    // A missing ysjs falls back to fixed text so the specialty line is never blank. A null yszc
    // becomes empty so that "null" never appears in the title line.
    if (TextUtils.isEmpty(ysjs)) {
      ysjs = "暂未填写";
    }
    String zhicheng = item.yszc;
    if (zhicheng == null) {
      zhicheng = "";
    }
    // Both branches set goodsView's visibility, because a reused row may still carry the other
    // kind's state.
    if (isDoc) {
      holder.nameView.setText(item.ysxm);
      holder.goodsView.setText("擅长：" + ysjs);
      holder.goodsView.setVisibility(View.VISIBLE);
      holder.typeView.setText(item.ksmc + "   " + zhicheng);
    } else {
      holder.nameView.setText(item.ksmc);
      holder.typeView.setText("普通号");
      holder.goodsView.setVisibility(View.GONE);
    }

    //医院名称
    if (TextUtils.isEmpty(item.yymc)) {
      // The fallback name is written back into the item, so later binds and other readers of the
      // list see it too.
      item.yymc = "示例诊所";
    }
    holder.hospitalView.setText(item.yymc);

    final String schstate = item.schstate;
    final String text = getStateText(schstate);

    // State "4" gets darker opaque grey text; every other state, including unknown ones, gets
    // lighter grey.
    if ("4".equals(schstate)) {
      holder.stateView.setText(text);
      holder.stateView.setTextColor(0xff666666);
    } else {
      holder.stateView.setText(text);
      holder.stateView.setTextColor(0xffaaaaaa);
    }

    // Only the last row hides its divider; with 3 items, index 2 has none.
    boolean last = (index == items.size() - 1);
    final int lineVisibility = last ? View.GONE : View.VISIBLE;
    holder.divider.setVisibility(lineVisibility);

    int defaultResourse = DrawableRes.dept_service;
    if (isDoc) {
      defaultResourse = GenderUtil.getDocDefaultHead();
    }
    ImageLoader2.loadImage(parent.getContext(), item.yszpwjm, defaultResourse, holder.avatarView);

    return view;
  }

  public String getStateText(String state) {
    // States outside "0" to "4", including null, keep this single full-width space instead of
    // empty text.
    String value = "　";
    if ("0".equals(state)) {
      value = "未排班";
    }
    if ("1".equals(state)) {
      value = "停诊";
    }
    if ("2".equals(state)) {
      value = "已满";
    }
    if ("3".equals(state)) {
      value = "即将";
    }
    if ("4".equals(state)) {
      value = "预约";
    }
    return value;
  }

  class ViewHolder {

    ImageView avatarView;
    TextView stateView;
    TextView nameView;
    TextView typeView;
    TextView goodsView;
    TextView hospitalView;
    View divider;

    public ViewHolder(View view) {
      avatarView = (ImageView) view.findViewById(IdRes.user_iv);
      stateView = (TextView) view.findViewById(IdRes.doc_state_tv);
      nameView = (TextView) view.findViewById(IdRes.make_name_tv);
      typeView = (TextView) view.findViewById(IdRes.make_type_tv);
      hospitalView = (TextView) view.findViewById(IdRes.make_hos_tv);
      goodsView = (TextView) view.findViewById(IdRes.make_goods_tv);
      divider = view.findViewById(IdRes.line_1_v);
    }
  }
}
