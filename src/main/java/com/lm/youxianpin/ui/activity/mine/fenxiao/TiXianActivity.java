/*
 * Runs a withdrawal form. The balance passed in the launching intent is shown, and the user types
 * an amount or copies the whole balance, picks a payout account from a popup list, and asks the
 * presenter to submit. The account list is requested again on every resume. When
 * getZhangHaoListSuccess gets a result, it marks the first entry as chosen. The popup edits that
 * same list object, so any selection made there is what toTiXian reads. The header icon and
 * account text are redrawn from the chosen entry's type code and fields, both after a load and
 * after a popup pick.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ZhangHaoListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.TiXianPresenter;
import com.lm.youxianpin.ui.adapter.ZhangHaoDialogAdapter;
import com.lm.youxianpin.util.NumberDecimalFilter;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class TiXianActivity extends XActivity<TiXianPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_all_money1)
    TextView tv_all_money1;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    /**
     * Balance string from the intent. It is shown in both balance labels and copied as is into the
     * amount field by toTiXianAll.
     */
    private String price="";
    /**
     * Payout accounts. The list is cleared and refilled in place, never reassigned, because each
     * popup's adapter is built around this same instance.
     */
    List<ZhangHaoListBean.ListBean> list=new ArrayList<>();
    /**
     * Most recently opened popup. The popup's add and close handlers dismiss whatever this holds
     * at the moment they are clicked.
     */
    CustomPopWindow mPopWindow;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public TiXianPresenter newP() {
        return new TiXianPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("提现");
        tv_right.setText("管理账号");
        // The launching intent must carry an extras bundle holding the price key.
        price=getIntent().getExtras().getString("price");
        tv_all_money.setText("￥"+price);
        tv_all_money1.setText("当前剩余余额"+price+"元");
        // Only NumberDecimalFilter, configured with setDigits(2), governs what can be typed into
        // the amount field.
        et_money.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so accounts added on the
        // management screen are requested again. Each reload resets the choice to the first entry.
        getP().getZhangHaoList();
    }

    @OnClick(R.id.tv_tixian)
    public void toTiXian(){
        String id="";
        // Takes the id of the flagged account. If several were flagged, the last one wins; with
        // none flagged, id stays empty.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getSelect()){
                id=list.get(i).getId();
            }
        }
        // The account check comes before the amount check, so with no accounts only that toast is
        // shown. The amount is sent trimmed, exactly as typed.
        if(list.size()<=0){
            ToastUtils.showShort("请添加一个收款账号");
        }else  if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现金额");
        }else {
            getP().shenQingTiXian(id,et_money.getText().toString().trim());

        }
    }

    /**
     * Closes the form. It is public and nothing in this class calls it.
     */
    public void tiXianSuccess(){
        finish();
    }
    @OnClick(R.id.tv_tixian_all)
    public void toTiXianAll(){
        // Fills the amount field with the full balance string, which the user can still edit
        // before submitting.
        et_money.setText(price);

    }
    @OnClick(R.id.tv_right)
    public void toRight(){
        gotoActivity(ZhangHaoGuanliActivity.class);
    }

    @OnClick(R.id.ll_zhanghao)
    public void toZhangHao(){
        zhanghaoDialog();
    }

    public void getZhangHaoListSuccess(ZhangHaoListBean bean){
        // Refills the shared instance so that a popup adapter built earlier still sees the current
        // accounts. With an empty result, the header keeps whatever icon and text it showed
        // before.
        list.clear();
        list.addAll(bean.getList());
        if(list.size()>0){
            // Defaults the choice to the first account, which toTiXian submits unless the popup
            // changes it.
            list.get(0).setSelect(true);

            // Type codes 1, 2 and 3 each pick a different payment icon; any other code leaves the
            // previous icon in place.
            if("1".equals(bean.getList().get(0).getType())){
                iv_img1.setImageResource(R.mipmap.icon_pay_wx);

            }else  if("2".equals(bean.getList().get(0).getType())){
                iv_img1.setImageResource(R.mipmap.icon_pay_zhifubao);

            }else  if("3".equals(bean.getList().get(0).getType())){
                iv_img1.setImageResource(R.mipmap.icon_pay_yue);

            }
            tv_zhanghao.setText(bean.getList().get(0).getAccount()+"    "+bean.getList().get(0).getName());

        }
    }
    public void zhanghaoDialog(){
        // A new content view and adapter are built on each open, so the popup reflects the list as
        // it is right now.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tx_zhanghao,null);
        handleZHView(contentView);
        // 创建并显示popWindow
        int[] location=new int[2];

        // The popup's top-left corner is placed at tv_line's screen position. For example, a line
        // at (0, 820) puts the popup at x 0, y 820, and the popup spans the full width.
        tv_line.getLocationOnScreen(location);
        // handleZHView attached its listeners before this assignment. That still works because
        // they read mPopWindow only when clicked.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }
    private void handleZHView(View view){
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ZhangHaoDialogAdapter adapter=new ZhangHaoDialogAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps the choice single: tapping row 2 after row 0
                // leaves only row 2 flagged.
                for (int i = 0; i <list.size() ; i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);

                // Same icon mapping as after a load, so the header matches the row just tapped.
                if("1".equals(list.get(position).getType())){
                    iv_img1.setImageResource(R.mipmap.icon_pay_wx);

                }else  if("2".equals(list.get(position).getType())){
                    iv_img1.setImageResource(R.mipmap.icon_pay_zhifubao);

                }else  if("3".equals(list.get(position).getType())){
                    iv_img1.setImageResource(R.mipmap.icon_pay_yue);

                }
                tv_zhanghao.setText(list.get(position).getAccount()+"    "+list.get(position).getName());
                // Redraws every row so their look follows the new flags. The popup stays open
                // after a pick.
                adapter.notifyDataSetChanged();
            }
        });
        TextView tv_add=view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses after starting the management screen; onResume reloads the list when
                // the user comes back.
                gotoActivity(ZhangHaoGuanliActivity.class);
                mPopWindow.dissmiss();
            }
        });
        ImageView iv_quxiao=view.findViewById(R.id.iv_back);
        iv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and keeps whatever choice was last tapped.
                mPopWindow.dissmiss();

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the binding class looks up; each of those ids must exist in it.
        return R.layout.activity_tixian;
    }
}
