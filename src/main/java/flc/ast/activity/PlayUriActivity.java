/*
 * Reads an address typed by the user and opens PlayActivity on it, passed through PlayActivity's
 * static videoUri field; an empty entry only shows a toast.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayUriBinding;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class PlayUriActivity extends BaseAc<ActivityPlayUriBinding> {

    @Override
    public void initData() {}

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.playUriText.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_uri;
    }

    /**
     * Rapid repeated taps are dropped. For the play id, empty text shows a prompt; otherwise the
     * text is stored in PlayActivity.videoUri before that screen starts, so the player reads it on
     * launch.
     */
    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivPlayUri:
                String uri = mDataBinding.uriText.getText().toString();
                if (TextUtils.isEmpty(uri)) {
                    ToastUtils.showShort(getString(R.string.please_input_play_uri));
                } else {
                    PlayActivity.videoUri = uri;
                    startActivity(PlayActivity.class);
                }
                break;
        }
    }
}
