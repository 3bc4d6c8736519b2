/*
 * Shows the drugs of one hospital's cart as rows with title, spec, price, image, quantity field
 * and checkbox. Small listener classes in this package turn every user action into a
 * DrugCartListener callback. The adapter never changes the drug list or its flags itself: the
 * listener has to update the model and rebind. editMode decides which of two selection flags the
 * checkbox shows and which checked callback fires. ShopCartAdapter creates one of these per
 * hospital row and wraps its listener to add the hospital position.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res2.DimenIds;
import app.res2.DrawableIds2;

import app.util.AppHelper;
import app.image.ImageLoader2;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

// app.drug.adapter.DrugCartAdapter
// 购物车的药品列表
public class DrugCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private, like listener and editMode, because the click listeners read it. The
     * constructor replaces it with the caller's list, assigned, not copied.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugs = new ArrayList<>();
    private int selectedPosition = 0;
    private Context context;
    Resources resources;
    DrugCartListener listener;
    boolean editMode = false;

    /**
     * Every position passed is the row's adapter position as of its last bind.
     */
    public interface DrugCartListener {
        void onItemClick(int position);

        void onItemChecked(int position, boolean checked);

        void onAmountChange(int position, int count);

        void onItemDelete(int position);

        void onItemCheckedToDelete(int position, boolean checked);
    }

    /**
     * Rebinding every row is what flips each checkbox between the normal selection flag and the
     * delete selection flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(DrugCartListener listener) {
        this.listener = listener;
    }

    public DrugCartAdapter(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> list, Resources resources, Context context) {
        drugs = list;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DrugCartViewHolder) {
            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo info = drugs.get(position);
            // Each row's content is stretched to the full screen width in pixels, with height -2,
            // which is ViewGroup.LayoutParams.WRAP_CONTENT.
            int screenWidth = resources.getDisplayMetrics().widthPixels; // 手机屏幕宽度
            AppHelper.getDimensionPx(DimenIds.padding_90);
            ViewGroup.LayoutParams layoutParams = ((DrugCartViewHolder) holder).contentLayout.getLayoutParams();
            layoutParams.height = -2;
            layoutParams.width = screenWidth;
            ((DrugCartViewHolder) holder).contentLayout.setLayoutParams(layoutParams);


            ((DrugCartViewHolder) holder).titleView.setText(info.getDrug().getTitle());
            ((DrugCartViewHolder) holder).priceView.setText("￥" + info.getDrug().getSellPrice());

            // 判断是否有药品规格 drugsMedicinalSpecVo
            DrugDetailsRes.DetailsRes.SpecDetails drugsMedicinalSpecVo = info.drugsMedicinalSpecVo;
            // A chosen spec overrides the drug's own data. With a spec, the row shows the spec
            // name and spec price; without one, it shows the drug's norms and sell price. Either
            // way this overwrites the price set just above.
            if (drugsMedicinalSpecVo != null) {
                ((DrugCartViewHolder) holder).specView.setText("规格:" + drugsMedicinalSpecVo.specName);
                ((DrugCartViewHolder) holder).priceView.setText("￥" + drugsMedicinalSpecVo.specPrice);
            } else {
                ((DrugCartViewHolder) holder).specView.setText("规格:" + info.getDrug().getNorms());
                ((DrugCartViewHolder) holder).priceView.setText("￥" + info.getDrug().getSellPrice());
            }

            // The previous bind's watcher is detached before setText. Otherwise setText would fire
            // onAmountChange with the stored amount for whatever position the recycled holder last
            // showed. A holder's first bind has no watcher yet.
            if (((DrugCartViewHolder) holder).amountWatcher != null) {
                ((DrugCartViewHolder) holder).numberEdit.removeTextChangedListener(((DrugCartViewHolder) holder).amountWatcher);
            }
            ((DrugCartViewHolder) holder).numberEdit.setText("" + info.getDrugSummary().getAmount());

            // checked
            if (editMode) {
                // The same checkbox reflects isSelectedToDelete in edit mode and isSelected
                // otherwise, so the screen shows whichever selection the current mode works on.
                if (info.isSelectedToDelete()) {
                    ((DrugCartViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((DrugCartViewHolder) holder).checkBox.setChecked(false);
                }
            } else {
                if (info.isSelected()) {
                    ((DrugCartViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((DrugCartViewHolder) holder).checkBox.setChecked(false);
                }
            }

            ImageLoader2.loadImage(context, info.getDrug().getIconUrl(), DrawableIds2.ic_launcher, ((DrugCartViewHolder) holder).picView);

            // edit 数量变化的监听
            ((DrugCartViewHolder) holder).amountWatcher = new AmountTextWatcher(this, holder, position);
            ((DrugCartViewHolder) holder).numberEdit.addTextChangedListener(((DrugCartViewHolder) holder).amountWatcher);

            // 减少数量按钮
            ((DrugCartViewHolder) holder).deleteButton.setOnClickListener(new DecreaseClickListener(this, position));

            // 增加数量按钮
            ((DrugCartViewHolder) holder).addButton.setOnClickListener(new IncreaseClickListener(this, position));

            // 无论是编辑还是完成 都可以点击药品条目
            ((DrugCartViewHolder) holder).contentView.setOnClickListener(new ItemClickListener(this, position));

            //无论是编辑还是完成,都可以点击选择
            ((DrugCartViewHolder) holder).checkBox.setOnClickListener(new CheckBoxClickListener(this, position, holder));

            // 删除按钮
            ((DrugCartViewHolder) holder).clickView.setOnClickListener(new DeleteClickListener(this, position));
        }
    }


    /**
     * getItemViewType always returns 111, and that is the single case here, so every row inflates
     * item_drug_shop_center2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                View view1 = View.inflate(context, R.layout.item_drug_shop_center2, null);
                return new DrugCartViewHolder(view1);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    /**
     * 医院名称下的药品列表
     */
    public static class DrugCartViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout contentLayout;

        private TextView titleView; // 名称
        private TextView specView; // 规格
        private TextView priceView; // 价格
        private View deleteButton; // 减少数量按钮
        private View addButton; // 增加数量按钮
        private View contentView;
        private ImageView picView; // 图像

        /**
         * numberEdit, checkBox and amountWatcher are package-private so AmountTextWatcher and
         * CheckBoxClickListener can read them and the adapter can swap the watcher on each rebind.
         */
        EditText numberEdit; // 数量
        CheckBox checkBox;
        TextWatcher amountWatcher;
        private final View clickView;  // 删除点击区域

        public DrugCartViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            specView = view.findViewById(R.id.tv_specification);
            priceView = view.findViewById(R.id.tv_price);
            checkBox = view.findViewById(R.id.cb);
            addButton = view.findViewById(R.id.im_add);
            deleteButton = view.findViewById(R.id.im_delete);
            picView = view.findViewById(R.id.iv_pic);
            contentView = view.findViewById(R.id.rl_content);
            numberEdit = view.findViewById(R.id.et_number);
            clickView = view.findViewById(R.id.click);
            contentLayout = view.findViewById(R.id.content_layout);
        }
    }
}
