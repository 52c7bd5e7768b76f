/*
 * Shows each MyTextBean's text in a cell and hides the text of selected items. Hidden cells keep
 * their place in the list, so positions of the remaining items do not shift.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyTextBean;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelTextAdapter extends StkProviderMultiAdapter<MyTextBean> {

    public SelTextAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new SelTextItemProvider());
    }

    public class SelTextItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_text;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            MyTextBean item = (MyTextBean) o;
            // The text is set even for selected items, so making them visible again needs only a
            // rebind.
            helper.setText(R.id.tvSelTextItemText, item.getText());
            // INVISIBLE keeps the cell's space, and because both branches set visibility, a
            // recycled cell never keeps the previous item's state.
            if (item.selected) {
                helper.getView(R.id.tvSelTextItemText).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.tvSelTextItemText).setVisibility(View.VISIBLE);
            }
        }
    }
}
