/*
 * Runs one guess-the-picture puzzle in which the player fills answer slots with characters from a
 * grid of options. The presenter is built from the type and bean in the arguments; it supplies the
 * picture and option list through onShowCurTvActor and judges answers in checkAnswer. The two
 * adapters share GuessOption objects: a slot holds a reference to the option that fills it, and
 * that option is marked selected, so both lists must be notified after every change. When every
 * slot is filled, the answer text goes to the presenter, and a right answer moves to the next pass
 * after one second.
 */
package com.valtaza.guesstv.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.guesstv.lib.databinding.FragmentGtGuessImgBinding;
import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.GtOptionGenerator;
import com.valtaza.guesstv.lib.module.GtSoundManager;
import com.valtaza.guesstv.lib.module.bean.GuessOption;
import com.valtaza.guesstv.lib.module.bean.GuessSelOption;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;
import com.valtaza.guesstv.lib.ui.adapter.GuessOptionAdapter;
import com.valtaza.guesstv.lib.ui.adapter.GuessSelOptionAdapter;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseMvpFragment;
import stark.common.basic.base.IView;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class GuessImgFragment extends BaseMvpFragment<GuessImgPresenter, FragmentGtGuessImgBinding> implements GuessImgView {
    /**
     * Grid of candidate characters; an option marked selected is in use by a slot.
     */
    private GuessOptionAdapter mOptionAdapter;
    /**
     * Horizontal row of answer slots; each slot may point to the option that fills it.
     */
    private GuessSelOptionAdapter mSelOptionAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_gt_guess_img;
    }

    @Override
    public void initData() {
        mPresenter.showCurTvActor();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.statView);
        // Reads mPresenter, so the presenter from createPresenter must exist before initView runs.
        mDataBinding.titleImage.setImageResource(mPresenter.getGuessType() == GuessType.TV ?
                R.drawable.ic_gt_guess_tv_title : R.drawable.ic_gt_guess_actor_title);
        mDataBinding.backButton.setOnClickListener((view) -> getActivity().onBackPressed());
        mDataBinding.promptButton.setOnClickListener(this);

        //初始化选项view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.selOptionRecycler.setLayoutManager(linearLayoutManager);
        mSelOptionAdapter = new GuessSelOptionAdapter();
        mSelOptionAdapter.setOnItemClickListener(this);
        mDataBinding.selOptionRecycler.setAdapter(mSelOptionAdapter);

        // The grid uses 7 columns, and the same 7 is passed to the option adapter.
        mDataBinding.optionRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mOptionAdapter = new GuessOptionAdapter(7);
        mOptionAdapter.setOnItemClickListener(this);
        mDataBinding.optionRecycler.setAdapter(mOptionAdapter);
    }

    /**
     * 处理点击提示按钮事件
     */
    private void handleClickPrompt() {
        // Picks the first slot that is empty or filled wrongly as the target, and clears every
        // wrong slot on the way, even ones after the target, releasing their options. For answer
        // ABC with slots A, X and an empty slot, A is kept, X is cleared and becomes the target,
        // and the empty third slot is left alone.
        List<GuessSelOption> allData = mSelOptionAdapter.getValidData();
        GuessSelOption targetSelOption = null;
        for (GuessSelOption guessSelOption : allData) {
            if (guessSelOption.hasFilled()) {
                //如果填充的答案正确，不要进行处理
                if (guessSelOption.isFillRight()) {
                    continue;
                } else {
                    //如果填充的答案不正确，需要对选项进行取消，之后设置目标
                    guessSelOption.option.setSelected(false);
                    guessSelOption.option = null;
                    if (targetSelOption != null) {
                        continue;
                    }
                }
            } else {
                if (targetSelOption != null) {
                    continue;
                }
            }
            targetSelOption = guessSelOption;
        }
        if (targetSelOption != null) {
            //开始在全局选项设置
            for (GuessOption option : mOptionAdapter.getValidData()) {
                if (targetSelOption.rightContent.equals(option.content)) {
                    if (!option.isSelected()) {
                        targetSelOption.option = option;
                        option.setSelected(true);
                        break;
                    }
                }
            }
            mSelOptionAdapter.notifyDataSetChanged();
            mOptionAdapter.notifyDataSetChanged();
            // A hint can fill the last slot, so the answer is checked here just as after a tap.
            if (mSelOptionAdapter.isAllSelected()) {
                mPresenter.checkAnswer(mSelOptionAdapter.getAnswerText());
            } else {
                //结果取消
                mDataBinding.resultImage.setVisibility(View.INVISIBLE);
                GtSoundManager.getInstance().playClick();
            }
        }
    }

    @Override
    public GuessImgPresenter createPresenter() {
        Bundle arguments = getArguments();
        // The keys must match those written in newInstance.
        GuessType guessType = (GuessType) arguments.getSerializable("type");
        TvActorBean curTvActorBean = (TvActorBean) arguments.getSerializable("data");
        return new GuessImgPresenter(guessType, curTvActorBean);
    }

    @Override
    public IView getIView() {
        return this;
    }

    public static GuessImgFragment newInstance(@NonNull GuessType guessType, @NonNull TvActorBean curTvActorBean) {
        GuessImgFragment fragment = new GuessImgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", guessType);
        bundle.putSerializable("data", curTvActorBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShowCurTvActor(@NonNull TvActorBean tvActorBean, @NonNull List<GuessOption> options) {
        mDataBinding.passNumText.setText(getString(R.string.gt_pass_num_fmt, tvActorBean.id));
        //设置图片
        mDataBinding.guessImage.setImageBitmap(GtDataProvider.getGuessImgBitmap(tvActorBean.imgName));
        List<GuessSelOption> selOptions = GtOptionGenerator.generateEmptySelOptions(tvActorBean);
        mSelOptionAdapter.setNewInstance(selOptions);
        mOptionAdapter.setNewInstance(options);
        mDataBinding.resultImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCheckAnswerRet(boolean isRight) {
        mDataBinding.resultImage.setImageResource(isRight ? R.drawable.ic_gt_answer_right :
                R.drawable.ic_gt_answer_err);
        mDataBinding.resultImage.setVisibility(View.VISIBLE);
        if (isRight) {
            GtSoundManager.getInstance().playPass();
            // After one second the presenter moves to the next pass; the mark stays visible until
            // onShowCurTvActor hides it.
            mDataBinding.resultImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.next();
                }
            }, 1000);
        } else {
            // On a wrong answer the mark stays shown until the player clears a slot or uses a
            // hint.
            GtSoundManager.getInstance().playError();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Rapid repeat taps are dropped; only the hint button is handled here.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v == mDataBinding.promptButton) {
            handleClickPrompt();
        }
    }

    @Override
    public void onCompleteAllPass() {
        ToastUtils.showShort(R.string.gt_no_next_pass);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof GuessOptionAdapter) {
            // With every slot filled, a tap on an option only plays the click and changes nothing.
            if (mSelOptionAdapter.isAllSelected()) {
                GtSoundManager.getInstance().playClick();
                return;
            }
            GuessOption item = mOptionAdapter.getItem(position);
            item.setSelected(true);
            mOptionAdapter.notifyItemChanged(position);
            List<GuessSelOption> selOptionList = mSelOptionAdapter.getData();
            // Fills the first empty slot, left to right; null entries are skipped.
            for (GuessSelOption option : selOptionList) {
                if (option != null) {
                    if (option.option == null) {
                        option.option = item;
                        break;
                    }
                }
            }
            mSelOptionAdapter.notifyDataSetChanged();
            // The answer is checked only when this tap filled the last slot.
            if (mSelOptionAdapter.isAllSelected()) {
                mPresenter.checkAnswer(mSelOptionAdapter.getAnswerText());
            } else {
                GtSoundManager.getInstance().playClick();
            }
        } else if (adapter instanceof GuessSelOptionAdapter) {
            GuessSelOption item = mSelOptionAdapter.getItem(position);
            // Tapping a filled slot frees its option for reuse and hides any result mark; tapping
            // an empty slot just plays the click.
            if (item.hasFilled()) {
                item.option.setSelected(false);
                item.option = null;
                mSelOptionAdapter.notifyItemChanged(position);
                // The whole grid is refreshed because the freed option's position is not known
                // here.
                mOptionAdapter.notifyDataSetChanged();
                if (mDataBinding.resultImage.getVisibility() == View.VISIBLE) {
                    mDataBinding.resultImage.setVisibility(View.INVISIBLE);
                }
            }
            GtSoundManager.getInstance().playClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing drops the singleton, so a later screen gets a new manager that loads its
        // sounds again.
        GtSoundManager.getInstance().release();
    }
}
