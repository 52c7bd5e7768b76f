/*
 * Lists the answer slots and reads them back: whether all are filled, and the text of the filled
 * ones in order.
 */
package com.valtaza.guesstv.lib.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.guesstv.lib.module.bean.GuessSelOption;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 答案的格子
 */
public class GuessSelOptionAdapter extends StkProviderMultiAdapter<GuessSelOption> {

    public GuessSelOptionAdapter() {
        addItemProvider(new SelOptionProvider());
    }

    public boolean isAllSelected() {
        // An empty list counts as all selected, since no slot is unfilled.
        for (GuessSelOption selOption : getValidData()) {
            if (!selOption.hasFilled()) {
                return false;
            }
        }
        return true;
    }

    public String getAnswerText() {
        StringBuilder builder = new StringBuilder();
        // Empty slots are skipped, not padded: slots A, empty, C give AC, so the text is shorter
        // than the name until every slot is filled.
        for (GuessSelOption selOption : getValidData()) {
            if (selOption.hasFilled()) {
                builder.append(selOption.option.content);
            }
        }
        return builder.toString();
    }

    private static class SelOptionProvider extends BaseItemProvider<GuessSelOption> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gt_sel_option;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GuessSelOption item) {
            // An empty slot shows an empty string.
            helper.setText(R.id.tvGtSelOption, item.hasFilled() ? item.option.content : "");
        }
    }
}
