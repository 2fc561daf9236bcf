/*
 * Shows an order's pickup code image. initData reads order_id from the intent and asks the
 * presenter for the code, and tiHuoMaSuccess loads the returned code_url into iv_img with Glide.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TiHuoMaBean;
import com.lm.youxianpin.ui.activity.mine.presenter.QuHuoMaPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class QuHuoMaActivity extends XActivity<QuHuoMaPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @BindView(R.id.iv_img)
    ImageView iv_img;

    private String order_id;

    @Override
    public QuHuoMaPresenter newP() {
        return new QuHuoMaPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("取货码");
        // The intent must carry extras. order_id is read without a containsKey check, so a missing
        // key passes null on to the presenter.
        order_id = getIntent().getExtras().getString("order_id");

        getP().getQuHuoMa(order_id);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_quhuoma;
    }

    public void tiHuoMaSuccess(TiHuoMaBean tiHuoMaBean) {
        // Glide.with(this) ties the image request to this activity's lifecycle.
        Glide.with(this).load(tiHuoMaBean.getCode_url()).into(iv_img);
    }
}
