/*
 * Lists the user's saved teleprompter lines, lets the user add a line through a bottom dialog, and
 * lets the user delete or select an existing line. initView builds the RecyclerView, the adapter
 * and its click listener; initData then subscribes to the database's LiveData list, and every
 * emission replaces the adapter's items or switches to the empty text. Clicks from the add button
 * and from both dialog buttons all arrive in onClickCallback. Inserting and deleting only write to
 * the database; the adapter is changed only by the observer.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.LinesAdapter;
import flc.ast.databinding.ActivityMyLinesBinding;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;

public class MyLinesActivity extends BaseAc<ActivityMyLinesBinding> {

    /**
     * Built again on every add click by addDialog; the cancel button and a successful save both
     * dismiss it.
     */
    private Dialog myAddDialog;
    /**
     * Last list delivered by the observer; it may be null or empty.
     */
    private List<TaiciBean> mTaiciBeanList;

    private LinesAdapter linesAdapter;

    /**
     * The dialog sits at the bottom, spans the full screen width and is 50 px shorter than the
     * screen, e.g. 1080x2290 on a 1080x2340 display. Both buttons use the activity as listener, so
     * their taps are handled in onClickCallback.
     */
    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(view);

        myAddDialog.setCancelable(true);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 1.0);
        params.height = displayMetrics.heightPixels - 50;
        window.setAttributes(params);

        TextView cancelText = view.findViewById(R.id.tvDialogAddCancel);
        TextView rightText = view.findViewById(R.id.tvDialogAddRight);
        // Reassigned with each new dialog, so saveLines always reads the input of the dialog shown
        // most recently.
        dialogText = view.findViewById(R.id.etDialogAddContent);

        cancelText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    public final void getData() {
        // Observing with this activity as lifecycle owner ties delivery to the screen's lifecycle.
        // The observer writes to linesAdapter, so initView must create the adapter before any data
        // arrives.
        TaiciDbHelper.getTaiciBeans().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                mTaiciBeanList = (List<TaiciBean>) o;
                // A null or empty list hides the RecyclerView and shows the empty text. Otherwise
                // the adapter's items are replaced as a whole and every row is redrawn.
                if (mTaiciBeanList != null && mTaiciBeanList.size() > 0) {
                    linesAdapter.items = (List<TaiciBean>) o;
                    linesAdapter.notifyDataSetChanged();
                    mDataBinding.linesList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.linesList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Null or zero-length input only shows a toast and leaves the dialog open; whitespace-only
     * text passes TextUtils.isEmpty and is saved. The whole text becomes both title and content,
     * stamped with the current time in milliseconds.
     */
    private void saveLines() {
        String linesString = dialogText.getText().toString();
        if (TextUtils.isEmpty(linesString)) {
            ToastUtils.showShort(R.string.please_input_content);
        } else {
            TaiciBean bean = new TaiciBean();
            bean.setCreateTime(System.currentTimeMillis());
            bean.setTitle(linesString);
            bean.setContent(linesString);
            TaiciDbHelper.insert(bean);

            ToastUtils.showShort(getString(R.string.save_success));
            myAddDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.linesList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.linesList.setItemAnimator(new DefaultItemAnimator());
        linesAdapter = new LinesAdapter(mContext);
        mDataBinding.linesList.setAdapter(linesAdapter);

        // Both callbacks index the adapter's current items by row position. Delete removes that
        // bean from the database, and item click stores it as the selected line in the shared
        // settings manager.
        linesAdapter.listener = new LinesAdapter.LinesClickListener() {
            @Override
            public void onDeleteClick(int position) {
                TaiciDbHelper.delete(linesAdapter.items.get(position));
            }

            @Override
            public void onItemClick(int position) {
                TpSettingManager.getInstance().setSelTaiciBean(linesAdapter.items.get(position));
            }
        };

        mDataBinding.addLinesText.setOnClickListener(this);
    }

    private EditText dialogText;

    @Override
    public int onCreate() {
        return R.layout.activity_my_lines;
    }

    /**
     * Dispatches on view id: cancel closes the dialog, the right button tries to save, and the add
     * id builds a fresh dialog and shows it.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogAddCancel:
                myAddDialog.dismiss();
                break;
            case R.id.tvDialogAddRight:
                saveLines();
                break;
            case R.id.tvAddLines:
                addDialog();
                myAddDialog.show();
                break;
        }
    }
}
