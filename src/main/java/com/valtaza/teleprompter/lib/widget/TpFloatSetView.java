/*
 * Builds a bottom-anchored overlay panel with two tabs, one that adjusts font size, text color and
 * scroll speed and one that picks the active taici. createContentView inflates the binding and
 * runs initView, which wires the close button and tab switch and then calls both init methods.
 * Every control reads its starting value from TpSettingManager and writes each change straight
 * back, with no confirm step. The taici list is driven by database LiveData that is observed only
 * between show and hide, and the observer it uses exists only after createContentView has run.
 */
package com.valtaza.teleprompter.lib.widget;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;
import com.valtaza.teleprompter.lib.widget.adapter.ColorAdapter;
import com.valtaza.teleprompter.lib.widget.adapter.SelTaiCiAdapter;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

/**
 * 悬浮窗设置面板：字体大小、文字颜色、滚动速度调节及台词切换，修改后立即保存。
 */
@Keep
public class TpFloatSetView extends BaseFloatView {
    /**
     * Offset subtracted from the stored scroll speed; at 0, the speed bar shows 100 minus the
     * stored speed.
     */
    private static final long MIN_SPEED = 0;

    /**
     * Smallest size the font bar can express: progress 0..50 maps to 10..60 sp.
     */
    private static final int MIN_FONT_SIZE_IN_SP = 10;

    private FloatTpSetViewBinding mDataBinding;
    private SelTaiCiAdapter mTaiCiAdapter;
    /**
     * Assigned in initChangeTaici and attached to the taici LiveData only while the panel is
     * shown.
     */
    private Observer<List<TaiciBean>> mTaiciObserver;

