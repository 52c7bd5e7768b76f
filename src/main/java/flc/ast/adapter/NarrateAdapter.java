/*
 * Binds StkResBean items into item_narrate rows: a Glide-loaded thumbnail, the name, the
 * description and a read count. The read count is not taken from the bean; it is drawn at random
 * on every bind, so a row shows a different number each time it is rebound or scrolled back into
 * view.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Random;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class NarrateAdapter extends StkProviderMultiAdapter<StkResBean> {

    public NarrateAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new NarrateItemProvider());
    }

    public class NarrateItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_narrate;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            // The adapter is typed to StkResBean, so this cast matches the items it holds.
            StkResBean item = (StkResBean) o;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivNarrateItemImg));
            helper.setText(R.id.tvNarrateItemName, item.getName());
            helper.setText(R.id.tvNarrateItemDesc, item.getDesc());
            // nextInt(500) yields 0 to 499, so the shown count lies between 1000 and 1499.
            int read = new Random().nextInt(500) + 1000;
            // The number is inserted into the read_num string resource as its format argument.
            helper.setText(R.id.tvNarrateItemRead, getContext().getString(R.string.read_num, read));
        }
    }
}
