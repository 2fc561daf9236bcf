/*
 * Shows an invite-reward screen: reward totals and a reward grid, a paged list of invite records,
 * and an invite-code image that can be sent to a WeChat chat. initData starts three
 * YaoQingPresenter requests, and getData, getListData and getErWeiMaSuccess take their results
 * into the views or into the lists behind the two adapters. toMore advances the shared page
 * counter before it asks for the next page, and getListData uses that counter to choose between
 * clearing and appending. The image share runs on a worker thread and reports any failure back on
 * the UI thread.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YaoQingHomeBean;
import com.lm.youxianpin.bean.YaoQingListBean;
import com.lm.youxianpin.bean.YaoQingMaBean;
import com.lm.youxianpin.ui.activity.mine.presenter.YaoQingPresenter;
import com.lm.youxianpin.ui.adapter.YaoQingListAdapter;
import com.lm.youxianpin.ui.adapter.YaoQingTopAdapter;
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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class YaoQingYLActivity extends XActivity<YaoQingPresenter> {


    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_only_money)
    TextView tv_only_money;
    @BindView(R.id.tv_leiji)
    TextView tv_leiji;
    @BindView(R.id.tv_yaoqing_size)
    TextView tv_yaoqing_size;
    @BindView(R.id.tv_chongzhi_size)
    TextView tv_chongzhi_size;
    YaoQingTopAdapter adapterTop;
    YaoQingListAdapter adapter;
    /**
     * Both lists are handed to their adapters once, in initAdapter, and are then only changed in
     * place, so notifyDataSetChanged is enough to refresh the views.
     */
    List<YaoQingHomeBean.RewardListBean> rewardList = new ArrayList<>();
    List<YaoQingListBean.ListBean> inviteList = new ArrayList<>();
    /**
     * page is the last page requested and starts at 1; pageSize is sent with every list request.
     */
    int page = 1, pageSize = 5;
    /**
     * Image address used by the invite dialog and by the share; it stays empty until
     * getErWeiMaSuccess stores the loaded address.
     */
    String yaoQingMaImg = "";
    @Override
    public YaoQingPresenter newP() {
        return new YaoQingPresenter();
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        initAdapter();
        getP().getData();
        // page is 1 here, so the first list result clears inviteList before filling it.
        getP().getListData("" + page, "" + pageSize);
        getP().getErWeiMa();
    }

    public void initAdapter() {
        adapterTop = new YaoQingTopAdapter(this, rewardList);
        gridView.setAdapter(adapterTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new YaoQingListAdapter(inviteList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Units are appended to the totals; the reward list is cleared and refilled rather than
     * replaced, so adapterTop keeps the same list instance.
     */
    public void getData(YaoQingHomeBean model) {
        tv_only_money.setText(model.getInvite_reward());
        tv_leiji.setText(model.getAll_reward() + "元");
        tv_yaoqing_size.setText(model.getAll_num() + "人");
        tv_chongzhi_size.setText(model.getAll_recharge() + "人");
        rewardList.clear();
        rewardList.addAll(model.getReward_list());
        adapterTop.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_more)
    public void toMore() {
        // The counter moves before the request, so the reply finds page above 1 and getListData
        // appends: the first tap asks for page 2 with 5 rows.
        page++;
        getP().getListData("" + page, "" + pageSize);
    }

    public void getListData(YaoQingListBean model) {
        // Only page 1 clears the list, so a reload from the first page does not duplicate rows.
        if (page == 1) {
            inviteList.clear();
        }
        inviteList.addAll(model.getList());
        adapter.notifyDataSetChanged();
    }

    protected void setStatusBarFullTransparent() {
        // On API 21 and above, the translucent flag is dropped, content is laid out behind the
        // status bar, and that bar is drawn transparent. API 19 and 20 can only make it
        // translucent, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {//19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick(R.id.iv_yaoqing)
    public void toErWeiMa(){
        // The dialog shows the current image address; its confirm button starts the share.
        WinDialog.yaoQingMaDialog(this, yaoQingMaImg, new WinDialog.OnSureListener2() {
            @Override
            public void confirmClick() {

                // Glide's submit().get() blocks until the image is loaded, so the whole share runs
                // on a new thread instead of the UI thread.
                new Thread() {
                    public void run() {
                        try {
                            // The image is requested as a bitmap at 800 by 1600 pixels.
                            Bitmap bitmap = Glide.with(YaoQingYLActivity.this)
                                    .asBitmap()
                                    .load(yaoQingMaImg)
                                    .submit(800, 1600)
                                    .get();

                            // The API object is created and registered with the app id before any
                            // request is sent through it.
                            IWXAPI api = WXAPIFactory.createWXAPI(YaoQingYLActivity.this, "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            WXImageObject imgObj = new WXImageObject(bitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;

                            // The message carries a 150 by 150 scaled copy as its thumbnail,
                            // encoded to bytes by bmpToByteArray.
                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            msg.thumbData = bmpToByteArray(bmp);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction string is the type tag followed by the current time
                            // in milliseconds, giving each request its own identifier.
                            req.transaction = buildTransaction("imgshareappdata");
                            req.message = msg;
                            // WXSceneSession sends the image into a chat conversation.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in loading or sending is caught here, and the toast is
                            // posted to the UI thread because this code runs on the worker thread.
                            runOnUiThread(() -> ToastUtils.showShort("分享失败"));
                        }
                    }
                }.start();

            }
        });
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect on
     * the output.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private String buildTransaction(final String type) {
        // A null type yields the time on its own.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void getErWeiMaSuccess(YaoQingMaBean model) {
        yaoQingMaImg = model.getCode_url();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so that share flows started through it receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports each share outcome as a toast; onStart does nothing.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_yaoqing_youli;
    }
}
