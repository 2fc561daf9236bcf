/*
 * Shows the message center, where two text rows report how many order and system messages are
 * waiting. Tapping a row opens OrderMessageActivity or XTMessageActivity. onResume asks the
 * presenter for the counts each time the screen is shown, and the presenter answers through
 * getData, so the counts update after the user comes back from a message list.
 */
package com.lm.youxianpin.ui.activity.mine.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MessageHomeBean;
import com.lm.youxianpin.ui.activity.mine.presenter.MessagePresenter;
import com.lm.youxianpin.ui.adapter.MessageHomeAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends XActivity<MessagePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_order_message)
    TextView tv_order_message;

    List<String> list = new ArrayList<>();
    MessageHomeAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresenter newP() {
        return new MessagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("消息中心");
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the counts on every resume, including a return from either message list.
        getP().getData();
    }

    /**
     * Each count sets its own row independently. For example, an order count of 3 and a system
     * count of 0 put "您有3条信息待查看" on the order row and "暂无新消息" on the system row.
     */
    public void getData(MessageHomeBean data) {
        // A count of zero or less shows that nothing is waiting.
        if(data.getOrder_message_num()>0){
            tv_order_message.setText("您有"+data.getOrder_message_num()+"条信息待查看");
        }else{
            tv_order_message.setText("暂无新消息");
        }


        if(data.getSystem_message_num()>0){
            tv_message.setText("您有"+data.getSystem_message_num()+"条信息待查看");
        }else{
            tv_message.setText("暂无新消息");
        }
    }

    /**
     * 去订单消息
     */
    @OnClick(R.id.ll_order)
    public void toOrder(){

        gotoActivity(OrderMessageActivity.class);
    }

    /**
     * 去系统消息
     */
    @OnClick(R.id.ll_xt)
    public void toXT(){
        gotoActivity(XTMessageActivity.class);
    }

}
