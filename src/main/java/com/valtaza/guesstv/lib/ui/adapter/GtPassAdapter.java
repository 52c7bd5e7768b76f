/*
 * A level is locked when its id is above reachedPass; PassProvider draws each level's number with
 * a locked or open background from that test.
 */
package com.valtaza.guesstv.lib.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 关卡列表，超过已到达关卡的锁住
 */
public class GtPassAdapter extends StkProviderMultiAdapter<TvActorBean> {
    /**
     * Starts at 1, so only level 1 is open until the owner sets the saved value; with 3, levels 1
     * to 3 are open and 4 is locked.
     */
    public int reachedPass = 1;

    public GtPassAdapter() {
        addItemProvider(new PassProvider());
    }

    public boolean isLocked(TvActorBean bean) {
        return bean.id > reachedPass;
    }

    /**
     * Inner rather than static because convert calls the outer isLocked.
     */
    private class PassProvider extends BaseItemProvider<TvActorBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gt_pass;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TvActorBean item) {
            helper.setText(R.id.tvGtPass, String.valueOf(item.id));
            helper.setBackgroundResource(R.id.tvGtPass, isLocked(item) ? R.drawable.ic_gt_pass_locked : R.drawable.ic_gt_pass_open);
        }
    }
}
