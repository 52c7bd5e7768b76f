/*
 * Plays the video at the static videoPath and converts it into a container format the user picks,
 * copying the converted file into the public album. The caller must set videoPath before starting
 * the screen, because initData reads its duration and setPlayer loads it into the VideoView. The
 * format buttons record a string in selFormat and highlight one button; the convert button maps
 * that string to a VideoFormat and runs the converter while a progress dialog shows. A Handler
 * reposts a runnable every 500 ms to refresh the elapsed-time label. onResume starts playback, and
 * completion and onStop stop the ticking.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.ve.VideoEditor;
import com.valtaza.ve.core.EditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayFormatBinding;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Input path set from outside; read by initData, setPlayer and setFormat.
     */
    public static String videoPath = "";

    private Handler mHandler;
    /**
     * Empty until a format button is tapped; getFormat then falls back to MP4.
     */
    private String selFormat = "";
    /**
     * Duration from MediaUtil.getDuration, shown after the slash as the total time.
     */
    private long videoLength;

    /**
     * Resets all five format buttons to the unselected background and half-transparent text
     * colour, so that after the caller highlights one only that button looks selected.
     */
    private void clearSelection() {
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#80313457"));
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#80313457"));
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormat3gp.setTextColor(Color.parseColor("#80313457"));
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#80313457"));
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#80313457"));
    }

    /**
     * Maps the selected string to a VideoFormat. Anything unmatched, including the empty string,
     * gives MP4, so converting before choosing a format produces MP4.
     */
    private VideoFormat getFormat() {
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4"))
            format = VideoFormat.MP4;
        else if (selFormat.equals("avi"))
            format = VideoFormat.AVI;
        else if (selFormat.equals("mkv"))
            format = VideoFormat.MKV;
        else if (selFormat.equals("3gp"))
            format = VideoFormat.THREE_GP;
        else if (selFormat.equals("mov"))
            format = VideoFormat.MOV;
        return format;
    }

    private void setFormat(VideoFormat format) {
        // converts the video, then copies the result into the public album
        VideoEditor.editor.convertFormat(videoPath, format, new EditorListener() {
            @Override
            public void onProgress(int progress) {
                // Dialog text is the saving label, the progress number, then the percent unit;
                // each call updates the same dialog.
                showDialog(getString(R.string.save_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onFail(String logInfo) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();
                // This videoPath is the callback parameter, the converted output file, and it
                // hides the static input path within this method.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                ToastUtils.showShort(getString(R.string.save_to_album));
            }
        });
    }

    private void setPlayer() {
        // Handler() binds to the calling thread's looper. mTaskUpdateTime is posted to it, so
        // setPlayer must run before any startTime call.
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        // Current time starts at zero; the total is the duration read in initData.
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms instead of 0. Completion and onResume do the same.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label and play icon reset, the video rewinds to 1 ms and the
                // time updates stop.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.seekTo(1);
                stopTime();
            }
        });
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Shows the current playback position formatted by TimeUtil.getMmss. The task then
            // reposts itself 500 ms later, so it keeps running until removeCallbacks drops it.
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // Each call starts another self-reposting chain.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes every pending post of the task, ending all chains started by repeated startTime
        // calls.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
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
        mDataBinding.tvPlayFormatComp.setOnClickListener(this);

        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void onClickCallback(View v) {
        // Rapid repeated taps are dropped for every button on this screen.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvFormatMp4:
                // Each format case clears all buttons, highlights its own button and records its
                // lowercase string for getFormat.
                clearSelection();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#FFFFFF"));
                selFormat = "mp4";
                break;
            case R.id.tvFormatAvi:
                clearSelection();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#FFFFFF"));
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearSelection();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#FFFFFF"));
                selFormat = "mkv";
                break;
            case R.id.tvFormatMov:
                clearSelection();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#FFFFFF"));
                selFormat = "mov";
                break;
            case R.id.tvFormat3gp:
                clearSelection();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormat3gp.setTextColor(Color.parseColor("#FFFFFF"));
                selFormat = "3gp";
                break;
            case R.id.tvPlayFormatComp:
                // Converts the input video to the selected format, or to MP4 if none was chosen.
                setFormat(getFormat());
                break;
            case R.id.ivPlayStart:
                // Toggles on the current playing state, swapping the button icon. Pausing does not
                // call stopTime, so the label keeps being refreshed with the paused position.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }
}
