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
    public static int level;
    private Dialog myRightDialog;
    private TextView dialogText;

    private List<TvPlayBean> listGame;
    private int rightNum;
    private final Handler mHandler = new Handler();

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

    private void rightDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(view);
        myRightDialog.setCancelable(true);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        ImageView ivBack = view.findViewById(R.id.ivDialogRightBack);
        ImageView ivNext = view.findViewById(R.id.ivDialogRightNext);
        dialogText = view.findViewById(R.id.tvDialogRightText);
        ivBack.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    private void setData(TvPlayBean tvPlayBean) {
        mDataBinding.m.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        Glide.with(this).load(tvPlayBean.getPath()).into(mDataBinding.b);
        mDataBinding.o.setText("A." + tvPlayBean.getOptiona());
        mDataBinding.p.setText("B." + tvPlayBean.getOptionb());
        mDataBinding.q.setText("C." + tvPlayBean.getOptionc());
        mDataBinding.r.setText("D." + tvPlayBean.getOptiond());

        boolean isRightA = tvPlayBean.checkAnswer(tvPlayBean.getOptiona());
        boolean isRightB = tvPlayBean.checkAnswer(tvPlayBean.getOptionb());
        boolean isRightC = tvPlayBean.checkAnswer(tvPlayBean.getOptionc());
        boolean isRightD = tvPlayBean.checkAnswer(tvPlayBean.getOptiond());

        if (isRightA) {
            rightNum = 1;
            mDataBinding.c.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.c.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightB) {
            rightNum = 2;
            mDataBinding.d.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.d.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightC) {
            rightNum = 3;
            mDataBinding.e.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.e.setImageResource(R.drawable.cdm_cw);
        }

        if (isRightD) {
            rightNum = 4;
            mDataBinding.f.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.f.setImageResource(R.drawable.cdm_cw);
        }
    }

    private void tip() {
        switch (rightNum) {
            case 1:
                isRight(rightNum, mDataBinding.c, mDataBinding.h, mDataBinding.o.getText().toString());
                break;
            case 2:
                isRight(rightNum, mDataBinding.d, mDataBinding.i, mDataBinding.p.getText().toString());
                break;
            case 3:
                isRight(rightNum, mDataBinding.e, mDataBinding.j, mDataBinding.q.getText().toString());
                break;
            case 4:
                isRight(rightNum, mDataBinding.f, mDataBinding.k, mDataBinding.r.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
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
        if (listGame == null || listGame.size() == 0) return;

        setData(listGame.get(level));
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
        mDataBinding.n.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        rightDialog();
    }

    @Override
    public void onClickCallback(View view) {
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
                int unlockLevel = SPUtil.getInt(mContext, "Level_Game3", 1);
                if (level == unlockLevel - 1) {
                    ToastUtils.showShort(R.string.please_pass_now_level);
                    return;
                }
                level++;
                setData(listGame.get(level));
                break;
            case R.id.ivDialogRightBack:
                myRightDialog.dismiss();
                setData(listGame.get(level));
                break;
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
            case R.id.rlGame3OptionA:
                isRight(1, mDataBinding.c, mDataBinding.h, mDataBinding.o.getText().toString());
                break;
            case R.id.rlGame3OptionB:
                isRight(2, mDataBinding.d, mDataBinding.i, mDataBinding.p.getText().toString());
                break;
            case R.id.rlGame3OptionC:
                isRight(3, mDataBinding.e, mDataBinding.j, mDataBinding.q.getText().toString());
                break;
            case R.id.rlGame3OptionD:
                isRight(4, mDataBinding.f, mDataBinding.k, mDataBinding.r.getText().toString());
                break;
        }
    }
}