    private void initAdjustSet() {
        int fontSize = TpSettingManager.getInstance().getFontSize();
        // Converts the stored size to bar progress; a stored 6 gives -4, which clamps to 0, so the
        // label shows 10 rather than 6.
        fontSize = fontSize - MIN_FONT_SIZE_IN_SP;
        fontSize = fontSize < 0 ? 0 : fontSize;

        //字体大小调整
        mDataBinding.layoutTpAdjust.tvFontSize.setText(fontSize + MIN_FONT_SIZE_IN_SP + "");
        // With max 50 the bar spans 10..60 sp; SeekBar clamps larger progress, so a stored 70 puts
        // the thumb at the end while the label still reads 70.
        mDataBinding.layoutTpAdjust.sbFontSize.setMax(50);
        mDataBinding.layoutTpAdjust.sbFontSize.setProgress(fontSize);
        mDataBinding.layoutTpAdjust.sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic progress changes are ignored; a user drag to progress 14 shows and
                // saves 24.
                if (!fromUser) {
                    return;
                }

                int fontSize = progress + MIN_FONT_SIZE_IN_SP;
                mDataBinding.layoutTpAdjust.tvFontSize.setText(fontSize + "");
                TpSettingManager.getInstance().setFontSize(fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //文字颜色修改
        String fontColor = TpSettingManager.getInstance().getFontColor();
        // Color.parseColor throws IllegalArgumentException if the stored string cannot be parsed,
        // so a saved color must be in a form such as #RRGGBB.
        mDataBinding.layoutTpAdjust.tvFontColor.setBackgroundColor(Color.parseColor(fontColor));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.layoutTpAdjust.rvColor.setLayoutManager(layoutManager);
        mDataBinding.layoutTpAdjust.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Leaves an 8dp gap to the right of each swatch in the horizontal row.
                outRect.set(0, 0, SizeUtils.dp2px(8), 0);
            }
        });
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped color is previewed on tvFontColor and saved at once.
                String color = colorAdapter.getValidData().get(position);

                mDataBinding.layoutTpAdjust.tvFontColor.setBackgroundColor(Color.parseColor(color));
                TpSettingManager.getInstance().setFontColor(color);
            }
        });
        colorAdapter.setNewInstance(ColorProvider.getColors());
        mDataBinding.layoutTpAdjust.rvColor.setAdapter(colorAdapter);

        //滚动速度调节
        long speed = TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.layoutTpAdjust.sbSpeed.setMax(100);
        // The bar runs opposite to the stored value: a stored speed of 30 shows progress and label
        // 70, and a stored value above 100 gives negative progress, which SeekBar clamps to 0.
        mDataBinding.layoutTpAdjust.tvSpeed.setText(100 - (int) (speed - MIN_SPEED) + "");
        mDataBinding.layoutTpAdjust.sbSpeed.setProgress(100 - (int) (speed - MIN_SPEED));
        mDataBinding.layoutTpAdjust.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the font bar, this also runs on programmatic changes; it saves 100 minus
                // progress, so progress 70 saves 30, the inverse of the mapping above.
                mDataBinding.layoutTpAdjust.tvSpeed.setText(progress + "");
                TpSettingManager.getInstance().setScrollSpeed(100 - progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initChangeTaici() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.layoutTpChgTc.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.layoutTpChgTc.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10dp of space below each taici row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mTaiCiAdapter = new SelTaiCiAdapter();
        mTaiCiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selection is stored on the adapter for convert to read, and the whole list
                // is rebound because the previously marked row must also clear its check mark.
                mTaiCiAdapter.selectedBean = (TaiciBean) adapter.getItem(position);
                mTaiCiAdapter.notifyDataSetChanged();

                TpSettingManager.getInstance().setSelTaiciBean((TaiciBean) adapter.getItem(position));
            }
        });
        mDataBinding.layoutTpChgTc.recyclerView.setAdapter(mTaiCiAdapter);

        // Each new list replaces the adapter data and re-reads the saved selection, so the check
        // mark follows TpSettingManager rather than the adapter's previous choice.
        mTaiciObserver = new Observer<List<TaiciBean>>() {
            @Override
            public void onChanged(List<TaiciBean> list) {
                if (mTaiCiAdapter != null) {
                    mTaiCiAdapter.setNewInstance(list);
                    mTaiCiAdapter.selectedBean = TpSettingManager.getInstance().getSelTaiciBean();
                    mTaiCiAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    private void initView() {
        // Closing goes through hide, which also detaches the taici observer.
        mDataBinding.ivClose.setOnClickListener(v -> closeView(v));

        mDataBinding.rgContainer.setOnCheckedChangeListener((group, checkedId) -> {
            // rbAdjust shows the adjust layout; any other checked id shows the taici list instead.
            if (checkedId == R.id.rbAdjust) {
                mDataBinding.layoutTpAdjust.getRoot().setVisibility(View.VISIBLE);
                mDataBinding.layoutTpChgTc.getRoot().setVisibility(View.GONE);
            } else {
                mDataBinding.layoutTpAdjust.getRoot().setVisibility(View.GONE);
                mDataBinding.layoutTpChgTc.getRoot().setVisibility(View.VISIBLE);
            }
        });

        initAdjustSet();
        // Must run before show, because it creates mTaiciObserver, which show registers.
        initChangeTaici();
    }

    private void closeView(View view) {
        hide();
    }

    @Override
    public void show() {
        super.show();
        // observeForever has no lifecycle owner, so only the matching removal in hide stops
        // updates; if LiveData already holds a list, it delivers that list immediately.
        TaiciDbHelper.getTaiciBeans().observeForever(mTaiciObserver);
    }

    @Override
    public void hide() {
        super.hide();
        // Detaches the same observer instance that show attached.
        TaiciDbHelper.getTaiciBeans().removeObserver(mTaiciObserver);
    }

    @NonNull
    @Override
    public View createContentView() {
        // Inflated without a parent; the window size and placement come from createLayoutParams
        // instead.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.float_tp_set_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps permission on Android O
        // and later.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // The panel never takes key focus, and touches outside it pass through to the windows
        // behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = DensityUtil.getWith(mContext);
        // The panel is 45% of the reported screen height, so a height of 2000 px gives 900 px,
        // spanning the full width at the bottom.
        params.height = (int) (DensityUtil.getHeight(mContext) * 0.45f);
        params.gravity = Gravity.BOTTOM;
        params.format = PixelFormat.TRANSPARENT;
        return params;
    }
}
