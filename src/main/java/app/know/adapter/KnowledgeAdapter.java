/*
 * Lists DocKnowRes knowledge entries with the author's avatar, name and title, a module tag, like
 * and listen counts and an optional audio clip, and plays those clips through the shared
 * ActivityStack player. Taps on the voice button or the like text reach handleClick with the
 * tapped view's id, which starts or stops playback and keeps the playing row in playingIndex;
 * dispatchItemClick opens the detail screen for a row. PlayerListener turns player callbacks into
 * isPlaying, playProgress and a cached progress bitmap and asks for the playing row to be redrawn.
 * bindDataViewHolder then draws the row from that state, and addLike, updateReadNum and
 * updateCounts patch one entry's counts in place.
 */
package app.know.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.res9.DrawableIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.knowledge.KnowledgeMarker;
import app.media.player.ActivityStack;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import dranodor.net.res.know.DocKnowDateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.ui.activity.know.MDocKnowDetailActivity;
import modulebase.ui.activity.AppApplication;
import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;

public class KnowledgeAdapter extends ListRecyclerAdapter<DocKnowRes, KnowledgeAdapter.KnowledgeHolder> {
    /**
     * Sent as a string extra, together with the knowledge id, when the detail screen is opened.
     */
    private int moduleId;
    /**
     * Used for the login check before a like and to look up the login screen's class.
     */
    private AppApplication navigator;
    /**
     * -1 means no row is playing; every listener case that reads the index returns early on -1.
     */
    private int playingIndex = -1; // 正在播放的位置
    /**
     * Set only by PlayerListener. The playing animation shows only while this is true and the
     * bound row is playingIndex, so between a tap and the player's start callback the row still
     * looks idle.
     */
    private boolean isPlaying;
    /**
     * Null until the first holder is created; avatar loading and progress bitmaps rely on it after
     * that.
     */
    private Context context;
    /**
     * Created on first use, so the same listener object goes to every addListener call.
     */
    private PlayerListener playerListener;

    public KnowledgeAdapter(int moduleId, AppApplication navigator) {
        this.moduleId = moduleId;
        this.navigator = navigator;
        setClickEnabled(true);
    }

    private PlayerListener getPlayerListener() {
        if(playerListener == null){
            playerListener = new PlayerListener();
        }
        return playerListener;
    }

    /**
     * Does nothing when no row is playing. Otherwise it stops the shared player and clears the
     * index, without redrawing any row or touching isPlaying.
     */
    public void stopPlaying(){
        if(playingIndex == -1){
            return;
        }
        ActivityStack.getInstance().stop();
        playingIndex = -1;
    }

