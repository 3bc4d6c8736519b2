/*
 * Sizes a service item's picture so its height follows its measured width. Registered as a global
 * layout listener, it waits until the picture view has been laid out, then writes that width and a
 * proportional height into the view's layout params.
 */
package app.support.adapter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ServiceAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AspectRatioLayoutListener(ServiceAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        ((ServiceAdapter.ServiceViewHolder) holder).picView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        int width = ((ServiceAdapter.ServiceViewHolder) holder)
                .picView.getWidth();
        double rate = 0.43733333333333335;
        // Example: a width of 1000 px gives 437.333…, which the int cast truncates to 437.
        int height = (int) (width * rate);
        ViewGroup.LayoutParams layoutParams = ((ServiceAdapter.ServiceViewHolder) holder).picView
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ((ServiceAdapter.ServiceViewHolder) holder).picView.setLayoutParams(layoutParams);
    }
}
