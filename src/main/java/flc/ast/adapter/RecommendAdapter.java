/*
 * Binds StkResBean items into item_recommend cells: a Glide thumbnail, the name tinted according
 * to the public style field, and the item's tags joined into one label. RecommendActivity sets
 * style to 1 after construction; a change only shows on cells bound afterwards.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class RecommendAdapter extends StkProviderMultiAdapter<StkResBean> {

    // selects the name text color
    public int style;

    /**
     * Defaults to style 0; callers override it after construction.
     */
    public RecommendAdapter() {
        style = 0;
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new RecommendItemProvider());
    }

    public class RecommendItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recommend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            StkResBean item = (StkResBean) o;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivRecommendItemImg));
            helper.setText(R.id.tvRecommendItemName, item.getName());
            // Style 0 and 1 set fixed colors; any other value sets none, so the view keeps
            // whatever the layout or an earlier bind gave it.
            if (style == 0) {
                helper.setTextColor(R.id.tvRecommendItemName, Color.parseColor("#212121"));
            } else if (style == 1) {
                helper.setTextColor(R.id.tvRecommendItemName, Color.parseColor("#3949AB"));
            }
            // Tags are joined with no separator, so ["A","B"] shows as "AB"; a null or empty list
            // clears the text so a recycled cell shows no stale tags.
            if (item.getTagNameList() != null && item.getTagNameList().size() != 0) {
                String tag = "";
                for (String str : item.getTagNameList()) {
                    tag = tag + str;
                }
                helper.setText(R.id.tvRecommendItemTag, tag);
            } else {
                helper.setText(R.id.tvRecommendItemTag, "");
            }
        }
    }
}
