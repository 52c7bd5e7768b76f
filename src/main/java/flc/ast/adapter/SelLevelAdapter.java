/*
 * Renders level cells for SelLevelActivity, deriving each cell's one-based level number from its
 * adapter position and currentPage rather than from the Integer item. Unlocked cells show the
 * number with icon_gq2, while locked ones are blank with icon_gq. Progress is read from
 * preferences under levelName on every bind, so the activity must set currentPage and levelName
 * before calling notifyDataSetChanged.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.SPUtil;

public class SelLevelAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Zero-based page; it must match the page whose indices the activity passed in, or the numbers
     * shown will be off by multiples of 30.
     */
    public int currentPage = 0;
    // preference key holding the highest unlocked level
    public String levelName = "";

    public SelLevelAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(66));
        addItemProvider(new SelLevelItemProvider());
    }

    public class SelLevelItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_level;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            // Read on each bind so newly saved progress shows; the default of 1 keeps the first
            // level open.
            int level = SPUtil.getInt(getContext(), levelName, 1);
            int numOnPage = helper.getPosition() + 1;
            // Position 4 on page 2 gives 5 + 2 * 30 = 65.
            int levelNum = numOnPage + currentPage * 30;
            // Both sides are one-based, matching the activity's check that a zero-based index must
            // be at most the stored level minus one.
            if (levelNum <= level) {
                helper.setText(R.id.tvSelLevelItemText, levelNum + "");
                helper.setImageResource(R.id.ivSelLevelItemImg, R.drawable.icon_gq2);
            } else {
                helper.setText(R.id.tvSelLevelItemText, "");
                helper.setImageResource(R.id.ivSelLevelItemImg, R.drawable.icon_gq);
            }
        }
    }
}
