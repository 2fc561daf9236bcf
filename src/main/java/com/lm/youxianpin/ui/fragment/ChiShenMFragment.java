/*
 * Hosts a tab strip over a view pager with one ChiFragment page per category. initData asks
 * CaiPuTypePresenter for the categories with "2". getData copies them and their titles, then
 * builds the pager only if at least one arrived, giving each page its category id under "pos". Two
 * header taps open the search and collection screens.
 */
package com.lm.youxianpin.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;
import com.lm.youxianpin.ui.activity.mine.MyCaiPuActivity;
import com.lm.youxianpin.ui.adapter.ViewPageAdapter;
import com.lm.youxianpin.ui.fragment.presenter.CaiPuTypePresenter;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

public class ChiShenMFragment extends XFragment<CaiPuTypePresenter> {

    @BindView(R.id.tab_news)
    XTabLayout mTabNews;
    @BindView(R.id.vp_viewPage)
    ViewPager mVpViewPage;

    @Override
    public CaiPuTypePresenter newP() {
        return new CaiPuTypePresenter();
    }

    /**
     * Kept parallel to listTitle: entry i supplies page i's id and tab i's title.
     */
    List<TypeBean.ListBean> list = new ArrayList<>();
    List<String> listTitle = new ArrayList<>();

    //数据初始化工作，如网络请求等
    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getType("2");
    }

    @OnClick(R.id.ll_sousuo1)
    public void toSouSuo() {
        gotoActivity(SouSuoActivity.class);
    }

    private void initAdapter() {
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ChiFragment fragment = new ChiFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pos", list.get(i).getId());
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        // The child fragment manager scopes the pages to this fragment.
        ViewPageAdapter mFragmentAdapter = new ViewPageAdapter(getChildFragmentManager(), mFragmentList, listTitle);
        mVpViewPage.setAdapter(mFragmentAdapter);

        mTabNews.setupWithViewPager(mVpViewPage);
        // Up to two pages on each side of the current one stay alive.
        mVpViewPage.setOffscreenPageLimit(2);

        // Runs at most once, selecting the first tab.
        for (int i = 0; i < list.size(); i++) {
            mTabNews.getTabAt(i).select();
            break;
        }

    }

    //加载布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_chishenm;
    }

    @OnClick(R.id.iv_collection)
    public void toCollection() {
        gotoActivity(MyCaiPuActivity.class);
    }

    public void getData(TypeBean bean) {
        list.clear();
        list.addAll(bean.getList());
        listTitle.clear();
        for (TypeBean.ListBean bans : bean.getList()) {
            listTitle.add(bans.getTitle());
        }
        // With an empty result no pager is built and the tab strip stays empty.
        if (list.size()>0){
            initAdapter();
        }
    }
}
