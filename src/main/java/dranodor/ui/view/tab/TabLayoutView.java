/*
 * Builds a horizontal row of equally weighted tabs from a list of titles. Each tab is a vertical
 * container that holds an inflated title/tag layout above a coloured indicator strip. setTabTitle
 * rebuilds the children and three parallel arrays indexed by tab position, then selects tab 0
 * without notifying. Clicks reach onClick, which takes the container's id as the tab index and
 * passes it to selectTab. Positions in disableIds are ignored both there and in selectTab.
 * setTabEnabled and setTabTagVisible index those arrays, so setTabTitle must run before them;
 * setLineWidth only affects tabs built afterwards.
 */
package dranodor.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.util.Logger;

import app.res9.ViewIds;
import com.lorleren.pat.R;

public class TabLayoutView extends LinearLayout implements View.OnClickListener {

    private TabOptionListener onTabOptionListener;

    /**
     * These parallel arrays are indexed by tab position, filled by setTabTitle and null until it
     * runs.
     */
    private TextView[] tabTitles;
    private TextView[] tabTags;
    private ImageView[] tabIndicators;
    /**
     * The indicator width in pixels is read only when setTabTitle creates the strips, so changing
     * it later does not resize existing tabs.
     */
    private int lineWidth=70;
    /**
     * Disabled positions are kept as decimal strings, such as "2" for the third tab, so remove in
     * setTabEnabled matches by value instead of treating the number as a list index.
     */
    private ArrayList<String> disableIds=new ArrayList<String>();//设置那已经否失效，点击不起作用

    public TabLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(HORIZONTAL);//水平
    }

    /**
     * Disabling changes the title colour and records the position once; enabling removes it.
     * Neither call changes the current selection, so a tab disabled while selected stays selected.
     */
    public void setTabEnabled(int i,boolean eanble){
        if(eanble){
            tabTitles[i].setTextColor(0xFF333333);
            disableIds.remove(String.valueOf(i));
        }else {
            tabTitles[i].setTextColor(0xFF999999);
            if(!disableIds.contains(String.valueOf(i))){
                disableIds.add(String.valueOf(i));
            }
        }
    }

    public void setTabTagVisible(int position,boolean vmode){
        tabTags[position].setVisibility(vmode? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the selected position, where -1 means none; setTabTitle resets it to -1 so its
     * selectTab(0) call is not skipped by the equality check.
     */
    private int tabIndex=-1;
    public int getOptionTabPosition(){
        return tabIndex;
    }
    @Override
    public void onClick(View v) {
        // setTabTitle gives each container its own position as view id, so the id doubles as the
        // tab index.
        int i=v.getId();
        if(disableIds.contains(String.valueOf(i))){//失效的TAB点击无用
            return;
        }
        // Only the tab containers register this listener; a user click always notifies the
        // listener, unlike the initial selection.
        if (v instanceof LinearLayout) {
            Logger.logWithTag("点击", "id=" + i+" tabIndex="+ tabIndex);
            selectTab(i,true);
        }
    }

    public void setLineWidth(int width){
        lineWidth=width;
    }

    public void setOnTabOptionListener(TabOptionListener onTabOptionListener) {
        this.onTabOptionListener = onTabOptionListener;
    }

    public void setTabTitle(String... titles) {
        if(titles ==null){
            return;
        }
        // Rebuilding discards the old tabs, but disableIds is kept, so positions disabled earlier
        // also apply to the new tabs.
        if(getChildCount() > 0){
            this.removeAllViews();
        }
        tabTitles=new TextView[titles.length];
        tabTags=new TextView[titles.length];
        tabIndicators=new ImageView[titles.length];
        Context context=getContext();
        for (int i = 0; i < titles.length; i++) {
            // Weight 1 on every container shares the row's width equally among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

            LinearLayout ll=new LinearLayout(context);
            ll.setLayoutParams(params);
            ll.setId(i);
            ll.setGravity(Gravity.CENTER_HORIZONTAL);
            ll.setOrientation(LinearLayout.VERTICAL);

            View tabView = LayoutInflater.from(context).inflate(R.layout.tab_doc_card, null);

            TextView titleTV=tabView.findViewById(ViewIds.tad_tv);
            titleTV.setText(titles[i]);
            tabTitles[i]=titleTV;

            TextView tagTV=tabView.findViewById(ViewIds.tad_tag_tv);
            // The tag stays hidden until setTabTagVisible shows it for this position.
            tagTV.setVisibility(View.GONE);
            tabTags[i]=tagTV;

            // The strip is lineWidth by 4 pixels and sits centred under the title because of the
            // container's horizontal gravity.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(lineWidth, 4);
            ImageView iv = new ImageView(context);
            iv.setBackgroundColor(0xFF11B8A1);
            iv.setLayoutParams(lineParams);
            tabIndicators[i]=iv;

            ll.addView(tabView);
            ll.addView(tabIndicators[i]);
            ll.setOnClickListener(this);

            addView(ll);
        }
        // Without this reset, rebuilding while tab 0 was selected would make selectTab(0) return
        // early and leave the new views unselected.
        tabIndex=-1;
        selectTab(0,false);
    }

    /**
     * Returns early for a disabled position or for the position already selected, so repeated
     * clicks on one tab notify at most once. The other indicators use INVISIBLE rather than GONE,
     * so they keep their space in the layout. The listener is called only when callListener is
     * true and one has been set.
     */
    public void selectTab(int tabIndex,boolean callListener) {
        if(disableIds.contains(String.valueOf(tabIndex))){//失效的TAB点击无用
            return;
        }
        if(this.tabIndex == tabIndex){
            return;
        }
        this.tabIndex = tabIndex;
        for (int j = 0; j < tabTitles.length; j++) {
            tabTitles[j].setSelected(j == tabIndex);
            tabIndicators[j].setVisibility(j ==tabIndex ? View.VISIBLE : View.INVISIBLE);
        }
        if(!callListener){
            return;
        }
        if (onTabOptionListener == null) {//点击监听
            return;
        }
        onTabOptionListener.onTabSelected(tabIndex);
    }


    /**
     * Receives the position chosen by a user click.
     */
    public interface TabOptionListener {
        public void onTabSelected(int id);
    }

}
