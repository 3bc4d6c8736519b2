package lorrizo.ui.wheelview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items for a WheelView. Each item is inflated from itemResource; its text goes into the
 * TextView with id itemTextResource (or the item itself when that id is 0). The item at
 * currentIndex is drawn at maxTextSize, the others at minTextSize (sp).
 */
public abstract class WheelTextAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;
    protected int currentIndex;
    protected int maxTextSize;
    protected int minTextSize;
    /** The text views made so far, so a caller can restyle them. */
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected WheelTextAdapter(Context context, int itemResource, int itemTextResource,
                               int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /**
     * Binds item index into cachedView, or a new item when cachedView is null. An index outside
     * the list gives an item with empty text, so the wheel keeps its rows above the first and
     * below the last item.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            view = inflater.inflate(itemResource, parent, false);
        }
        TextView textView = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        if (index >= 0 && index < getItemsCount()) {
            textView.setText(getItemText(index));
        } else {
            textView.setText("");
        }
        textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        return view;
    }
}
