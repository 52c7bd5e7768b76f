/*
 * Screen that hosts SelPassFragment for one guess type. start stores the type under "type" in the
 * intent, and initView reads it back with the same key and hands it to the fragment added into
 * fragmentContainer.
 */
package com.valtaza.guesstv.lib.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.guesstv.lib.databinding.ActivityGtSelPassBinding;
import com.valtaza.guesstv.lib.module.constant.GuessType;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class SelPassActivity extends BaseNoModelActivity<ActivityGtSelPassBinding> {
    @Override
    public int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The status bar text colour is set before the layout id is returned to the base class.
        return R.layout.activity_gt_sel_pass;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        GuessType guessType = (GuessType) getIntent().getSerializableExtra("type");
        FragmentUtils.add(getSupportFragmentManager(),
                SelPassFragment.newInstance(guessType), R.id.fragmentContainer);
    }

    public static void start(@NonNull Context context, @NonNull GuessType guessType) {
        Intent intent = IntentUtil.getIntent(context, SelPassActivity.class);
        intent.putExtra("type", guessType);
        context.startActivity(intent);
    }
}
