package com.valtaza.teleprompter.lib.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

@Keep
public class TpFloatMainView extends BaseFloatView {

    public interface FloatCallback {
        void onClose();
    }

    public FloatTpViewBinding mDataBinding;
    private View mShowFloatView;
    private int mMinWidth, mMinHeight, mMaxWidth, mMaxHeight;

    private boolean isFloatSmallClicked = false;
    private float touchSlop; //touch距离小于touchSlop,则认为没有move
    private float touchX, touchY;

    private TpFloatSetView mFloatSetView;
    private WindowManager.LayoutParams mBigLayoutParams;
    private WindowManager.LayoutParams mSmallLayoutParams;
    private FloatCallback listener;

    private void initView() {
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMaxWidth = DensityUtil.getWith(mContext);
        mMinWidth = (int) (0.40f * mMaxWidth);
        mMaxHeight = (int) (0.8 * DensityUtil.getHeight(mContext));
        mMinHeight = (int) (0.3f * mMaxHeight);
        initMainV();
        initMainH();
        initFloatSmall();
        updateAdjustSetContent();
    }

    private void clickClose() {
        hide();
        if (listener != null) {
            listener.onClose();
        }
    }

    private void clickPlay(boolean isV) {
        if (isV) {
            AutoScrollView scrollView = mDataBinding.layoutTpMainV.scrollView;
            if (!scrollView.scrolling) {
                // 如果已经到达底部，则回到起始位置继续滚动
                if (!scrollView.canScrollVertically(1)) {
                    scrollView.scrollTo(0, 0);
                }
                scrollView.removeCallbacks(scrollView.scrollTask);
                scrollView.postDelayed(scrollView.scrollTask, scrollView.getSpeed());
                scrollView.scrolling = true;
            } else {
                scrollView.removeCallbacks(scrollView.scrollTask);
                scrollView.scrolling = false;
            }
            scrollView.notifyListener();
        } else {
            AutoHScrollView scrollView = mDataBinding.layoutTpMainH.scrollView;
            if (!scrollView.scrolling) {
                // 如果已经到达末尾，则回到起始位置继续滚动
                if (!scrollView.canScrollHorizontally(1)) {
                    scrollView.scrollTo(0, 0);
                }
                scrollView.removeCallbacks(scrollView.scrollTask);
                scrollView.postDelayed(scrollView.scrollTask, scrollView.getSpeed());
                scrollView.scrolling = true;
            } else {
                scrollView.removeCallbacks(scrollView.scrollTask);
                scrollView.scrolling = false;
            }
            scrollView.notifyListener();
        }
    }

