/*
 * Builds the home tab: four text entries open other activities, and a list below them is filled
 * from a remote resource request, each item opening in a web view. initView wires the click
 * listeners, layout manager and adapter, and initData then sends the request, whose callback
 * replaces the adapter's list on success. The adapter is created with the fragment and is shared
 * by the item click handler and the request callback.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import flc.ast.activity.NarrateActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PlayUriActivity;
import flc.ast.activity.RecommendActivity;
import flc.ast.adapter.NarrateHomeAdapter;
import flc.ast.databinding.FragmentHomeBinding;

import sbdan.cbawbd.dvabz.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/** The home tab: the narrate list from the content server and the entries to the other screens. */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Created once per fragment, so the list set by the callback lands in the adapter the
     * RecyclerView already uses.
     */
    private final NarrateHomeAdapter homeAdapter = new NarrateHomeAdapter();

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The fragment itself is the listener for the four entries; onClickCallback tells them
        // apart by view id.
        mDataBinding.localVideoText.setOnClickListener(this);
        mDataBinding.playUriText.setOnClickListener(this);
        mDataBinding.recommendText.setOnClickListener(this);
        mDataBinding.narrateText.setOnClickListener(this);
        mDataBinding.homeList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.homeList.setAdapter(homeAdapter);
        // Reads the bean at the clicked position and opens its URL in the web-view activity,
        // passing its name as well.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            StkResBean bean = homeAdapter.getItem(position);
            BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
        });
    }

    @Override
    public void initData() {
        // The parameter map comes from createParamMap(1, 10); the result arrives in the callback
        // below.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/kOWf7ul80oA",
                StkResApi.createParamMap(1, 10), false, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object obj) {
                        // On failure or a null result the list keeps its previous contents, which
                        // stay empty until a first successful load.
                        if (success && obj != null) {
                            // Unchecked cast: the callback's object is assumed to be a list of
                            // resource beans.
                            homeAdapter.setList((List<StkResBean>) obj);
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.tvLocalVideo:
                screen = PlayLocalActivity.class;
                break;
            case R.id.tvPlayUri:
                screen = PlayUriActivity.class;
                break;
            case R.id.tvRecommend:
                screen = RecommendActivity.class;
                break;
            // The narrate entry has no case of its own; any id not matched above, tvNarrate
            // included, opens NarrateActivity.
            default:
                screen = NarrateActivity.class;
                break;
        }
        startActivity(new Intent(mContext, screen));
    }
}
