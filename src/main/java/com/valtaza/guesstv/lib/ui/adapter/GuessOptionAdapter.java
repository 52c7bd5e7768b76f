/*
 * Grid adapter for the candidate characters: the column count goes to the base adapter, and one
 * provider draws each character.
 */
package com.valtaza.guesstv.lib.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.guesstv.lib.module.bean.GuessOption;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 待选的字，已选的字隐藏
 */
public class GuessOptionAdapter extends StkProviderMultiAdapter<GuessOption> {

    public GuessOptionAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new OptionProvider());
    }

    private static class OptionProvider extends BaseItemProvider<GuessOption> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gt_option;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GuessOption item) {
            helper.setText(R.id.tvGtOption, item.content);
            // INVISIBLE rather than GONE keeps the item's layout space.
            helper.itemView.setVisibility(item.isSelected() ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
