/*
 * Shows a three-column grid of tagged resources loaded page by page from a remote tag resource
 * list, twelve items per request. Pull-to-refresh resets to page one and replaces the list, while
 * load-more advances the page and appends. getData's callback writes into recommendAdapter, which
 * initView creates, so the adapter must exist before the first result arrives. Tapping a cell
 * opens that item's URL in a web view titled with its name.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.adapter.RecommendAdapter;
import flc.ast.databinding.ActivityRecommendBinding;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class RecommendActivity extends BaseAc<ActivityRecommendBinding> {

    private RecommendAdapter recommendAdapter;

    /**
     * One-based page counter shared by both listeners; page 1 means the result replaces the list,
     * any higher page means it is appended.
     */
    private int page = 1;

    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the spinners close
     * after this fixed time rather than when the request returns.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.recommendBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.recommendList.setLayoutManager(new GridLayoutManager(mContext, 3));
        recommendAdapter = new RecommendAdapter();
        // Style 1 picks the alternate name color in RecommendAdapter; it is set before any data is
        // bound.
        recommendAdapter.style = 1;
        mDataBinding.recommendList.setAdapter(recommendAdapter);
        // Taps are routed back to this activity and arrive in onItemClickCallback.
        recommendAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        // Requests the current page with 12 items per page; a failed or empty result leaves the
        // adapter as it was.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/c9FXKw2JKtj", StkResApi.createParamMap(page, 12), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                // Unchecked cast; on failure obj may be null, which the null check below covers
                // before any use.
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success && list != null && list.size() > 0) {
                    // Replacing on page 1 drops every page appended earlier, so a refresh starts
                    // the list over.
                    if (page == 1) {
                        recommendAdapter.setList(list);
                    } else {
                        recommendAdapter.addData(list);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
        mDataBinding.refreshTabLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshTabLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(mContext));
        mDataBinding.refreshTabLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getData fetches the page after the last one
                // shown.
                page++;
                getData();
                mDataBinding.refreshTabLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshTabLayout.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean bean = (StkResBean) adapter.getItem(position);
        // The bean comes from the clicked adapter, so its URL and name match the tapped cell.
        BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
    }
}
