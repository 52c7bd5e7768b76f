/*
 * Multi-type adapter for media items: it registers a StkSingleSpanProvider built with 126, plus an
 * item provider that loads each item's path into its image view with Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.bean.MediaBean;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelVideoAdapter extends StkProviderMultiAdapter<MediaBean> {

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new SelVideoItemProvider());
    }

    public class SelVideoItemProvider extends BaseItemProvider<MediaBean> {

        @Override
        public int getItemViewType() {
            // View type 1 links MediaBean rows to this provider; the adapter's type lookup must
            // return 1 for them.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaBean item) {
            // The path string is handed straight to Glide, which loads it asynchronously into
            // ivSelVideoItemImg.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
        }
    }
}
