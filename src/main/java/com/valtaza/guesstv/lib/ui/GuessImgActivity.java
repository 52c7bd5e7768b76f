/*
 * Screen that hosts GuessImgFragment for one puzzle. start puts the guess type and the bean into
 * the intent under "type" and "data". initView reads them back under the same keys and passes them
 * to the fragment, which it adds into fragmentContainer.
 */
package com.valtaza.guesstv.lib.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.guesstv.lib.databinding.ActivityGtSelPassBinding;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class GuessImgActivity extends BaseNoModelActivity<ActivityGtSelPassBinding> {
    @Override
    public int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // Uses the same layout as the pass-selection screen; this screen needs only its
        // fragmentContainer.
        return R.layout.activity_gt_sel_pass;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both extras are cast without checks, so this screen must be opened through start.
        GuessType guessType = (GuessType) intent.getSerializableExtra("type");
        TvActorBean curTvActorBean = (TvActorBean) intent.getSerializableExtra("data");
        FragmentUtils.add(getSupportFragmentManager(),
                GuessImgFragment.newInstance(guessType, curTvActorBean), R.id.fragmentContainer);
    }

    public static void start(@NonNull Context context, @NonNull GuessType guessType, @NonNull TvActorBean curTvActorBean) {
        Intent intent = IntentUtil.getIntent(context, GuessImgActivity.class);
        intent.putExtra("type", guessType);
        intent.putExtra("data", curTvActorBean);
        context.startActivity(intent);
    }
}
