/*
 * Supplies the tag views for a flow layout: each dictionary record becomes a TextView inflated
 * from the shared tv layout and labelled with the record's dicValue.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import java.util.List;

import mmine.net.res.record.SysDictionary;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

public class DictionaryTagAdapter extends TagAdapter<SysDictionary> {

    private LayoutInflater inflater;
    private Context context;


    public DictionaryTagAdapter (List<SysDictionary> data, Context context) {
        super(data);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SysDictionary data) {
        // Passing the parent with attachToRoot false gives the view the FlowLayout's layout params
        // while leaving the flow layout to add it.
        TextView tv = (TextView) inflater.inflate(R.layout.tv, parent, false);
        tv.setText(data.dicValue);
        return tv;
    }

}
