/*
 * Lets the user type teleprompter lines, save them through TaiciDbHelper, and start TpFloatService
 * to display them. initView keeps a live character-count tip under the editor and routes the
 * clear, record, save and instant-shot views to onClickCallback. initData observes the stored
 * lines and caches the latest list in mTaiciBeanList. The instant-shot path reads only that cache,
 * so it sees whatever the observer last delivered. Starting the service goes through
 * getDialogPermission, which needs overlay permission on API 23 and later. startFloatService then
 * picks the first cached line through TpSettingManager.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.teleprompter.lib.TpFloatService;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.activity.MyLinesActivity;
import flc.ast.databinding.FragmentTeleprompterBinding;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;

public class TeleprompterFragment extends BaseNoModelFragment<FragmentTeleprompterBinding> {

    /**
     * Latest list delivered by the observer in initData. It is null until the first delivery, and
     * startFloatService treats null the same as an empty list.
     */
    private List<TaiciBean> mTaiciBeanList;

    @Override
    public int onCreate() {
        return R.layout.fragment_teleprompter;
    }

    @Override
    public void initView() {
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip is formatted with the length, len / 60 and len % 60. For example, 130
                // characters gives 130, 2 and 10.
                int len = s.toString().length();
                mDataBinding.tvTeleprompterTip.setText(getString(R.string.teleprompter_tip, len, len / 60, len % 60));
            }
        });
        mDataBinding.tvClearLines.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.tvSaveLines.setOnClickListener(this);
        mDataBinding.tvInstantShot.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The observer is tied to this fragment's lifecycle. Each delivered list replaces the
        // cache rather than being merged into it.
        TaiciDbHelper.getTaiciBeans().observe(this, new Observer<List<TaiciBean>>() {
            @Override
            public void onChanged(List<TaiciBean> taiciBeans) {
                mTaiciBeanList = taiciBeans;
            }
        });
        // Shows the zero state before any typing, matching what the clear action resets to.
        mDataBinding.tvTeleprompterTip.setText(getString(R.string.teleprompter_tip, 0, 0, 0));
    }

    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivRecord:
                startActivity(MyLinesActivity.class);
                break;
            case R.id.tvClearLines:
                // Clearing the editor also fires afterTextChanged with length 0.
                mDataBinding.etContent.setText("");
                mDataBinding.tvTeleprompterTip.setText(getString(R.string.teleprompter_tip, 0, 0, 0));
                break;
            case R.id.tvInstantShot:
                getDialogPermission();
                break;
            case R.id.tvSaveLines:
                saveLines();
                break;
        }
    }

    private void saveLines() {
        // Empty text is rejected with a toast. Otherwise the whole text is stored as both title
        // and content, stamped with the current time in milliseconds.
        String str = mDataBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort(R.string.please_input_content);
        } else {
            TaiciBean taiciBean = new TaiciBean();
            taiciBean.setCreateTime(System.currentTimeMillis());
            taiciBean.setTitle(str);
            taiciBean.setContent(str);
            TaiciDbHelper.insert(taiciBean);
            ToastUtils.showShort(getString(R.string.save_success));
        }
    }

    private void getDialogPermission() {
        // Overlay drawing needs a runtime grant only from API 23, so older devices start the
        // service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    startFloatService();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission);
                }
            };
            if (PermissionUtils.isGrantedDrawOverlays()) {
                callback.onGranted();
            } else {
                // Keep the callback and ask for the permission through a transparent activity
                PermissionUtils.requestDrawOverlays(callback);
            }
        } else {
            startFloatService();
        }
    }

    private void startFloatService() {
        // A null cache and an empty cache both show the add-lines toast. Otherwise the list's
        // element at index 0 is handed to TpSettingManager before the service starts, so the
        // service is started only when there is something to show.
        if (mTaiciBeanList == null || mTaiciBeanList.size() == 0) {
            ToastUtils.showShort(getString(R.string.please_add_lines));
        } else {
            TpSettingManager.getInstance().setSelTaiciBean(mTaiciBeanList.get(0));
            mContext.startService(new Intent(mContext, TpFloatService.class));
        }
    }
}
