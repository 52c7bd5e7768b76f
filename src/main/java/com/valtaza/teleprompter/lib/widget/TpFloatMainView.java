/*
 * Floating teleprompter overlay whose single window shows either a vertical or a horizontal script
 * layout, or a small icon while hidden. Window geometry lives in mLayoutParams, which is switched
 * between mBigLayoutParams and mSmallLayoutParams. The drag and resize handles change it, push it
 * with updateViewLayoutParams and save it through TpSettingManager on release. Text size, color,
 * scroll speed and script text are read from TpSettingManager at creation and then arrive through
 * a listener that show registers and hide removes. Both layouts are always updated together, and
 * play toggles the auto-scroll loop of the layout that was pressed.
 */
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

    /**
     * Lets the owner react when the user closes the overlay from either layout.
     */
    public interface FloatCallback {
        void onClose();
    }

    public FloatTpViewBinding mDataBinding;
    /**
     * Main layout last chosen by rotation, vertical at first. clickFloatSmall brings this one back
     * when the icon is tapped.
     */
    private View mShowFloatView;
    /**
     * Resize limits in pixels, set in initView from the screen size. They are used by
     * handleScaleTouch and by the default window size.
     */
    private int mMinWidth, mMinHeight, mMaxWidth, mMaxHeight;

    /**
     * True from a press on the icon until a move step reaches touchSlop or 500 ms pass. Release
     * expands the window only while it is still true.
     */
    private boolean isFloatSmallClicked = false;
    private float touchSlop; //touch距离小于touchSlop,则认为没有move
    /**
     * Last raw screen position seen by whichever touch handler is active. It is reset on every
     * down and move event, so each delta is the step since the previous event.
     */
    private float touchX, touchY;

    /**
     * Created on the first settings click and hidden together with this view.
     */
    private TpFloatSetView mFloatSetView;
    /**
     * Full-window geometry, the same object createLayoutParams returns. It is kept so it can be
     * restored after hiding.
     */
    private WindowManager.LayoutParams mBigLayoutParams;
    /**
     * Square icon geometry, placed back at the right edge each time the view is hidden.
     */
    private WindowManager.LayoutParams mSmallLayoutParams;
    private FloatCallback listener;

    /**
     * Example limits for a 1080 x 2400 screen: width 432 to 1080, height 576 to 1920 (576 is 30%
     * of the 80% cap). Settings are applied after both layouts are wired.
     */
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

    /**
     * hide also hides the settings panel and detaches the settings listener; the owner is told
     * afterwards.
     */
    private void clickClose() {
        hide();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Toggles auto-scroll. Starting at the end rewinds to the start so the script plays again.
     * Removing pending runs before posting keeps a single loop alive; otherwise each press would
     * add another loop and double the pace. scrolling is set here rather than by the task, so
     * notifyListener can switch the play icon at once.
     */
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

    /**
     * Switches to the other layout and swaps the window's width and height, e.g. 864 x 1152
     * becomes 1152 x 864. Rotation trace from 0 on both: the first switch sets horizontal to 180 -
     * 0 = 180, switching back copies 180 to vertical, and the next switch sets horizontal to 0.
     */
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

    /**
     * Hides both layouts, shows the icon and makes the small params current, while the full
     * geometry stays in mBigLayoutParams. The icon is reset every time, so a 150 px icon on a 1080
     * x 2400 screen goes to x 930, y 1125 even if it was dragged elsewhere before.
     */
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

    /**
     * Restores the layout named by mShowFloatView and the kept full geometry, so the size and
     * position from before hiding return.
     */
    private void clickFloatSmall() {
        mDataBinding.ivFloatSmall.setVisibility(View.GONE);
        mShowFloatView.setVisibility(View.VISIBLE);
        mLayoutParams = mBigLayoutParams;
        updateViewLayoutParams();
    }

    /**
     * Moves the window by the finger's step since the last event. Adding a float delta to the int
     * coordinates drops each step's fraction. The position is saved only on release.
     */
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

    /**
     * Grows or shrinks the window by each step, then clamps width to mMinWidth..mMaxWidth and
     * height to mMinHeight..mMaxHeight. On a 1080-wide screen a width of 1200 becomes 1080 and a
     * width of 300 becomes 432. The clamp works on the window's own width and height, whichever
     * layout is shown.
     */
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

    /**
     * Wires the vertical layout's buttons, drag and resize handles and scroll listener, each built
     * with this view and an index. It also makes this layout the one shown first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMainV() {
        mDataBinding.layoutTpMainV.ivClose.setOnClickListener(new MainViewButtonClickListener(this, 0));
        mDataBinding.layoutTpMainV.ivRotate.setOnClickListener(new MainViewClickListener(this, 0));
        mDataBinding.layoutTpMainV.ivSetting.setOnClickListener(new MainViewButtonClickListener(this, 1));
        mDataBinding.layoutTpMainV.ivHide.setOnClickListener(new MainViewClickListener(this, 1));
        mDataBinding.layoutTpMainV.ivPlay.setOnClickListener(new MainViewButtonClickListener(this, 2));
        mDataBinding.layoutTpMainV.ivTransfer.setOnTouchListener(new MainViewDragTouchListener(this, 0));
        mDataBinding.layoutTpMainV.ivScale.setOnTouchListener(new MainViewTouchListener(this, 0));
        mDataBinding.layoutTpMainV.scrollView.setListener(new MainViewAutoScrollListener(this, 0));
        mShowFloatView = mDataBinding.layoutTpMainV.getRoot();
    }

    /**
     * Same wiring for the horizontal layout with its own indices. mShowFloatView stays on the
     * vertical layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMainH() {
        mDataBinding.layoutTpMainH.ivClose.setOnClickListener(new MainViewButtonClickListener(this, 3));
        mDataBinding.layoutTpMainH.ivRotate.setOnClickListener(new MainViewClickListener(this, 2));
        mDataBinding.layoutTpMainH.ivSetting.setOnClickListener(new MainViewButtonClickListener(this, 4));
        mDataBinding.layoutTpMainH.ivHide.setOnClickListener(new MainViewClickListener(this, 3));
        mDataBinding.layoutTpMainH.ivPlay.setOnClickListener(new MainViewButtonClickListener(this, 5));
        mDataBinding.layoutTpMainH.ivTransfer.setOnTouchListener(new MainViewDragTouchListener(this, 1));
        mDataBinding.layoutTpMainH.ivScale.setOnTouchListener(new MainViewTouchListener(this, 1));
        mDataBinding.layoutTpMainH.scrollView.setListener(new MainViewAutoScrollListener(this, 1));
    }

    /**
     * The static bridges below take the view explicitly and forward to its private handlers.
     * Vertical ones pass true as isV, horizontal ones pass false.
     */
    static void closeVerticalClick(TpFloatMainView mainView, View view) {
        mainView.clickClose();
    }

    static void rotateVerticalClick(TpFloatMainView mainView, View view) {
        mainView.clickRotate(true);
    }

    static void settingVerticalClick(TpFloatMainView mainView, View view) {
        mainView.clickSetting();
    }

    static void hideVerticalClick(TpFloatMainView mainView, View view) {
        mainView.clickHide(true);
    }

    static void playVerticalClick(TpFloatMainView mainView, View view) {
        mainView.clickPlay(true);
    }

    /**
     * Returning true consumes the touch so the later move and up events keep reaching this handle.
     */
    static boolean handleVerticalTransferTouch(TpFloatMainView mainView, View view, MotionEvent event) {
        mainView.handleTransferTouch(event);
        return true;
    }

    static boolean handleVerticalScaleTouch(TpFloatMainView mainView, View view, MotionEvent event) {
        mainView.handleScaleTouch(event);
        return true;
    }

    /**
     * Shows pause while scrolling and play otherwise.
     */
    static void verticalScrollStateChanged(TpFloatMainView mainView, boolean isScrolling) {
        mainView.mDataBinding.layoutTpMainV.ivPlay.setImageResource(isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play);
    }

    static void closeHorizontalClick(TpFloatMainView mainView, View view) {
        mainView.clickClose();
    }

    static void rotateHorizontalClick(TpFloatMainView mainView, View view) {
        mainView.clickRotate(false);
    }

    static void settingHorizontalClick(TpFloatMainView mainView, View view) {
        mainView.clickSetting();
    }

    static void hideHorizontalClick(TpFloatMainView mainView, View view) {
        mainView.clickHide(false);
    }

    static void playHorizontalClick(TpFloatMainView mainView, View view) {
        mainView.clickPlay(false);
    }

    static boolean handleHorizontalTransferTouch(TpFloatMainView mainView, View view, MotionEvent event) {
        mainView.handleTransferTouch(event);
        return true;
    }

    static boolean handleHorizontalScaleTouch(TpFloatMainView mainView, View view, MotionEvent event) {
        mainView.handleScaleTouch(event);
        return true;
    }

    /**
     * Horizontal twin of the icon switch above.
     */
    static void horizontalScrollStateChanged(TpFloatMainView mainView, boolean isScrolling) {
        mainView.mDataBinding.layoutTpMainH.ivPlay.setImageResource(isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play);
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

    /**
     * Runs 500 ms after a press and clears the tap flag, so holding and then releasing does not
     * expand.
     */
    private Runnable taskLongPress = new Runnable() {
        @Override
        public void run() {
            isFloatSmallClicked = false;
        }
    };

    /**
     * Tells a tap from a drag or a hold. Down arms the flag and restarts the timer. Each move
     * drags the icon and clears the flag if that single step reaches touchSlop on either axis. Up
     * cancels the timer and expands only if the flag survived. Icon moves are never saved.
     */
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

    /**
     * A step equal to touchSlop already counts as movement, and the sign is ignored.
     */
    private boolean isTouchSlop(float distance) {
        return Math.abs(distance) >= touchSlop;
    }

    /**
     * Saves the size in vertical terms: while the horizontal layout is visible, width and height
     * are swapped back, so a 1152 x 864 window is stored as 864 x 1152. Coordinates are stored
     * unchanged.
     */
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

    /**
     * Applies the current settings to both layouts so either one can be shown without a refresh.
     * The one-argument setTextSize uses sp units, and Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse. With no script selected, the existing
     * text stays.
     */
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

    /**
     * Reuses one settings panel across clicks.
     */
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

    /**
     * Inflates the layout and runs initView before returning the root, so the bindings, limits and
     * listeners are ready for the other methods.
     */
    @NonNull
    @Override
    public View createContentView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.float_tp_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    /**
     * Builds both geometries. The full one is a non-focusable overlay that lets touches outside it
     * pass through, and it is anchored top-centre so x is an offset from the middle. It takes the
     * saved size and position when present; otherwise it uses 80% of mMaxWidth by 60% of
     * mMaxHeight (864 x 1152 on 1080 x 2400), which needs initView to have set those limits. The
     * small one is anchored top-left at the right edge, vertically centred.
     */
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

    /**
     * Registers for setting changes after showing, so size, color, speed and script changes reach
     * both layouts while visible.
     */
    @Override
    public void show() {
        super.show();
        TpSettingManager.getInstance().setListener(new TpSettingManager.SettingListener() {
            @Override
            public void onFontSizeChanged(int fontSize) {
                mDataBinding.layoutTpMainV.tvContent.setTextSize(fontSize);
                mDataBinding.layoutTpMainH.tvContent.setTextSize(fontSize);
            }

            @Override
            public void onFontColorChanged(String fontColor) {
                mDataBinding.layoutTpMainV.tvContent.setTextColor(Color.parseColor(fontColor));
                mDataBinding.layoutTpMainH.tvContent.setTextColor(Color.parseColor(fontColor));
            }

            @Override
            public void onScrollSpeedChanged(int scrollSpeed) {
                mDataBinding.layoutTpMainV.scrollView.setSpeed(scrollSpeed);
                mDataBinding.layoutTpMainH.scrollView.setSpeed(scrollSpeed);
            }

            @Override
            public void onSelTaiciChanged(TaiciBean taiciBean) {
                mDataBinding.layoutTpMainV.tvContent.setText(taiciBean.getContent());
                mDataBinding.layoutTpMainH.tvContent.setText(taiciBean.getContent());
            }
        });
    }

    /**
     * Also hides the settings panel and passes null to setListener, detaching this view's
     * callbacks.
     */
    @Override
    public void hide() {
        super.hide();
        hideFloatSetView();
        TpSettingManager.getInstance().setListener(null);
    }
}
