/*
 * Shows a paged, pull-to-refresh list of announcement messages; rows have no tap action. It
 * follows the same flow as OrderMessageActivity: initData hands the refresh layout, RecyclerView
 * and adapter to the XListActivity base, and loadListData asks the presenter for a page. getData
 * and notifyData then choose between replacing rows, appending them and ending load-more. The
 * @Route path lets ARouter open this screen by path as well as by class.
 */
package com.lm.youxianpin.ui.activity.mine.message;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MessageListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.XTMessagePresenter;
import com.lm.youxianpin.ui.adapter.XTMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/entrance/XTMessageActivity")
public class XTMessageActivity extends XListActivity<XTMessagePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;


    XTMessageAdapter mPageAdapter;

    List<MessageListBean.ListBean> list = new ArrayList<>();
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    public XTMessagePresenter newP() {
        return new XTMessagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("公告消息");
        // The adapter is created before it is copied into the inherited adapter field, so that
        // field is not null.
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);

    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    public void initAdapter() {
        mPageAdapter = new XTMessageAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(boolean isFrist, Object obj, int page, int pageSize) {
        // Same request as the order-message list, except that this screen passes type "1".
        getP().getData("1",""+page,""+pageSize);
    }

    public void getData(MessageListBean data) {
        // list keeps only the latest page; the adapter holds every row loaded so far.
        list = data.getList();

        if (isRefresh){
            // Load-more turns on only after a refresh that filled a whole page, for example 10
            // rows with a pageSize of 10.
            if(list != null && list.size()>=pageSize){
                initLoadMore();
            }
        }

        notifyData();
    }

    private void notifyData() {
        // A null page ends the refresh as failed and leaves the shown rows unchanged.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // Fewer rows than pageSize ends load-more; a full page allows another request.
        if (list.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces all rows; a load-more appends this page.
        if (isRefresh) {
            mPageAdapter.setNewData(list);
        } else {
            mPageAdapter.addData(list);
        }
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }

        // Closes the refresh indicator as successful after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

}
