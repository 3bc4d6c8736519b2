/*
 * Binds article list rows for a RecyclerView and opens an article's detail screen when an item is
 * clicked. Each bound row shows the title, an optional grade tag, the formatted time and the read
 * count. It also shows the author's avatar and name unless setHideDoctor(true) was called. The
 * click handler passes the whole DocArticleRes at the clicked position to MDocArtDetailActivity.
 */
package app.doc.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import lib.common.base.util.date.DateUtil;
import app.ui.adapter.ListRecyclerAdapter;

import modulebase.net.res.doc.DocRes;

import dranodor.net.res.article.DocArticle;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.activity.article.MDocArtDetailActivity;

public class ArticleAdapter extends ListRecyclerAdapter<DocArticleRes, ArticleAdapter.ArticleViewHolder> {

    /**
     * Context used only to load author avatars in bindDataViewHolder.
     */
    private Context context;
    private boolean hideDoctor;

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the flag and does not notify, so rows already on screen change only when they
     * are bound again.
     */
    public void setHideDoctor(boolean hideDoctor) {
        this.hideDoctor = hideDoctor;
    }

    @Override
    protected ArticleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView, unattached, so the item root's layout_ attributes
        // are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_plate, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int postion) {
        // The whole response object, not just its article, is handed to the detail activity as its
        // bundle.
        DocArticleRes doc = items.get(postion);
        IntentUtil.startActivityWithBundle(MDocArtDetailActivity.class, doc);
    }

    @Override
    protected void bindDataViewHolder(ArticleViewHolder holder, int position) {
        DocArticleRes doc = items.get(position);

        DocArticle docArticle = doc.docArticle;
        holder.titleTv.setText(docArticle.title);
        // GONE rather than INVISIBLE, so an ungraded row leaves no empty space where the tag would
        // be.
        holder.tagTv.setVisibility(docArticle.isGrade ? View.VISIBLE : View.GONE);
        holder.timeTv.setText(DateUtil.format(docArticle.getTime(), DateUtil.DATE_FORMAT));
        holder.readNumberTv.setText("阅读：" + docArticle.readTimes);
        // Both branches set all three author views explicitly because holders are recycled. A row
        // bound with the author shown must be hidden again when it is reused while hideDoctor is
        // set.
        if (hideDoctor) {
            holder.avatarIv.setVisibility(View.GONE);
            holder.docNameTv.setVisibility(View.GONE);
            holder.spaceView.setVisibility(View.GONE);
        } else {
            DocRes user = doc.getDoc();
            holder.avatarIv.setVisibility(View.VISIBLE);
            holder.docNameTv.setVisibility(View.VISIBLE);
            holder.docNameTv.setText(user.docName);
            // The placeholder image is chosen from the doctor's gender through GenderUtil, and the
            // avatar URL loads into the same view.
            ImageLoader2.loadAvatar(context, user.docAvatar, GenderUtil.getDocHeadRes(user.docGender), holder.avatarIv);
            holder.spaceView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up the row's child views once per inflated item, so binding does no findViewById
     * calls.
     */
    class ArticleViewHolder extends BaseViewHolder {
        private TextView titleTv;
        private TextView tagTv;
        private ImageView avatarIv;
        private TextView docNameTv;
        private TextView timeTv;
        private TextView readNumberTv;
        private View spaceView;

        ArticleViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(ViewIds.art_title_tv);
            tagTv = view.findViewById(ViewIds.art_tag_tv);
            avatarIv = view.findViewById(ViewIds.doc_iv);
            docNameTv = view.findViewById(ViewIds.doc_name_tv);
            timeTv = view.findViewById(ViewIds.art_time_tv);
            readNumberTv = view.findViewById(ViewIds.art_read_number_tv);
            spaceView = view.findViewById(ViewIds.space_view);
        }

    }
}
