/*
 * Renders each HelpRes as a list row that shows only its title. The item_help layout is inflated
 * once per new row view, and its TextView is cached in a ViewHolder stored on the view's tag.
 */
package app.help.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import maccount.net.res.help.HelpRes;

/**
 *  帮助中心 页面 帮助列表
 */
public class HelpAdapter extends SimpleListAdapter<HelpRes> {

    @Override
    protected View createView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // A null view means there is no row to reuse. Otherwise the holder stored with setTag
        // earlier is read back, which avoids repeating findViewById.
        if (view==null){
            LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
            view=inflater. inflate(R.layout.item_help,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
        HelpRes data=items.get(pos);
        holder.nameView.setText(data.title);
        return view;
    }

    class ViewHolder{
        TextView nameView;
        ViewHolder(View view){
            nameView=view.findViewById(R.id.help_name_tv);
        }


    }


}
