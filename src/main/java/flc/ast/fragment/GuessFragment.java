/*
 * Shows a three-picture carousel. The previous and next arrows step a position index through 0, 1
 * and 2 with wraparound and swap the displayed drawable. The start text hands the current index to
 * SelLevelActivity through its static kind field, then opens that activity. initView reports the
 * event5 container to EventStatProxy and registers this fragment as the click listener for four
 * views. All of their clicks arrive in onClickCallback.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelLevelActivity;
import flc.ast.databinding.FragmentGuessBinding;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class GuessFragment extends BaseNoModelFragment<FragmentGuessBinding> {

    /**
     * Index of the picture shown, kept within 0..2 by the wraparound in onClickCallback. It starts
     * at 0.
     */
    private int selPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.fragment_guess;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.guessImage.setOnClickListener(this);
        mDataBinding.previousImage.setOnClickListener(this);
        mDataBinding.nextImage.setOnClickListener(this);
        mDataBinding.startChallengeText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks for which isFastClick reports true are dropped before any state changes.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivNext:
                // Example: from 2, next wraps to 0 and shows kp_cys1. From 1, it moves to 2 and
                // shows kp_cys3.
                if (selPosition == 2) {
                    selPosition = 0;
                } else {
                    selPosition = selPosition + 1;
                }
                if (selPosition == 0) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys1);
                } else if (selPosition == 1) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys2);
                } else if (selPosition == 2) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys3);
                }
                break;
            case R.id.ivPrevious:
                // Mirror of the next case. From 0, previous wraps to 2 and shows kp_cys3; from 2,
                // it moves to 1 and shows kp_cys2.
                if (selPosition == 0) {
                    selPosition = 2;
                } else {
                    selPosition = selPosition - 1;
                }
                if (selPosition == 0) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys1);
                } else if (selPosition == 1) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys2);
                } else if (selPosition == 2) {
                    mDataBinding.guessImage.setImageResource(R.drawable.kp_cys3);
                }
                break;
            case R.id.tvStartChallenge:
                // Set before startActivity so the chosen index is already in the static field when
                // the new activity is created.
                SelLevelActivity.kind = selPosition;
                startActivity(SelLevelActivity.class);
                break;
        }
    }
}