    private void clickRotate(boolean isV) {
        if (isV) {
            mDataBinding.layoutTpMainV.getRoot().setVisibility(View.GONE);
            mShowFloatView = mDataBinding.layoutTpMainH.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);
            float curDegree = mDataBinding.layoutTpMainV.getRoot().getRotation();
            mShowFloatView.setRotation(180 - curDegree);
        } else {
            mDataBinding.layoutTpMainH.getRoot().setVisibility(View.GONE);
            mShowFloatView = mDataBinding.layoutTpMainV.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);
            float curDegree = mDataBinding.layoutTpMainH.getRoot().getRotation();
            mShowFloatView.setRotation(curDegree);
        }

        int width = mLayoutParams.width;
        mLayoutParams.width = mLayoutParams.height;
        mLayoutParams.height = width;
        updateViewLayoutParams();
    }

    private void clickSetting() {
        showFloatSetView();
    }

    private void clickHide(boolean isV) {
        mDataBinding.layoutTpMainV.getRoot().setVisibility(View.GONE);
        mDataBinding.layoutTpMainH.getRoot().setVisibility(View.GONE);
        mDataBinding.ivFloatSmall.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = mSmallLayoutParams;
        params.x = DensityUtil.getWith(mContext) - params.width;
        params.y = (DensityUtil.getHeight(mContext) - params.height) / 2;
        mLayoutParams = params;
        updateViewLayoutParams();
    }

    private void clickFloatSmall() {
        mDataBinding.ivFloatSmall.setVisibility(View.GONE);
        mShowFloatView.setVisibility(View.VISIBLE);
        mLayoutParams = mBigLayoutParams;
        updateViewLayoutParams();
    }

    private void handleTransferTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchX;
                float deltaY = event.getRawY() - touchY;
                mLayoutParams.x += deltaX;
                touchX = event.getRawX();
                mLayoutParams.y += deltaY;
                touchY = event.getRawY();
                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                saveFloatSizePos();
                break;
            default:
                break;
        }
    }

    private void handleScaleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchX;
                float deltaY = event.getRawY() - touchY;
                touchX = event.getRawX();
                touchY = event.getRawY();
                mLayoutParams.width += deltaX;
                mLayoutParams.height += deltaY;
                if (mLayoutParams.width < mMinWidth) {
                    mLayoutParams.width = mMinWidth;
                } else if (mLayoutParams.width > mMaxWidth) {
                    mLayoutParams.width = mMaxWidth;
                }

                if (mLayoutParams.height < mMinHeight) {
                    mLayoutParams.height = mMinHeight;
                } else if (mLayoutParams.height > mMaxHeight) {
                    mLayoutParams.height = mMaxHeight;
                }
                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                saveFloatSizePos();
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMainV() {
        mDataBinding.layoutTpMainV.ivClose.setOnClickListener(v -> clickClose());
        mDataBinding.layoutTpMainV.ivRotate.setOnClickListener(v -> clickRotate(true));
        mDataBinding.layoutTpMainV.ivSetting.setOnClickListener(v -> clickSetting());
        mDataBinding.layoutTpMainV.ivHide.setOnClickListener(v -> clickHide(true));
        mDataBinding.layoutTpMainV.ivPlay.setOnClickListener(v -> clickPlay(true));
        mDataBinding.layoutTpMainV.ivMove.setOnTouchListener((v, event) -> {
            handleTransferTouch(event);
            return true;
        });
        mDataBinding.layoutTpMainV.ivScale.setOnTouchListener((v, event) -> {
            handleScaleTouch(event);
            return true;
        });
        mDataBinding.layoutTpMainV.scrollView.setListener(isScrolling ->
                mDataBinding.layoutTpMainV.ivPlay.setImageResource(isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play));
        mShowFloatView = mDataBinding.layoutTpMainV.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMainH() {
        mDataBinding.layoutTpMainH.ivClose.setOnClickListener(v -> clickClose());
        mDataBinding.layoutTpMainH.ivRotate.setOnClickListener(v -> clickRotate(false));
        mDataBinding.layoutTpMainH.ivSetting.setOnClickListener(v -> clickSetting());
        mDataBinding.layoutTpMainH.ivHide.setOnClickListener(v -> clickHide(false));
        mDataBinding.layoutTpMainH.ivPlay.setOnClickListener(v -> clickPlay(false));
        mDataBinding.layoutTpMainH.ivMove.setOnTouchListener((v, event) -> {
            handleTransferTouch(event);
            return true;
        });
        mDataBinding.layoutTpMainH.ivScale.setOnTouchListener((v, event) -> {
            handleScaleTouch(event);
            return true;
        });
        mDataBinding.layoutTpMainH.scrollView.setListener(isScrolling ->
                mDataBinding.layoutTpMainH.ivPlay.setImageResource(isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFloatSmall() {
        mDataBinding.ivFloatSmall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleSmallTouch(event);
            }
        });
    }

    private Runnable taskLongPress = new Runnable() {
        @Override
        public void run() {
            isFloatSmallClicked = false;
        }
    };

    private boolean handleSmallTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                isFloatSmallClicked = true;
                mDataBinding.ivFloatSmall.removeCallbacks(taskLongPress);
                mDataBinding.ivFloatSmall.postDelayed(taskLongPress, 500);
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchX;
                float deltaY = event.getRawY() - touchY;
                if (isTouchSlop(deltaX) || isTouchSlop(deltaY)) {
                    isFloatSmallClicked = false;
                }
                WindowManager.LayoutParams params = mLayoutParams;
                params.x += deltaX;
                touchX = event.getRawX();
                params.y += deltaY;
                touchY = event.getRawY();
                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                mDataBinding.ivFloatSmall.removeCallbacks(taskLongPress);
                if (isFloatSmallClicked) {
                    clickFloatSmall();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isTouchSlop(float distance) {
        return Math.abs(distance) >= touchSlop;
    }

    private void saveFloatSizePos() {
        FloatSizePos floatSizePos = new FloatSizePos();
        if (mDataBinding.layoutTpMainH.getRoot().getVisibility() == View.VISIBLE) {
            floatSizePos.width = mLayoutParams.height;
            floatSizePos.height = mLayoutParams.width;
        } else {
            floatSizePos.width = mLayoutParams.width;
            floatSizePos.height = mLayoutParams.height;
        }
        floatSizePos.x = mLayoutParams.x;
        floatSizePos.y = mLayoutParams.y;
        TpSettingManager.getInstance().setSizePos(floatSizePos);
    }

    private void updateAdjustSetContent() {
        int fontSize = TpSettingManager.getInstance().getFontSize();
        mDataBinding.layoutTpMainV.tvContent.setTextSize(fontSize);
        mDataBinding.layoutTpMainH.tvContent.setTextSize(fontSize);

        String fontColor = TpSettingManager.getInstance().getFontColor();
        mDataBinding.layoutTpMainV.tvContent.setTextColor(Color.parseColor(fontColor));
        mDataBinding.layoutTpMainH.tvContent.setTextColor(Color.parseColor(fontColor));

        int scrollSpeed = TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.layoutTpMainV.scrollView.setSpeed(scrollSpeed);
        mDataBinding.layoutTpMainH.scrollView.setSpeed(scrollSpeed);

        TaiciBean taiciBean = TpSettingManager.getInstance().getSelTaiciBean();
        if (taiciBean != null) {
            mDataBinding.layoutTpMainV.tvContent.setText(taiciBean.getContent());
            mDataBinding.layoutTpMainH.tvContent.setText(taiciBean.getContent());
        }
    }

    private void showFloatSetView() {
        if (mFloatSetView == null) {
            mFloatSetView = new TpFloatSetView();
        }
        mFloatSetView.show();
    }

    private void hideFloatSetView() {
        if (mFloatSetView != null) {
            mFloatSetView.hide();
        }
    }

    @NonNull
    @Override
    public View createContentView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.float_tp_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        FloatSizePos sizePos = TpSettingManager.getInstance().getSizePos();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.format = PixelFormat.TRANSPARENT;
        if (sizePos != null && !sizePos.isEmpty()) {
            params.width = sizePos.width;
            params.height = sizePos.height;
            params.x = sizePos.x;
            params.y = sizePos.y;
        } else {
            params.width = (int) (0.8f * mMaxWidth);
            params.height = (int) (0.6f * mMaxHeight);
        }
        mBigLayoutParams = params;

        mSmallLayoutParams = new WindowManager.LayoutParams();
        mSmallLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mSmallLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mSmallLayoutParams.width = mSmallLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.tp_float_small_size);
        mSmallLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mSmallLayoutParams.format = PixelFormat.TRANSPARENT;
        mSmallLayoutParams.x = DensityUtil.getWith(mContext) - mSmallLayoutParams.width;
        mSmallLayoutParams.y = (DensityUtil.getHeight(mContext) - mSmallLayoutParams.height) / 2;

        return mBigLayoutParams;
    }

    public void setListener(FloatCallback listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        TpSettingManager.getInstance().setListener(new TpSettingManager.SettingListener() {
        });
    }

    @Override
    public void hide() {
        super.hide();
        hideFloatSetView();
        TpSettingManager.getInstance().setListener(null);
    }
}
