/*
 * Shows the distribution center. onResume asks the presenter for the summary on every resume,
 * including the first, and getData fills in the avatar, name, referrer, commission and withdrawal
 * amounts and team size from the bean. initData requests the invite-code image once.
 * getErWeiMaSuccess stores that image's URL in yaoQingMaImg; a tap on the QR view shows it in a
 * dialog, and on confirm the image is downloaded with Glide on a worker thread and sent to a
 * WeChat chat. Taps on the detail, team and withdraw views open other screens, and the withdraw
 * screen receives the withdrawable amount text.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.FenXiaoHomeBean;
import com.lm.youxianpin.bean.YaoQingMaBean;
import com.lm.youxianpin.ui.activity.mine.presenter.FenXiaoPresenter;
import com.lm.youxianpin.util.CircleImageView;
import com.lm.youxianpin.util.WinDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.io.ByteArrayOutputStream;

public class FenXiaoActivity extends XActivity<FenXiaoPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;
    @BindView(R.id.tv_yiti_price)
    TextView tv_yiti_price;
    @BindView(R.id.tv_tixianzhong)
    TextView tv_tixianzhong;
    @BindView(R.id.tv_keti_price)
    TextView tv_keti_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tuijianren)
    TextView tv_tuijianren;
    @BindView(R.id.tv_today_price)
    TextView tv_today_price;
    @BindView(R.id.tv_jinxingzhong)
    TextView tv_jinxingzhong;
    @BindView(R.id.tv_team_size)
    TextView tv_team_size;

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public FenXiaoPresenter newP() {
        return new FenXiaoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("分销中心");
        // Fetched once here rather than in onResume, so the invite image URL is not refreshed when
        // the user comes back to this screen.
        getP().getErWeiMa();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the numbers current after returning from any of the
        // screens opened below.
        getP().getData();
    }

    @OnClick(R.id.tv_yongjin_minxi)
    public void  toYongJMX(){
        gotoActivity(YongJinMXActivity.class);
    }

    @OnClick(R.id.tv_tixian_mingxi)
    public void  toTiXianMX(){
        gotoActivity(TiXianMXActivity.class);
    }

    @OnClick(R.id.ll_team)
    public void  toTeam(){
        gotoActivity(MyTeamActivity.class);
    }

    @OnClick(R.id.tv_tixian)
    public void  toTiXian(){
        Bundle bundle = new Bundle();
        // Passes the text currently shown as withdrawable under the key "price". Before getData
        // has run, this is whatever the view held from the layout.
        bundle.putString("price",tv_keti_price.getText().toString().trim());
        gotoActivity(TiXianActivity.class,false,bundle);
    }

    /**
     * Stays empty until getErWeiMaSuccess sets it, so a tap before then hands an empty string to
     * the dialog and to Glide.
     */
    String yaoQingMaImg = "";
    @OnClick(R.id.iv_erweima)
    public void  toErWeiMa(){
        WinDialog.yaoQingMaDialog(this, yaoQingMaImg, new WinDialog.OnSureListener2() {
            @Override
            public void confirmClick() {
                // Load the invite code image off the main thread and share it to a WeChat chat
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            // submit(800,1600).get() blocks this thread until the bitmap at that
                            // requested size is ready. It throws on failure, and the catch below
                            // handles that.
                            Bitmap image = Glide.with(FenXiaoActivity.this)
                                    .asBitmap()
                                    .load(yaoQingMaImg)
                                    .submit(800,1600)
                                    .get();

                            IWXAPI api = WXAPIFactory.createWXAPI(FenXiaoActivity.this, "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            WXImageObject imageObject = new WXImageObject(image);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            // The 150x150 copy becomes the message thumbnail, encoded as PNG bytes
                            // by bmpToByteArray.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(image, 150, 150, true);
                            image.recycle();
                            msg.thumbData = bmpToByteArray(thumbBmp);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The tag is the prefix followed by the current millis, so requests
                            // made in different milliseconds get different transaction ids.
                            req.transaction = buildTransaction("imgshareappdata");
                            req.message = msg;
                            // WXSceneSession sends to a chat conversation rather than to Moments
                            // or favorites.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }catch (Exception e){
                            e.printStackTrace();
                            runOnUiThread(() -> ToastUtils.showShort("分享失败"));
                        }
                    }
                }.start();

            }
        });
    }

    /**
     * PNG is lossless and ignores the quality argument of 100, so the byte count depends only on
     * the bitmap's size and content.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
    private String buildTransaction(final String type) {
        // A null type gives just the millis as text. Otherwise the type is prefixed, e.g. type
        // "img" at millis 42 gives "img42".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fenxiao;
    }

    public void getData(FenXiaoHomeBean bean) {
        ImageLoaderHelper.getInstance().load(this,bean.getAvatar(),iv_head);
        tv_name.setText(bean.getNickname());
        // TextUtils.isEmpty treats both null and "" as having no referrer, so either case shows
        // the fallback text.
        if (TextUtils.isEmpty(bean.getParent())){
            tv_tuijianren.setText("推荐人:无");
        }else {
            tv_tuijianren.setText("推荐人:"+bean.getParent());
        }
        tv_yongjin.setText(bean.getCommission_history());
        tv_yiti_price.setText(bean.getWithdraw_all());
        tv_tixianzhong.setText(bean.getWithdraw_now());
        tv_keti_price.setText(bean.getWithdraw_can());
        tv_today_price.setText(bean.getCommission_today());
        tv_jinxingzhong.setText(bean.getCommission_now());
        tv_all_price.setText(bean.getAll_order_money());
        // The team count is concatenated with a unit suffix. All other amounts are set exactly as
        // the bean returns them.
        tv_team_size.setText(bean.getMy_team_num()+"人");
    }

    public void getErWeiMaSuccess(YaoQingMaBean bean) {

        yaoQingMaImg = bean.getCode_url();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng's share API, which needs them to finish share flows
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports each share outcome with a toast. Errors are also logged, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            Log.e("123123", t.toString());

        }
        @Override

        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };


}
