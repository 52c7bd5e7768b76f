/*
 * Shows color swatches: each item is a color string, and the one provider paints its whole item
 * view with Color.parseColor of that string, so an unparsable entry throws during binding.
 */
package com.valtaza.teleprompter.lib.widget.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ColorAdapter extends StkProviderMultiAdapter<String> {

    public ColorAdapter() {
        super(1);
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<String> {

        @Override
        public void convert(BaseViewHolder helper, String data) {
            helper.itemView.setBackgroundColor(Color.parseColor(data));
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tp_color;
        }

    }

}
