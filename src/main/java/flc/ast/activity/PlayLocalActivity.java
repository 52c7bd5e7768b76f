/*
 * Asks for media access, loads every video on the device and shows them in a three-column grid;
 * tapping one opens PlayActivity on that video's path. initData starts the permission request.
 * Granting it triggers the load, which runs in RxUtil's doBackground and arrives in accept. Denial
 * shows the empty text instead of the list.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityPlayLocalBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayLocalActivity extends BaseAc<ActivityPlayLocalBinding> {

    /**
     * Created in initView; getData fills it and the item click reads from it.
     */
    public SelVideoAdapter videoAdapter;

    /**
     * MediaLoader.load with TYPE_VIDEO runs in doBackground, and its list is handed to accept. An
     * empty result changes nothing, so the views keep the visibility set by the layout.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(MediaLoader.load(getApplicationContext(), MediaLoader.TYPE_VIDEO));
            }

            @Override
            public void accept(List allVideo) {
                if (allVideo.size() > 0) {
                    videoAdapter.setList(allVideo);
                    mDataBinding.localList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getPermission() {
        // Requests this custom permission with the storage explanation text. Denial, whether or
        // not it is permanent, hides the list and shows the empty text.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean isAlwaysDenied) {
                        mDataBinding.localList.setVisibility(View.GONE);
                        mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    }
                })
                .request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three columns per row.
        mDataBinding.localList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.localList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_local;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // PlayActivity takes its source from this static field, so the field is set before the
        // screen is launched.
        PlayActivity.videoUri = videoAdapter.getItem(position).getPath();
        startActivity(PlayActivity.class);
    }
}