    @Override
    public void setupLayoutManager(Context context, RecyclerView recyclerView, int lmType) {
        // After the base setup, change animations are turned off, so the frequent
        // notifyItemChanged calls from progress updates rebind the row in place instead of
        // cross-fading it; the cast needs the item animator to be a SimpleItemAnimator.
        super.setupLayoutManager(context, recyclerView, lmType);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected KnowledgeHolder createDataViewHolder(ViewGroup parent, int type) {
        // The context is taken from the first parent seen and kept for later binds and bitmap
        // decoding.
        if (context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.mdoc_item_know, null, false);
        return new KnowledgeHolder(view);
    }

    @Override
    protected void bindDataViewHolder(KnowledgeHolder holder, int position) {
        DocKnowRes data = items.get(position);
        ImageLoader2.loadAvatar(context, data.docAvatar, DrawableIds.mdoc_default_man, holder.headImage);
        holder.docName.setText(data.docName);
        holder.docTitle.setText(data.docTitle);
        holder.moduleName.setText(data.moduleName);
        DocKnowDateRes docKnowDateRes = data.snsKnowledge;
        holder.knowTitle.setText(docKnowDateRes.knowTitle);
        // Prefixing an empty string turns the count into text; passing the int alone would make
        // setText treat it as a resource id.
        holder.praiseText.setText("" + docKnowDateRes.likes);
        holder.praiseText.setSelected(data.islikes); // 点过赞
        // A new listener per bind captures this bind's position, so a reused holder reports the
        // row it now shows.
        holder.praiseText.setOnClickListener(new ItemClickListener(position));

        // A zero count leaves the label blank, while a count of 12 gives 收听 12.
        String seesLabel = docKnowDateRes.readNum == 0 ? ""
                : "收听 " + docKnowDateRes.readNum;
        holder.seesText.setText(seesLabel);


        // Entries whose knowUrl is empty or null hide the voice button.
        int visibility = TextUtils.isEmpty(docKnowDateRes.knowUrl) ? View.GONE
                : View.VISIBLE;
        holder.voiceButton.setVisibility(visibility);
        holder.durationText.setText(docKnowDateRes.getDurationString()); // 音频时长

        holder.playIcon.setTag(position);
        holder.voiceButton.setOnClickListener(new ItemClickListener(position));

        // 播放状态
        boolean isPlay = playingIndex == position;
        if (isPlay && isPlaying) {
            showPlayingState(holder.playHint, holder.playIcon);
        } else {
            showIdleState(holder.playHint, holder.playIcon);
        }

        // A progress of 0 hides the bar. Otherwise the clipped bitmap is cached in proBit and
        // reused by later binds until PlayerListener replaces it on a progress tick or clears it
        // together with the progress.
        int playProgress = docKnowDateRes.playProgress;
        if (playProgress == 0) {
            holder.progressImage.setVisibility(View.GONE);
        } else {
            Bitmap bitmap = docKnowDateRes.proBit;
            if (bitmap == null) {
                bitmap = createProgressBitmap(playProgress);
                docKnowDateRes.proBit = bitmap;
            }
            holder.progressImage.setImageBitmap(bitmap);
            holder.progressImage.setVisibility(View.VISIBLE);
        }
        // Only the last row hides its divider, and the spacer below every row is always hidden.
        int visibility1 = position == items.size() - 1 ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(visibility1);
        holder.spaceView.setVisibility(View.GONE);
    }

    /**
     * Decodes the full background on each call and passes it with the percentage to
     * BitmapUtil.clipPercentWidth; progress ticks call this every time.
     */
    private Bitmap createProgressBitmap(int playProgress){
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),DrawableIds.mdoc_know_voice_pro_bg);
        return BitmapUtil.clipPercentWidth(bitmap, playProgress);
    }

    /**
     * Putting a static image here means a later showPlayingState finds no AnimationDrawable and
     * loads the animation again.
     */
    private void showIdleState(TextView voicePlayMsgTv, ImageView playImage) {
        voicePlayMsgTv.setText("点击播放");
        playImage.setImageResource(DrawableIds.mdoc_play_know_3);
    }

    /**
     * Rows are rebound on every progress tick, so an animation that is already running is left
     * alone rather than restarted. A stopped animation is started again, and any other drawable is
     * swapped for mdoc_play_know_left, which the cast requires to be an animation.
     */
    private void showPlayingState(TextView voicePlayMsgTv, ImageView playImage) {
        voicePlayMsgTv.setText("正在播放");
        Drawable drawable = playImage.getDrawable();
        AnimationDrawable animationDrawable = null;
        if (drawable != null && drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            return;// 动画正在运行，不需要重新动画
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        } else {
            playImage.setImageResource(DrawableResources.mdoc_play_know_left);
            ((AnimationDrawable) playImage.getDrawable()).start();
        }
    }

    /**
     * Sends both per-view taps to handleClick by view id; the type argument is not used.
     */
    @Override
    public void onItemAction(View view, int position, int type) {
        handleClick(position, view.getId());
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        DocKnowRes data = items.get(position);
        String knowId = data.snsKnowledge.id;
        String moduleId = String.valueOf(this.moduleId);

        IntentUtil.startActivity(MDocKnowDetailActivity.class, knowId, moduleId);
    }

    /**
     * Any voice tap first stops the shared player, and tapping the playing row then only clears
     * playingIndex, which makes the button a stop toggle. Otherwise the listener is registered,
     * the row becomes playingIndex and its URL is played. A saved progress of 0 also records a
     * listen, while a nonzero progress is resumed later by the seek in PlayerListener.
     */
    protected void handleClick(int position, int id) {
        DocKnowRes mdayData = items.get(position);
        DocKnowDateRes docKnowDateRes = mdayData.snsKnowledge;

        if (id == ViewIds.mag_voice_il) {
            // 播放
            ActivityStack.getInstance().stop();
            if (playingIndex == position) { // 暂停
                playingIndex = -1;
                return;
            } else if (playingIndex != -1 && isPlaying) {
                ActivityStack.getInstance().stop();
                playingIndex = -1;
            }

            ActivityStack.getInstance().addListener(getPlayerListener());

            double progress = docKnowDateRes.getProgress();
            // 设置播放进度
            Logger.logWithTag("设置播放进度", progress + "");
            playingIndex = position;
            if (progress == 0) {
                ActivityStack.getInstance().play(docKnowDateRes.knowUrl, "");
                KnowledgeMarker.getInstance().recordReadNum(docKnowDateRes.id);
            } else {
                // 断点 还原播放
                ActivityStack.getInstance().play(docKnowDateRes.knowUrl, "");
            }
        } else if (id == ViewIds.msg_praise_tv) {
            // A like needs a login: without one the user is sent to the screen named
            // MAccountLoginActivity, and an entry already marked islikes only gets a toast.
            if (!navigator.isLoggedIn()) {
                ToastUtil.showToast("请先登陆");
                IntentUtil.startActivity(navigator.getActivityClass("MAccountLoginActivity"));
            } else if (mdayData.islikes) {
                ToastUtil.showToast("你已经点过赞了");
            } else {
                KnowledgeMarker.getInstance().likeKnowledge(docKnowDateRes.id);
            }
        }
    }

    /**
     * Only the first entry with the id changes. A likes value of 0 means add one locally, so 5
     * becomes 6, while 9 replaces the count outright; islikes is set, so a further tap gets the
     * already-liked toast.
     */
    public void addLike(String knId, int likes) {
        for (int i = 0; i < items.size(); i++) {
            DocKnowRes item = items.get(i);
            if (item.snsKnowledge.id.equals(knId)) {
                item.islikes = true;
                DocKnowDateRes knowDate = item.snsKnowledge;
                knowDate.likes = likes == 0 ? knowDate.likes + 1 : likes;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Same first-match rule as addLike: a readNum of 0 adds one, so 7 becomes 8, and any other
     * value replaces the count.
     */
    public void updateReadNum(String id, int readNum) {
        for (int i = 0; i < items.size(); i++) {
            DocKnowRes docKnowRes = items.get(i);
            DocKnowDateRes dateRes = docKnowRes.snsKnowledge;
            if (!dateRes.id.equals(id)) {
                continue;
            }
            int num = dateRes.readNum;
            dateRes.readNum = (readNum == 0 ? (num + 1) : readNum);
            notifyDataSetChanged();
            break;
        }
    }

    /**
     * Overwrites both counts with no zero fallback, so passing 0 sets a count to 0.
     */
    public void updateCounts(String id, int likes, int readNum) {
        for (int i = 0; i < items.size(); i++) {
            DocKnowRes docKnowRes = items.get(i);
            DocKnowDateRes dateRes = docKnowRes.snsKnowledge;
            if (!dateRes.id.equals(id)) {
                continue;
            }
            dateRes.likes = likes;
            dateRes.readNum = readNum;
            notifyDataSetChanged();
            break;
        }
    }

    class KnowledgeHolder extends BaseRecyclerAdapter<KnowledgeAdapter.KnowledgeHolder>.BaseViewHolder {
        ImageView headImage;
        // 医生名字
        TextView docName;
        // 职称和单位
        TextView docTitle;
        // tag 标签
        TextView moduleName;
        // 内容
        TextView knowTitle;

        // 播放 图标
        ImageView playIcon;
        // 播放 中的文字描述
        TextView playHint;

        // 录音的长度 （音频时长）
        TextView durationText;

        // 点赞
        TextView praiseText;
        // 收听
        TextView seesText;

        // 分割线
        View lineView;

        // 播放 按钮
        View voiceButton;

        ImageView progressImage;

        // 底下 的 空 白 线
        View spaceView;

        KnowledgeHolder(View itemView) {
            super(itemView);
            progressImage = (ImageView) itemView.findViewById(ViewIds.mdoc_know_voice_pro_iv);
            headImage = (ImageView) itemView.findViewById(ViewIds.doc_head_iv);
            docName = (TextView) itemView.findViewById(ViewIds.doc_name_tv);
            docTitle = (TextView) itemView.findViewById(ViewIds.doc_work_tv);
            moduleName = (TextView) itemView.findViewById(ViewIds.doc_tag_tv);
            knowTitle = (TextView) itemView.findViewById(ViewIds.msg_content_tv);

            playIcon = (ImageView) itemView.findViewById(ViewIds.voice_play_iv);
            playHint = (TextView) itemView.findViewById(ViewIds.voice_play_msg_tv);
            durationText = (TextView) itemView.findViewById(ViewIds.voice_play_length_tv);

            praiseText = (TextView) itemView.findViewById(ViewIds.msg_praise_tv);
            seesText = (TextView) itemView.findViewById(ViewIds.msg_sees_tv);

            lineView = itemView.findViewById(ViewIds.line_view);

            voiceButton = itemView.findViewById(ViewIds.mag_voice_il);
            spaceView = itemView.findViewById(ViewIds.space_view);

        }
    }

    /**
     * Handles ActivityStack callbacks by code and redraws only the playing row.
     */
    public class PlayerListener implements ActivityStack.PlayerCallback {

        @Override
        public void onStateChanged(MediaPlayer mp, int what, String tag) {
            Logger.logWithTag("播放", "state:" + what + " indexPlay:"+playingIndex);
            switch (what) {
                // Marks playback as running. When the player is still inside its first second
                // (milliseconds divided by 1000 give 0) and a saved progress exists, it seeks
                // there to resume.
                case 100:
                    if (playingIndex == -1) {
                        return;
                    }
                    isPlaying = true;
                    DocKnowRes mdayData = items.get(playingIndex);
                    DocKnowDateRes docKnowDate = mdayData.snsKnowledge;

                    double progress = docKnowDate.getProgress();
                    if (mp.getCurrentPosition() / 1000 == 0 && progress > 0) {
                        ActivityStack.getInstance().seek((int) progress);
                    }
                    notifyItemChanged(playingIndex);
                    break;
                // Stops the animation but keeps playingIndex and the saved progress, so the row
                // stays the current one.
                case 101:
                    isPlaying = false;
                    if (playingIndex == -1) {
                        return;
                    }
                    notifyItemChanged(playingIndex);
                    break;
                // Clears the saved progress and bitmap so the bar disappears, redraws the row
                // while the index is still valid, and only then releases playingIndex.
                case 102:
                    isPlaying = false;
                    if (playingIndex == -1) {
                        return;
                    }
                    DocKnowRes ki = items.get(playingIndex);
                    DocKnowDateRes knowDateRes = ki.snsKnowledge;
                    knowDateRes.playProgress = 0;
                    knowDateRes.proBit = null;
                    notifyItemChanged(playingIndex);
                    playingIndex = -1;
                    break;
                case 103:
                    isPlaying = false;
                    if (playingIndex == -1) {
                        return;
                    }
                    notifyItemChanged(playingIndex);
                    break;
                // Both times are cut to whole seconds before dividing, and adding 0.005 before
                // truncation rounds to the nearest percent. For example, 92500 of 185000 ms gives
                // 92/185 = 0.4973, plus 0.005 is 0.5023, so 50. Results over 100 are clamped.
                case 104:
                    if (playingIndex == -1) {
                        return;
                    }
                    DocKnowRes ks = items.get(playingIndex);
                    DocKnowDateRes knowDate = ks.snsKnowledge;
                    double duration = mp.getDuration() / 1000; // 秒
                    double position = mp.getCurrentPosition() / 1000; // 秒
                    // 设置 播放 进度
                    int rpos = (int) ((position / duration + 0.005) * 100);
                    if (rpos > 100)
                        rpos = 100;
                    knowDate.playProgress = rpos;
                    // A new bitmap is decoded and clipped on every tick and replaces the cached
                    // one.
                    knowDate.proBit = createProgressBitmap(rpos);
                    notifyItemChanged(playingIndex);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        /**
         * Clears isPlaying and redraws every row, but keeps playingIndex.
         */
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            isPlaying = false;
            notifyDataSetChanged();
        }
    }
}
