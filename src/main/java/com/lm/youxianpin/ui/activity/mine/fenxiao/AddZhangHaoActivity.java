/*
 * Collects an account number, a real name and, for one of three account kinds, a bank name, then
 * passes them to the presenter's addZhangHao call. The radio group listener keeps the type field
 * in step with the checked button and shows the bank row only for the third kind. toSure reads
 * that field both when validating and when sending.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.ui.activity.mine.presenter.AddZhangHaoPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class AddZhangHaoActivity extends XActivity<AddZhangHaoPresenter>{
    @BindView(R.id.et_zhanghao)
    EditText et_zhanghao;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_kaihuhang)
    EditText et_kaihuhang;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_yinhang)
    LinearLayout ll_yinhang;

    /**
     * Account type code sent to the presenter. It starts at "2", the same code the rb1 branch
     * sets, so a submit before any radio change uses that code.
     */
    private String type = "2";

    @OnClick(R.id.iv_title_left)
    public void  toBack() {
        finish();
    }

    @Override
    public AddZhangHaoPresenter newP() {
        return new AddZhangHaoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // rb1 gives "2", rb2 gives "1" and rb3 gives "3". Only rb3 shows the bank-name row. Any
        // other id leaves both type and visibility as they were.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1 :
                        type = "2";
                        ll_yinhang.setVisibility(View.GONE);
                        break;
                    case R.id.rb2 :
                        type = "1";
                        ll_yinhang.setVisibility(View.GONE);
                        break;
                    case R.id.rb3 :
                        type = "3";
                        ll_yinhang.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void  toSure() {
        // Inputs are trimmed, so a field holding only spaces counts as empty in the checks below.
        String zhanghao = et_zhanghao.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String yinhang = et_kaihuhang.getText().toString().trim();

        // Checks run in order and stop at the first failure with a short toast, so one tap shows
        // at most one prompt.
        if (TextUtils.isEmpty(zhanghao)){
            ToastUtils.showShort("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        // The bank name is required only for type "3". For other types it is still read and passed
        // on, possibly empty.
        if ("3".equals(type) && TextUtils.isEmpty(yinhang)){
            ToastUtils.showShort("请输入银行名称");
            return;
        }

        // Arguments go as an empty string, type, name, bank, account. The account number goes last
        // even though it is read first.
        getP().addZhangHao("",type,name,yinhang,zhanghao);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zhanghao;
    }

    /**
     * Closes the screen when called. It is public and is not called anywhere in this class.
     */
    public void addSuccesss() {
        finish();
    }
}
