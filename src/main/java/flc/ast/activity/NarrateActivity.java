/*
 * Shows a paged list of remote resources fetched for one tag, with pull-to-refresh and load-more,
 * and opens a tapped item's URL in a web view screen. The page field is shared state: refresh
 * resets it to 1, so the result replaces the list, while load-more increments it, so the result is
 * appended. Each request asks for 10 items of the current page.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.NarrateAdapter;
import flc.ast.databinding.ActivityNarrateBinding;

import java.util.List;

import sbdan.cbawbd.dvabz.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class NarrateActivity extends BaseAc<ActivityNarrateBinding> {

    private NarrateAdapter narrateAdapter;
    /**
     * page is 1-based. refreshTime is the delay in milliseconds passed to finishRefresh and
     * finishLoadMore.
     */
    private int page = 1, refreshTime = 200;

    /**
     * Requests page number page with 10 items. If the callback reports success with a non-empty
     * list, page 1 replaces the adapter's data and any later page is appended; otherwise the list
     * is left as it is. Example: a refresh sets page 1 and replaces the list, then two load-mores
     * fetch pages 2 and 3 and append them.
     */
    private void getData() {
        StkResApi.getTagResourceList(this,
                "http://api.example/api/tag/getTagResourceList/kOWf7ul80oA",
                StkResApi.createParamMap(page, 10),
                false, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object obj) {
                        // The cast comes before the success check; a null obj casts without error
                        // and is rejected by the null test.
                        List<StkResBean> beanList = (List<StkResBean>) obj;
                        if (success && beanList != null && beanList.size() > 0) {
                            if (page == 1) {
                                narrateAdapter.setList(beanList);
                            } else {
                                narrateAdapter.addData(beanList);
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // The first page is requested before the refresh listener is attached.
        getData();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                // The load-more footer is closed after a fixed delay, not when the request's
                // callback runs.
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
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
        mDataBinding.narrateList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        narrateAdapter = new NarrateAdapter();
        mDataBinding.narrateList.setAdapter(narrateAdapter);
        narrateAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_narrate;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to StkResBean; its URL is opened with its name as the title.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
