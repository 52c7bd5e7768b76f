/*
 * Runs a four-choice quiz that shows a picture from GtDataProvider and asks the player to pick the
 * matching actor name. initData loads the actor list and collects every name as the pool for
 * options. setData then fills one level: it draws four options, records the correct one in
 * rightNum and presets the tick or cross marks. A tap on an option goes through onClickCallback to
 * isRight. isRight shows feedback for 500 ms and, on a correct pick, may raise the unlocked count
 * saved under "Level_Game2" before opening the dialog built by rightDialog. The static level index
 * links these steps and limits which levels Next can reach.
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
import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame2Binding;

import java.util.ArrayList;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 游戏二：看图猜明星
 */
public class Game2Activity extends BaseAc<ActivityGame2Binding> {
    /**
     * Zero-based index into listGame of the level on screen. Because it is static, every instance
     * shares it and it keeps its value after this activity finishes, so initData starts from
     * whatever it already holds.
     */
    public static int level;
    private Dialog myRightDialog;
    private TextView dialogText;

    /**
     * Name of every actor in listGame, filled in initData and handed to RandomUtil as the pool the
     * options of each level are drawn from.
     */
    private List<String> listAnswer = new ArrayList<>();
    private List<TvActorBean> listGame;
    /**
     * Option number of the correct answer on the current level, 1 for A through 4 for D. setData
     * sets it, and isRight and tip compare against it. It stays 0 until setData finds a match.
     */
    private int rightNum;
    private final Handler mHandler = new Handler();

    /**
     * Exact, case-sensitive String.equals, so an option counts only when it matches the level's
     * name character for character.
     */
    private boolean checkAnswer(String content, String std) {
        if (content.equals(std)) {
            return true;
        }
        return false;
    }

    /**
     * Shows feedback for the option numbered choice: it makes the mark visible and changes the
     * card background, and 500 ms later resets both. text is the option label, for example
     * "B.Name"; substring(2) drops the two-character "B." prefix so the dialog shows just "Name".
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
                    // Unlocking happens only below the last level, and only when the solved level
                    // is the highest one open. With a stored value of 3, levels 0 to 2 are open:
                    // solving level 2 stores 4, and solving level 1 changes nothing.
                    if (level < listGame.size() - 1) {
                        int unlockLevel = SPUtil.getInt(mContext, "Level_Game2", 1);
                        if (level == unlockLevel - 1) {
                            SPUtil.putInt(mContext, "Level_Game2", unlockLevel + 1);
                        }
                    }
                    dialogText.setText(getString(R.string.answer_text_left) + text.substring(2) + "》");
                    myRightDialog.show();
                }
            }, 500);
        } else {
            // A wrong pick only flashes the cross and the kp3 background. Nothing is saved, and
            // the same options stay in place for another try.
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
     * Builds the success dialog once. isRight needs myRightDialog and dialogText, so this must run
     * before any answer is checked. Its two buttons report to onClickCallback through this
     * activity.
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
        // Width is 80 percent of the screen width, truncated to an int: a 1080 px wide display
        // gives 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        ImageView ivBack = view.findViewById(R.id.ivDialogRightBack);
        ImageView ivNext = view.findViewById(R.id.ivDialogRightNext);
        dialogText = view.findViewById(R.id.tvDialogRightText);
        ivBack.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    /**
     * Fills the screen for one level. Calling it again on the same level draws the options through
     * RandomUtil again, which is how the dialog's back button replays a level.
     */
    private void setData(TvActorBean tvActorBean) {
        // level is zero-based, so index 0 appears as 1 between the two level strings.
        mDataBinding.tvGame2Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        mDataBinding.ivGame2Img.setImageBitmap(GtDataProvider.getGuessImgBitmap(tvActorBean.imgName));

        // Four entries of the returned list are read below, so it must hold at least four names,
        // and one must equal the level's name for rightNum to be updated.
        List<String> answer = RandomUtil.randomGetItems(listAnswer, tvActorBean.name, 3);
        mDataBinding.tvGame2OptionA.setText("A." + answer.get(0));
        mDataBinding.tvGame2OptionB.setText("B." + answer.get(1));
        mDataBinding.tvGame2OptionC.setText("C." + answer.get(2));
        mDataBinding.tvGame2OptionD.setText("D." + answer.get(3));

        boolean isRightA = checkAnswer(answer.get(0), tvActorBean.name);
        boolean isRightB = checkAnswer(answer.get(1), tvActorBean.name);
        boolean isRightC = checkAnswer(answer.get(2), tvActorBean.name);
        boolean isRightD = checkAnswer(answer.get(3), tvActorBean.name);

        // The four checks run in order and each match overwrites rightNum, so if two options show
        // the same name the later letter wins. With no match, rightNum keeps its previous value.
        if (isRightA) {
            rightNum = 1;
            mDataBinding.ivGame2MarkA.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame2MarkA.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightB) {
            rightNum = 2;
            mDataBinding.ivGame2MarkB.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame2MarkB.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightC) {
            rightNum = 3;
            mDataBinding.ivGame2MarkC.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame2MarkC.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightD) {
            rightNum = 4;
            mDataBinding.ivGame2MarkD.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame2MarkD.setImageResource(R.drawable.cdm_cw);
        }
    }

