/*
 * Shows the levels of one mode in a five-column grid and opens GuessImgActivity for a tapped level
 * unless it is locked. The mode travels in the fragment arguments under the key type, the list
 * comes from GtDataProvider, and the reached level is reloaded from GtPrefUtil on every resume so
 * lock state follows saved progress.
 */
package com.valtaza.guesstv.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.guesstv.lib.databinding.FragmentGtSelPassBinding;
import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;
import com.valtaza.guesstv.lib.module.util.GtPrefUtil;
import com.valtaza.guesstv.lib.ui.adapter.GtPassAdapter;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 选择关卡：已到达的关卡可进入
 */
public class SelPassFragment extends BaseNoModelFragment<FragmentGtSelPassBinding> {
    private GuessType mGuessType;
    private GtPassAdapter mPassAdapter;

    /**
     * Create through this factory: initView reads the type back from the arguments and has no
     * fallback when they are absent.
     */
    public static SelPassFragment newInstance(@NonNull GuessType guessType) {
        SelPassFragment fragment = new SelPassFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", guessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_gt_sel_pass;
    }

    @Override
    protected void initView() {
        mGuessType = (GuessType) getArguments().getSerializable("type");
        mDataBinding.passRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mPassAdapter = new GtPassAdapter();
        mPassAdapter.setOnItemClickListener(this);
        mDataBinding.passRecycler.setAdapter(mPassAdapter);
    }

    @Override
    protected void initData() {
        // Uses mPassAdapter, so initView must already have run.
        mPassAdapter.setNewInstance(mGuessType == GuessType.TV ? GtDataProvider.getTvData() : GtDataProvider.getActorData());
    }

    @Override
    public void onResume() {
        super.onResume();
        //从答题页返回时刷新已到达的关卡
        mPassAdapter.reachedPass = mGuessType == GuessType.TV ? GtPrefUtil.getTvPass() : GtPrefUtil.getActorPass();
        // Redraws every item because any lock icon can change when reachedPass does.
        mPassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TvActorBean bean = mPassAdapter.getItem(position);
        // Taps on locked levels do nothing.
        if (!mPassAdapter.isLocked(bean)) {
            GuessImgActivity.start(getContext(), mGuessType, bean);
        }
    }
}
