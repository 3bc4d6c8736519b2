/*
 * Puts header views, the subclass's data rows and an optional loading footer into one position
 * space, in that order. Subclasses work only in data indices, and this adapter shifts each
 * position by the header count before calling them. A scroll listener asks the load-more listener
 * for the next page when the footer comes into view. A parent SwipeRefreshLayout, when present,
 * sends pull-to-refresh to the same listener. The loading flag blocks repeat requests until
 * finishLoading clears it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private SwipeRefreshLayout refreshLayout;

    /**
     * Header view types count down from headerTypeBase. A subclass's own data view types must
     * therefore stay above -1000 and must not equal -99, or those rows would be routed to a header
     * or to the footer.
     */
    private final int footerViewType = -99;
    private final int headerTypeBase = -1000;

    protected boolean hasFooter;
    /**
     * Set when a load-more request goes out and cleared only by finishLoading, so the caller must
     * call finishLoading after each load or no further request is made.
     */
    private boolean loading;
    protected boolean clickEnabled;

    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    protected ArrayList<View> headers = new ArrayList<>();

    protected abstract int getDataCount();

    protected abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindDataViewHolder(VH holder, int position);

    protected int getFooterLayoutId() {
        return com.lorleren.pat.R.layout.footer_loading_small;
    }

    public void finishLoading(){
        loading = false;

        if(refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        // With two headers, ten data items and a footer this is 10 + 1 + 2 = 13.
        return (hasFooter ? count + 1 : count)+headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position<headers.size()){
            // Each header gets its own type: header 0 maps to -1000 and header 2 to -1002.
            // onCreateViewHolder turns the type back into the header index.
            return headerTypeBase - position;
        }
        // The footer slot sits right after the data, and without a footer no position reaches it.
        // Data positions are shifted back by the header count, so with two headers position 2 asks
        // for the type of data item 0.
        return position==getDataCount()+headers.size()? footerViewType : getDataItemViewType(position-headers.size());
    }

    protected int getDataItemViewType(int position){
        return super.getItemViewType(position);
    }

    public void setHasFooter(boolean hasFooter){
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType<=headerTypeBase){
            // Recovers the header index from its type: -1002 gives 2.
            int pos = headerTypeBase-viewType;
            if(viewType<headers.size()){
                return (VH) new BaseViewHolder( headers.get(pos));
            }
        }
        return viewType == footerViewType
                ? (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getFooterLayoutId(), parent, false))
                : createDataViewHolder(parent, viewType);
    }



    public void setupLayoutManager(Context context, RecyclerView recyclerView, int orientation) {
        if (orientation == RecyclerView.VERTICAL) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
        }
    }


    public int getHeaderCount(){
        return headers.size();
    }


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        if(position<headers.size()){
            return;
        }
        if(position==getDataCount()+ headers.size()){
            return;
        }
        // When clicks are enabled, each bind replaces the view's listener with one holding the
        // current data index, so a recycled view reports its latest row.
        bindDataViewHolder(holder,position-headers.size());
        if(!clickEnabled) return;
        holder.itemView.setOnClickListener(new ItemClickListener(position-headers.size(),true));
    }

    public class ItemClickListener implements View.OnClickListener{
        private int position;
        private boolean isItemClick;
        private int extraPosition;

        public ItemClickListener(int position, boolean isItemClick) {
            this.position = position;
            this.isItemClick = isItemClick;
        }

        /**
         * Leaves isItemClick false, so clicks through this listener go to onItemAction instead of
         * the item click listener.
         */
        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(isItemClick){
                dispatchItemClick(v, position);
            }else {
                onItemAction(v,position,extraPosition);
            }
        }
    }

    public void onItemAction(View view, int pos, int extraPos) {

    }

    public void dispatchItemClick(View view, int pos) {
        if(itemClickListener ==null)return;
        itemClickListener.onItemClick(view, pos);
    }

    public void attachLoadMore(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());

        ViewParent parent = recyclerView.getParent();
        if(parent==null)return;
        // Only a direct SwipeRefreshLayout parent is wired up; any other parent leaves
        // pull-to-refresh unhandled.
        if(parent instanceof SwipeRefreshLayout){
            setRefreshLayout((SwipeRefreshLayout) parent);
        }
    }

    public void setRefreshLayout(SwipeRefreshLayout swipeRefreshLayout){
        refreshLayout = swipeRefreshLayout;
        refreshLayout.setColorSchemeColors(0xFF28B28E);
        refreshLayout.setOnRefreshListener(new RefreshListener());
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh() {
            // Needs setOnLoadMoreListener to be called first, because the listener is used here
            // without a null check.
            loadMoreListener.onLoadMore(true);
        }
    }

    class LoadMoreScrollListener extends RecyclerView.OnScrollListener{
        private LinearLayoutManager layoutManager;
        private RecyclerView.Adapter adapter;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //没有加载更多
            if(!hasFooter)return;

            //加载中
            if(loading)return;

            if(adapter ==null)
                adapter = recyclerView.getAdapter();
            Object layoutManager = null;
            if( this.layoutManager ==null)
                layoutManager = recyclerView.getLayoutManager();

            // The first scroll event with a LinearLayoutManager only caches it and returns, so the
            // footer check starts on the next event. Other layout manager types are never cached,
            // and with them this listener does nothing.
            if( this.layoutManager ==null&&layoutManager==null)return;
            if(layoutManager!=null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    this.layoutManager = (LinearLayoutManager) layoutManager;
                    return;
                }
            }
            if(this.layoutManager ==null){
                return;
            }
            int lastPosition = this.layoutManager.findLastVisibleItemPosition();
            //如果滚动到最后一个条目，要显示加载中
            if (lastPosition + 1 == getItemCount()&&loadMoreListener !=null) {
                loading = true;
                loadMoreListener.onLoadMore(false);
            }
        }
    }

    public void setClickEnabled(boolean clickEnabled){
        this.clickEnabled = clickEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        // Turns clicks on and rebinds all rows, so that onBindViewHolder attaches click listeners
        // to views already shown.
        clickEnabled = true;
        itemClickListener = listener;
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(final View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }

    public interface OnLoadMoreListener{
        void onLoadMore(boolean isRefresh);
    }

}
