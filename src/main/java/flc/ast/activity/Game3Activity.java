/*
 * Runs a four-choice picture quiz over the TvPlayBean list from TvPlayDataProvider, one bean per
 * level. Each bean supplies an image path, four option strings and its own checkAnswer test.
 * setData loads the image with Glide, writes the options and stores the correct option's number in
 * rightNum. Option taps and the tip button reach isRight through onClickCallback. A correct pick
 * may raise the unlocked count stored under "Level_Game3", then opens the success dialog built by
 * rightDialog, whose buttons reload or advance the level. The static level field ties these steps
 * together.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.guesstv1.lib.model.TvPlayBean;
import com.valtaza.guesstv1.lib.model.TvPlayDataProvider;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame3Binding;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 游戏三：看图选答案
 */
public class Game3Activity extends BaseAc<ActivityGame3Binding> {
    /**
     * Zero-based position in listGame of the level shown. As a static field it is shared across
     * instances and survives this activity finishing, so the next launch resumes from it.
     */
    public static int level;
    private Dialog myRightDialog;
    private TextView dialogText;

    /**
     * One bean per level, in the order TvPlayDataProvider returns them. It stays null if initData
     * finds no data.
     */
    private List<TvPlayBean> listGame;
    /**
     * Number of the correct option, 1 to 4 for A to D. setData writes it, and isRight and tip read
     * it. It remains 0 until some option passes checkAnswer.
     */
    private int rightNum;
    /**
     * Schedules the delayed feedback resets; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Gives feedback for the option numbered choice: the mark appears and the card background
     * changes, then both revert after 500 ms. text is the full label such as "C.Title";
     * substring(2) strips "C." so the dialog shows only "Title".
     */
    private void isRight(int choice, ImageView imageView, StkRelativeLayout stkRelativeLayout, String text) {
        imageView.setVisibility(View.VISIBLE);
        if (choice == rightNum) {
            imageView.setImageResource(R.drawable.cdm_zq);
            stkRelativeLayout.setBackgroundResource(R.drawable.cdm_kp2);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                    stkRelativeLayout.setBackgroundResource(R.drawable.cdm_kp1);
                    // Progress grows only when the solved level is the highest open one and not
                    // the last. For example, with a stored 5, solving level 4 saves 6, while
                    // replaying level 2 saves nothing.
                    if (level < listGame.size() - 1) {
                        int unlockLevel = SPUtil.getInt(mContext, "Level_Game3", 1);
                        if (level == unlockLevel - 1) {
                            SPUtil.putInt(mContext, "Level_Game3", unlockLevel + 1);
                        }
                    }
                    dialogText.setText(getString(R.string.answer_text_left) + text.substring(2) + "》");
                    myRightDialog.show();
                }
            }, 500);
        } else {
            // A wrong choice flashes the cross and kp3 background, then restores the card. No
            // progress changes, so the player can pick again.
            imageView.setImageResource(R.drawable.cdm_cw);
            stkRelativeLayout.setBackgroundResource(R.drawable.cdm_kp3);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                    stkRelativeLayout.setBackgroundResource(R.drawable.cdm_kp1);
                }
            }, 500);
        }
    }

    /**
     * Creates the success dialog a single time. isRight relies on myRightDialog and dialogText
     * existing, so this must run before any option is judged. Both dialog buttons are routed to
     * onClickCallback.
     */
    private void rightDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(view);
        myRightDialog.setCancelable(true);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80 percent of the screen width, cut to an int: a 720 px screen gives
        // 576 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        ImageView ivBack = view.findViewById(R.id.ivDialogRightBack);
        ImageView ivNext = view.findViewById(R.id.ivDialogRightNext);
        dialogText = view.findViewById(R.id.tvDialogRightText);
        ivBack.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    /**
     * Options come straight from the bean in a fixed order, so reloading a level shows the same
     * four choices in the same places.
     */
    private void setData(TvPlayBean tvPlayBean) {
        mDataBinding.tvGame3Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(tvPlayBean.getPath()).into(mDataBinding.ivGame3Img);
        mDataBinding.tvGame3OptionA.setText("A." + tvPlayBean.getOptiona());
        mDataBinding.tvGame3OptionB.setText("B." + tvPlayBean.getOptionb());
        mDataBinding.tvGame3OptionC.setText("C." + tvPlayBean.getOptionc());
        mDataBinding.tvGame3OptionD.setText("D." + tvPlayBean.getOptiond());

        boolean isRightA = tvPlayBean.checkAnswer(tvPlayBean.getOptiona());
        boolean isRightB = tvPlayBean.checkAnswer(tvPlayBean.getOptionb());
        boolean isRightC = tvPlayBean.checkAnswer(tvPlayBean.getOptionc());
        boolean isRightD = tvPlayBean.checkAnswer(tvPlayBean.getOptiond());

        // Each passing option overwrites rightNum in A to D order, so with two passing options the
        // later one is used. If none passes, rightNum keeps the previous level's value.
        if (isRightA) {
            rightNum = 1;
            mDataBinding.ivGame3MarkA.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame3MarkA.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightB) {
            rightNum = 2;
            mDataBinding.ivGame3MarkB.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame3MarkB.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightC) {
            rightNum = 3;
            mDataBinding.ivGame3MarkC.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame3MarkC.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightD) {
            rightNum = 4;
            mDataBinding.ivGame3MarkD.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame3MarkD.setImageResource(R.drawable.cdm_cw);
        }
    }

    /**
     * Acts as a tap on the correct option, so a hint also counts as solving the level and can
     * unlock the next one. A rightNum outside 1 to 4 does nothing.
     */
    private void tip() {
        switch (rightNum) {
            case 1:
                isRight(rightNum, mDataBinding.ivGame3MarkA, mDataBinding.rlGame3OptionA, mDataBinding.tvGame3OptionA.getText().toString());
                break;
            case 2:
                isRight(rightNum, mDataBinding.ivGame3MarkB, mDataBinding.rlGame3OptionB, mDataBinding.tvGame3OptionB.getText().toString());
                break;
            case 3:
                isRight(rightNum, mDataBinding.ivGame3MarkC, mDataBinding.rlGame3OptionC, mDataBinding.tvGame3OptionC.getText().toString());
                break;
            case 4:
                isRight(rightNum, mDataBinding.ivGame3MarkD, mDataBinding.rlGame3OptionD, mDataBinding.tvGame3OptionD.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes queued callbacks so no delayed reset or dialog show runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game3;
    }

    @Override
    public void initData() {
        listGame = TvPlayDataProvider.getDataForGuessTvType();
        // Without data no level is set up and listGame is left as returned.
        if (listGame == null || listGame.size() == 0) return;

        // The static level must still be within the list's bounds for this lookup.
        setData(listGame.get(level));
    }

    @Override
    public void initView() {
        mDataBinding.ivGame3Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rlGame3OptionA.setOnClickListener(this);
        mDataBinding.rlGame3OptionB.setOnClickListener(this);
        mDataBinding.rlGame3OptionC.setOnClickListener(this);
        mDataBinding.rlGame3OptionD.setOnClickListener(this);
        mDataBinding.tvGame3Last.setOnClickListener(this);
        mDataBinding.tvGame3Next.setOnClickListener(this);
        mDataBinding.ivGame3Tip.setOnClickListener(this);
        rightDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks that FastClickUtil considers too close together are dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvGame3Last:
                if (level == 0) {
                    ToastUtils.showShort(R.string.it_is_already_the_first_level);
                    return;
                }
                level--;
                setData(listGame.get(level));
                break;
            case R.id.tvGame3Next:
                if (level == listGame.size() - 1) {
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    return;
                }
                // The stored value counts the open levels, default 1. When level equals that count
                // minus 1, the player is on the furthest open level and Next is refused.
                int unlockLevel = SPUtil.getInt(mContext, "Level_Game3", 1);
                if (level == unlockLevel - 1) {
                    ToastUtils.showShort(R.string.please_pass_now_level);
                    return;
                }
                level++;
                setData(listGame.get(level));
                break;
            // Dismissing through back replays the same level.
            case R.id.ivDialogRightBack:
                myRightDialog.dismiss();
                setData(listGame.get(level));
                break;
            // Advancing from the dialog needs no unlock check, because isRight has already opened
            // the following level. On the final level it only toasts and reloads.
            case R.id.ivDialogRightNext:
                myRightDialog.dismiss();
                if (level == listGame.size() - 1) {
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    setData(listGame.get(level));
                    return;
                }
                level++;
                setData(listGame.get(level));
                break;
            case R.id.ivGame3Tip:
                tip();
                break;
            // Each card passes its own number, 1 to 4, for isRight to compare with rightNum.
            case R.id.rlGame3OptionA:
                isRight(1, mDataBinding.ivGame3MarkA, mDataBinding.rlGame3OptionA, mDataBinding.tvGame3OptionA.getText().toString());
                break;
            case R.id.rlGame3OptionB:
                isRight(2, mDataBinding.ivGame3MarkB, mDataBinding.rlGame3OptionB, mDataBinding.tvGame3OptionB.getText().toString());
                break;
            case R.id.rlGame3OptionC:
                isRight(3, mDataBinding.ivGame3MarkC, mDataBinding.rlGame3OptionC, mDataBinding.tvGame3OptionC.getText().toString());
                break;
            case R.id.rlGame3OptionD:
                isRight(4, mDataBinding.ivGame3MarkD, mDataBinding.rlGame3OptionD, mDataBinding.tvGame3OptionD.getText().toString());
                break;
        }
    }
}
