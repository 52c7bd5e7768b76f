/*
 * Plays one video whose location must be placed in the static videoUri before launch. It offers a
 * play/pause toggle and a button that passes the same location to PlayFormatActivity. Playback
 * starts in onResume, so it also starts again whenever the screen returns to the foreground.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Static handoff: callers set it before starting the activity, and it keeps the last value
     * across launches.
     */
    public static String videoUri = "";

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoUri);
        // At the end of the video the button goes back to icon_bf, the same image shown when
        // paused.
        mDataBinding.videoView.setOnCompletionListener(mp -> mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvPlayFormat.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void onClickCallback(View v) {
        // Ignores taps that come too quickly after a previous one.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // The icon and the playback state flip together: pausing shows icon_bf, and
                // starting shows icon_zt.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvPlayFormat:
                // Passes the video through PlayFormatActivity's static field, which must be set
                // before startActivity.
                PlayFormatActivity.videoPath = videoUri;
                startActivity(PlayFormatActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so playback always restarts; the icon is set to
        // match playing.
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
    }
}
