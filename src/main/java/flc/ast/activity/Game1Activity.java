/*
 * Runs a four-character title guessing level. initData keeps only the TV entries whose name is
 * exactly four characters, and getData loads the entry at the static index level: its image, the
 * answer split into four characters, and 15 generated options in a five-column grid. Tapping
 * options fills the answer slots left to right, tracked by nowPos; filling the fourth slot calls
 * isRight, which either unlocks the next level under "Level_Game1" and shows the result dialog, or
 * flashes a wrong mark and clears the slots after one second. The tip button fills or corrects
 * slots with the right characters. Moving between levels is gated by that same stored unlock
 * count.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.GtOptionGenerator;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;

import flc.ast.BaseAc;
import flc.ast.adapter.SelTextAdapter;
import flc.ast.bean.MyTextBean;
import flc.ast.databinding.ActivityGame1Binding;

import java.util.ArrayList;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class Game1Activity extends BaseAc<ActivityGame1Binding> {

    /**
     * Static, so it keeps its value across instances of this activity. It must be a valid index
     * into listAll (0 to size-1) before getData runs, since getData reads listAll.get(level).
     */
    public static int level;

    /**
     * Holds the four-character entries in provider order; an index into this list is a level
     * number.
     */
    private List<TvActorBean> listAll = new ArrayList<>();

    private SelTextAdapter textAdapter;

    private Dialog myRightDialog;
    private TextView dialogText;
    /**
     * rightAnswer holds the whole answer, and rightText1 to rightText4 hold its characters, which
     * the tip button places into the matching slots.
     */
    private String rightAnswer = "";
    private String rightText1 = "";
    private String rightText2 = "";
    private String rightText3 = "";
    private String rightText4 = "";

    /**
     * Backs the option grid; each bean's selected flag marks an option already placed in a slot,
     * so it can't be tapped again.
     */
    private List<MyTextBean> listShow = new ArrayList<>();
    /**
     * Index (0 to 3) of the next slot to fill. It stays at 3 once the last slot is filled and is
     * reset to 0 when a level loads or a wrong answer clears.
     */
    private int nowPos = 0;
    /**
     * True while an answer is being checked, and for the one-second wrong-answer delay; option
     * taps are ignored while it is set.
     */
    private boolean isRight = false;

    @Override
    public int onCreate() {
        return R.layout.activity_game1;
    }

    @Override
    public void initView() {
        mDataBinding.ivGame1Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvGame1Last.setOnClickListener(this);
        mDataBinding.tvGame1Next.setOnClickListener(this);
        mDataBinding.ivGame1Tip.setOnClickListener(this);
        // Five columns, so the 15 options form three rows.
        mDataBinding.rvGame1Text.setLayoutManager(new GridLayoutManager(mContext, 5));
        textAdapter = new SelTextAdapter();
        mDataBinding.rvGame1Text.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);
        rightDialog();
    }

    @Override
    public void initData() {
        listAll.clear();
        for (TvActorBean tvBean : GtDataProvider.getTvData()) {//4 length
            if(tvBean.name.length() == 4){
                listAll.add(tvBean);
            }
        }
        getData();
    }

    private void getData() {
        // Both the image and the options come from the same entry, so they always describe the
        // same answer.
        String rightText = listAll.get(level).name;
        List<String> otherText = GtOptionGenerator.generateOptions(GuessType.TV, listAll.get(level), 15);
        mDataBinding.ivGame1Img.setImageBitmap(GtDataProvider.getGuessImgBitmap(listAll.get(level).imgName));
        rightAnswer = rightText;
        // For a four-character name this gives four one-character strings; a shorter name would
        // make split[3] throw, which the length filter in initData prevents.
        String[] split = rightText.split("");
        rightText1 = split[0];
        rightText2 = split[1];
        rightText3 = split[2];
        rightText4 = split[3];
        listShow.clear();
        for (String s : otherText){
            listShow.add(new MyTextBean(s,false));
        }
        textAdapter.setList(listShow);
        // Shows level as 1-based, so index 0 displays as level 1.
        mDataBinding.tvGame1Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        // Resets the slot cursor and highlights slot 1 (an_wz) while the others use an_wz1, the
        // same pattern tipAnswer and the item handler move forward.
        nowPos = 0;
        mDataBinding.tvGame1Answer1.setText("");
        mDataBinding.tvGame1Answer2.setText("");
        mDataBinding.tvGame1Answer3.setText("");
        mDataBinding.tvGame1Answer4.setText("");
        mDataBinding.tvGame1Answer1.setBackgroundResource(R.drawable.an_wz);
        mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz1);
        mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz1);
        mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz1);
    }

    private void isRight(){
        isRight = true;
        // The selection is the four slot texts joined in order and compared as a whole string with
        // the answer.
        String selAnswer = mDataBinding.tvGame1Answer1.getText().toString() +
                mDataBinding.tvGame1Answer2.getText().toString() +
                mDataBinding.tvGame1Answer3.getText().toString() +
                mDataBinding.tvGame1Answer4.getText().toString();
        if(rightAnswer.equals(selAnswer)){
            // Unlocking is skipped on the last level, and it only happens when level is the
            // highest unlocked one. Example: stored value 3 and level 2 stores 4, while replaying
            // level 0 leaves it at 3.
            if(level < listAll.size() - 1){//主界面打开的关卡，标识已经通过
                int openGame1Level = SPUtil.getInt(mContext, "Level_Game1", 1);
                if(level == openGame1Level - 1){
                    SPUtil.putInt(mContext,"Level_Game1",openGame1Level + 1);//不是最后一关才执行+1
                }
            }
            // Cleared before the dialog shows, so the slots accept input again if the dialog is
            // cancelled.
            isRight = false;
            dialogText.setText(getString(R.string.answer_text_left) + rightAnswer + "》");
            myRightDialog.show();
        }else {
            mDataBinding.ivGame1Wrong.setVisibility(View.VISIBLE);
            // After one second, the wrong mark hides, the slots and cursor reset as in getData,
            // and every option is deselected so it can be picked again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.ivGame1Wrong.setVisibility(View.INVISIBLE);
                    isRight = false;
                    nowPos = 0;
                    mDataBinding.tvGame1Answer1.setText("");
                    mDataBinding.tvGame1Answer2.setText("");
                    mDataBinding.tvGame1Answer3.setText("");
                    mDataBinding.tvGame1Answer4.setText("");
                    mDataBinding.tvGame1Answer1.setBackgroundResource(R.drawable.an_wz);
                    mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz1);
                    mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz1);
                    mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz1);
                    for (MyTextBean textBean : textAdapter.getValidData()){
                        textBean.selected = false;
                    }
                    textAdapter.notifyDataSetChanged();
                }
            },1000);
        }
    }

    //是否是正确答案的对话框
    private void rightDialog() {
        // Builds the result dialog once and keeps it for reuse. It must exist before isRight runs,
        // because isRight writes to dialogText and shows myRightDialog.
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(view);
        myRightDialog.setCancelable(true);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080 px wide screen gives a dialog 864 px wide.
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(lp);
        ImageView ivDialogRightBack = view.findViewById(R.id.ivDialogRightBack);
        ImageView ivDialogRightNext = view.findViewById(R.id.ivDialogRightNext);
        dialogText = view.findViewById(R.id.tvDialogRightText);
        // Both dialog buttons go to this activity's onClickCallback, which handles them by their
        // view ids.
        ivDialogRightBack.setOnClickListener(this);
        ivDialogRightNext.setOnClickListener(this);
    }

    private void setPosition(String lastText,String nowText){//移入找到不是空的再移入，移出当前位置找到且设为空
        // Frees the first option whose text equals the replaced slot text, then marks the first
        // option equal to the new text as used. With duplicate option texts, only the first match
        // changes, and if nothing matches that step does nothing.
        for(MyTextBean textBean : textAdapter.getValidData()){
            if(textBean.getText().equals(lastText)){
                textBean.selected = false;
                break;
            }
        }
        for(MyTextBean textBean : textAdapter.getValidData()){
            if(textBean.getText().equals(nowText)){
                textBean.selected = true;
                break;
            }
        }
        textAdapter.notifyDataSetChanged();
    }

    private void tipAnswer(){
        String text1 = mDataBinding.tvGame1Answer1.getText().toString();
        String text2 = mDataBinding.tvGame1Answer2.getText().toString();
        String text3 = mDataBinding.tvGame1Answer3.getText().toString();
        String text4 = mDataBinding.tvGame1Answer4.getText().toString();
        // nowPos is the first empty slot. Each tap first corrects the earliest wrong slot before
        // it and stops there, so one tap makes one change. Example: nowPos 2, slot 1 right, slot 2
        // wrong, and the tap fixes slot 2 while nowPos stays 2; the next tap fills slot 3 and
        // moves to 3.
        switch (nowPos){
            case 0:
                nowPos += 1;
                mDataBinding.tvGame1Answer1.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer1.setText(rightText1);
                setPosition(text1,rightText1);
                break;
            case 1:
                if(!text1.equals(rightText1)){
                    mDataBinding.tvGame1Answer1.setText(rightText1);
                    setPosition(text1,rightText1);
                    break;
                }
                nowPos += 1;
                mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer2.setText(rightText2);
                setPosition(text2,rightText2);
                break;
            case 2:
                if(!text1.equals(rightText1)){
                    mDataBinding.tvGame1Answer1.setText(rightText1);
                    setPosition(text1,rightText1);
                    break;
                }
                if(!text2.equals(rightText2)){
                    mDataBinding.tvGame1Answer2.setText(rightText2);
                    setPosition(text2,rightText2);
                    break;
                }
                nowPos += 1;
                mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer3.setText(rightText3);
                setPosition(text3,rightText3);
                break;
            case 3:
                if(!text1.equals(rightText1)){
                    mDataBinding.tvGame1Answer1.setText(rightText1);
                    setPosition(text1,rightText1);
                    break;
                }
                if(!text2.equals(rightText2)){
                    mDataBinding.tvGame1Answer2.setText(rightText2);
                    setPosition(text2,rightText2);
                    break;
                }
                if(!text3.equals(rightText3)){
                    mDataBinding.tvGame1Answer3.setText(rightText3);
                    setPosition(text3,rightText3);
                    break;
                }
                // In the last slot, nowPos is not advanced; filling it always triggers the answer
                // check.
                mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer4.setText(rightText4);
                setPosition(text4,rightText4);
                isRight();
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case  R.id.ivGame1Tip:
                tipAnswer();
                break;
            case  R.id.tvGame1Last:
                if(level == 0){//当前是第一关
                    ToastUtils.showShort(R.string.it_is_already_the_first_level);
                    return;
                }
                // Going back needs no unlock check, because any lower level was already reached.
                level -= 1;
                getData();
                break;
            case  R.id.tvGame1Next:
                if(level == listAll.size() - 1){//当前是最后一关
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    return;
                }
                // The stored count is how many levels are open, so the highest playable index is
                // openLevel - 1. Example: with the default of 1, level 0 can't move forward until
                // it is solved.
                int openLevel = SPUtil.getInt(mContext, "Level_Game1", 1);
                if(level == openLevel - 1){//后一关没有开放
                    ToastUtils.showShort(R.string.please_pass_now_level);
                    return;
                }
                level += 1;
                getData();
                break;
            case R.id.ivDialogRightBack:
                myRightDialog.dismiss();
                // Reloads the same level, which clears the filled slots and selections.
                getData();
                break;
            case R.id.ivDialogRightNext:
                myRightDialog.dismiss();
                if(level == listAll.size() - 1){//当前是最后一关
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    // On the last level there is no next one, so the current level is reloaded
                    // instead.
                    getData();
                    return;
                }
                level += 1;
                getData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores options already placed in a slot and taps made while an answer is being checked,
        // so no option fills two slots.
        if(textAdapter.getItem(position).selected || isRight) return;
        if (FastClickUtil.isFastClick()) return;
        // The option is marked as used first, and then its text goes into the slot at nowPos. The
        // current-slot highlight moves one slot right, except on the fourth slot, which goes
        // straight to the answer check.
        textAdapter.getItem(position).selected = true;
        textAdapter.notifyItemChanged(position);
        switch (nowPos) {
            case 0:
                nowPos += 1;
                mDataBinding.tvGame1Answer1.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer1.setText(textAdapter.getItem(position).getText());
                break;
            case 1:
                nowPos += 1;
                mDataBinding.tvGame1Answer2.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer2.setText(textAdapter.getItem(position).getText());
                break;
            case 2:
                nowPos += 1;
                mDataBinding.tvGame1Answer3.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz);
                mDataBinding.tvGame1Answer3.setText(textAdapter.getItem(position).getText());
                break;
            case 3:
                mDataBinding.tvGame1Answer4.setBackgroundResource(R.drawable.an_wz1);
                mDataBinding.tvGame1Answer4.setText(textAdapter.getItem(position).getText());
                isRight();
                break;
        }
    }
}
