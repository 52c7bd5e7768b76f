package com.valtaza.teleprompter.lib.widget.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import stark.common.api.R;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Lists taici entries with title and creation time and marks the entry equal to selectedBean.
 * Because convert reads selectedBean only when a row binds, TpFloatSetView calls
 * notifyDataSetChanged after each change to it.
 */
public class SelTaiCiAdapter extends StkProviderMultiAdapter<TaiciBean> {

    /**
     * Null leaves every row unmarked; matching uses equals, so TaiciBean's equals decides which
     * row counts as selected.
     */
    public TaiciBean selectedBean;

    public SelTaiCiAdapter() {
        super(1);
        addItemProvider(new TaiciItemProvider());
    }

    public class TaiciItemProvider extends BaseItemProvider<TaiciBean> {

        @Override
        public void convert(BaseViewHolder helper, TaiciBean data) {
            helper.setText(R.id.tvTitle, data.getTitle());
            // The creation time is read as epoch milliseconds and formatted as yyyy-MM-dd
            // HH:mm:ss.
            helper.setText(sbdan.cbawbd.dvabz.R.id.tvCreateTime, TimeUtils.millis2String(data.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            // Both branches set visibility explicitly, so a recycled row never keeps a stale check
            // mark.
            if (selectedBean != null && selectedBean.equals(data)) {
                helper.getView(sbdan.cbawbd.dvabz.R.id.ivSelected).setVisibility(View.VISIBLE);
            } else {
                helper.getView(sbdan.cbawbd.dvabz.R.id.ivSelected).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return sbdan.cbawbd.dvabz.R.layout.item_tp_set_tc;
        }
    }

}