    /**
     * Reveals the answer by sending the correct option through isRight as if it were tapped, which
     * also saves progress and opens the dialog. If rightNum fits no case, for example 0, nothing
     * happens.
     */
    private void tip() {
        switch (rightNum) {
            case 1:
                isRight(rightNum, mDataBinding.ivGame2MarkA, mDataBinding.rlGame2OptionA, mDataBinding.tvGame2OptionA.getText().toString());
                break;
            case 2:
                isRight(rightNum, mDataBinding.ivGame2MarkB, mDataBinding.rlGame2OptionB, mDataBinding.tvGame2OptionB.getText().toString());
                break;
            case 3:
                isRight(rightNum, mDataBinding.ivGame2MarkC, mDataBinding.rlGame2OptionC, mDataBinding.tvGame2OptionC.getText().toString());
                break;
            case 4:
                isRight(rightNum, mDataBinding.ivGame2MarkD, mDataBinding.rlGame2OptionD, mDataBinding.tvGame2OptionD.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending feedback callbacks before teardown so none of them touches views or shows
        // the dialog afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game2;
    }

    @Override
    public void initData() {
        listGame = GtDataProvider.getActorData();
        // With no data the method returns before setData, so no level is shown.
        if (listGame == null || listGame.size() == 0) return;
        for (TvActorBean bean : listGame) {
            listAnswer.add(bean.name);
        }
        // level must be a valid index here because it carries over from the static field.
        setData(listGame.get(level));
    }

    @Override
    public void initView() {
        mDataBinding.ivGame2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rlGame2OptionA.setOnClickListener(this);
        mDataBinding.rlGame2OptionB.setOnClickListener(this);
        mDataBinding.rlGame2OptionC.setOnClickListener(this);
        mDataBinding.rlGame2OptionD.setOnClickListener(this);
        mDataBinding.tvGame2Last.setOnClickListener(this);
        mDataBinding.tvGame2Next.setOnClickListener(this);
        mDataBinding.ivGame2Tip.setOnClickListener(this);
        rightDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // Taps that FastClickUtil reports as too quick are ignored.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvGame2Last:
                if (level == 0) {
                    ToastUtils.showShort(R.string.it_is_already_the_first_level);
                    return;
                }
                level--;
                setData(listGame.get(level));
                break;
            case R.id.tvGame2Next:
                if (level == listGame.size() - 1) {
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    return;
                }
                // The stored count is the number of open levels, so Next stops at index count
                // minus 1. The default of 1 opens only the first level.
                int unlockLevel = SPUtil.getInt(mContext, "Level_Game2", 1);
                if (level == unlockLevel - 1) {
                    ToastUtils.showShort(R.string.please_pass_now_level);
                    return;
                }
                level++;
                setData(listGame.get(level));
                break;
            // Closing the dialog with back reloads the current level for another round.
            case R.id.ivDialogRightBack:
                myRightDialog.dismiss();
                setData(listGame.get(level));
                break;
            // Next from the dialog skips the unlock check, because solving this level in isRight
            // has already opened the following one. On the last level it only reloads.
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
            case R.id.ivGame2Tip:
                tip();
                break;
            // Each card passes its fixed number, 1 to 4, which isRight compares with rightNum.
            case R.id.rlGame2OptionA:
                isRight(1, mDataBinding.ivGame2MarkA, mDataBinding.rlGame2OptionA, mDataBinding.tvGame2OptionA.getText().toString());
                break;
            case R.id.rlGame2OptionB:
                isRight(2, mDataBinding.ivGame2MarkB, mDataBinding.rlGame2OptionB, mDataBinding.tvGame2OptionB.getText().toString());
                break;
            case R.id.rlGame2OptionC:
                isRight(3, mDataBinding.ivGame2MarkC, mDataBinding.rlGame2OptionC, mDataBinding.tvGame2OptionC.getText().toString());
                break;
            case R.id.rlGame2OptionD:
                isRight(4, mDataBinding.ivGame2MarkD, mDataBinding.rlGame2OptionD, mDataBinding.tvGame2OptionD.getText().toString());
                break;
        }
    }
}
