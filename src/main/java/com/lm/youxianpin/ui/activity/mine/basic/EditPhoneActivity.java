/*
 * Changes the account's phone number in three steps. The new number first loads an image code
 * shown in a centred popup. The image code then asks for a message code, and the number and
 * message code are sent together. The popup, its image view and the send-button timer are kept in
 * fields, so a new image code reloads the open popup instead of opening a second one. Success
 * clears the stored login and opens the login screen.
 */
package com.lm.youxianpin.ui.activity.mine.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.ui.activity.mine.presenter.EditPhonePresenter;
import com.lm.youxianpin.util.TimeCount;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

public class EditPhoneActivity extends XActivity<EditPhonePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_send)
    public void toSend(){
        // An empty number stops here with a toast, before any request is made.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入更改后手机号");
            return;
        }
        /**
         * 获取图形验证码
         * */
        getP().getTuCode(phone);
    }

    /**
     * 确定更换手机号
     */
    @OnClick(R.id.tv_sure)
    public void toSure(){
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入更改后手机号");
            return;
        }
        String code =  et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Field code "4" sends the new number together with the entered verification code.
        getP().updataBasic("4",phone,code);
    }
    TimeCount count;
    public void getCodeSuccess(String msg){
        ToastUtils.showShort(msg);
        // TimeCount gets 60000 ms in total, a 1000 ms step and the send button.
        count = new  TimeCount(this, 60000, 1000,tv_send);
        count.start();
    }
    public void upDataSuccess(){
        // The uid and token are cleared from the "base" preferences and from the app model before
        // the login screen is opened.
        SPUtils.getInstance("base").put("uid","");
        SPUtils.getInstance("base").put("access_token","");
        App.getModel().setAccess_token("");
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type","login").navigation();
    }

    @Override
    public EditPhonePresenter newP() {
        return new EditPhonePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("更换手机号");
    }

    ImageView iv_img;
    CustomPopWindow mPopWindow;
    /**
     * 图形验证码回调
     *
     */
    public void getTuCodeSuccess(TuCodeBean  bean){

        // If the popup is already open, only the image is reloaded into the existing iv_img. Both
        // caches are skipped so the same URL fetches a new picture.
        if (mPopWindow!= null && mPopWindow.isShowing()) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this).load(bean.getImg_url()).apply(options).into(iv_img);
        }else{
            tuDialog(bean.getImg_url());
        }

    }
    public void tuDialog(String path){
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(view,path);
        // The popup is wrap-sized and centred on the decor view, with the background dimmed to 0.7
        // alpha.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }
    private void handleView(View view,String path) {
        // iv_img is kept in a field so getTuCodeSuccess can load a fresh image into the popup that
        // is already open.
        iv_img = view.findViewById(R.id.iv_img);
        EditText input = view.findViewById(R.id.et_input);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this).load(path).apply(options).into(iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image asks for a new one for the number currently typed.
                getP().getTuCode(et_phone.getText().toString().trim());
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String input_code = input.getText().toString().trim();
                // An empty image code shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(input_code)){
                    ToastUtils.showShort("请填写图形验证码");
                    return;
                }
                getP().getCode(et_phone.getText().toString().trim(),input_code);
                // The popup closes right after the message-code request is sent, before its result
                // comes back.
                mPopWindow.dissmiss();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone;
    }
}
