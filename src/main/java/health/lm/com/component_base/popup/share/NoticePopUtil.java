/*
 * Builds and shows centered modal notice popups. showShare fills a layout with a coin icon, a
 * count and a message from an UpLevelBean, and can add an upgrade button and an ad image whose
 * clicks open screens through ARouter. show displays a simpler popup with a sugar icon, a count
 * and a message. Both methods store the new window in the shared popWindow field, and close
 * listeners read that field when tapped, so they act on the most recently shown window. onJump
 * maps a type code to a route, passing its second argument as that route's extra.
 */
package health.lm.com.component_base.popup.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.popup.uplevel.UpLevelBean;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

import java.util.concurrent.TimeUnit;

public class NoticePopUtil {

    private static NoticePopUtil noticePopUtil;
    private static Context ctx;
    /**
     * 弹窗对象
     **/
    private CustomPopWindow popWindow;


    private IWXAPI api;//微信

    private String url, title, description;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static NoticePopUtil getInstance() {
        if (noticePopUtil == null) noticePopUtil = new NoticePopUtil();
        return noticePopUtil;
    }

    /**
     * 显示通知弹窗（升级按钮与广告图）
     *
     * @param context
     * @param mLayoutPopup
     * @param bean
     */
    @SuppressLint("CheckResult")
    public void showShare(Context context, View mLayoutPopup, UpLevelBean bean) {
        ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_notice, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        // The icon comes from App.model's coin URL, not from the bean, so it is the same for every
        // notice.
        ImageLoaderHelper.getInstance().load(context, App.model.getCoin_url(), imageView);
        TextView tv_count = view.findViewById(R.id.tv_count);
        tv_count.setText(bean.getSugar());
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(bean.getStr());
        Button button = view.findViewById(R.id.button);
        ImageView imageView2 = view.findViewById(R.id.imageView2);
        //关闭
        ImageView close = view.findViewById(R.id.iv_close);
        // popWindow is read when the close icon is tapped, so the listener can be attached before
        // the window is assigned at the end of this method.
        close.setOnClickListener(v -> popWindow.dissmiss());
        //up_status 升级：  0-关闭 1-显示Button
        button.setVisibility(bean.getUp_status().equals("0") ? View.GONE : View.VISIBLE);
        // getUp_status() must be non-null because equals is called on it. Any value other than "0"
        // makes the button visible, but only "1" sets its text and click handling; for example,
        // "2" shows the button with the layout's own text and nothing happens on click.
        if (bean.getUp_status().equals("1")) {
            button.setText(bean.getUp_title());
            // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
            // double tap opens the web page only once. The subscription is not kept, which is why
            // the method carries the CheckResult suppression.
            RxView.clicks(button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> ARouter.getInstance().build("/tank/InviteWebViewActivity").withString("url", bean.getLink_url()).navigation());
        }
        //是否显示广告状态： 0-关闭 1-显示广告图
        imageView2.setVisibility(bean.getAd_status().equals("0") ? View.GONE : View.VISIBLE);
        // The ad image routes through onJump by the bean's type, reusing link_url as that route's
        // extra.
        if (bean.getAd_status().equals("1")) {
            ImageLoaderHelper.getInstance().load(context, bean.getAd_img(), imageView2);
            RxView.clicks(imageView2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> onJump(bean.getType(), bean.getLink_url()));
        }
        // The background is dimmed to alpha 0.8 and outside touches do not dismiss the window, so
        // it closes only through the close icon.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(view)
                .enableBackgroundDark(true).setBgDarkAlpha(0.8f).setAnimationStyle(R.style.pop_center_anim).setOutsideTouchable(false).create()
                .showAtLocation(mLayoutPopup, Gravity.CENTER, 0, 0);

    }

    public void show(Context context, View mLayoutPopup, String count, String content) {
        ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_notice, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        ImageLoaderHelper.getInstance().load(context, App.model.getSugar_url(), imageView);
        TextView tv_count = view.findViewById(R.id.tv_count);
        tv_count.setText(count);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Sets a fixed size of 500 by 500 and, unlike showShare, leaves outside touch at the
        // builder's default.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(view)
                .enableBackgroundDark(true).setBgDarkAlpha(0.8f).setAnimationStyle(R.style.pop_center_anim).size(500, 500).create()
                .showAtLocation(mLayoutPopup, Gravity.CENTER, 0, 0);

    }

    /**
     * 跳转
     *
     * @param type 类型 1公告详情 2网页 3商品详情 5预售
     */
    public void onJump(String type, String url) {
        // The switch calls hashCode on type, so a null type throws. Codes without a case, such as
        // "4", do nothing. For example, type "3" with url "42" opens the product detail screen
        // with product_id "42". Code "5" ignores url.
        switch (type) {
            case "1":
                ARouter.getInstance().build("/home/noticeDetailActivity").withString("_id", url).navigation();
                break;
            case "2":
                ARouter.getInstance().build("/tank/InviteWebViewActivity").withString("url", url).navigation();
                break;
            case "3":
                ARouter.getInstance().build("/contacts_module_hl/ProductDetailActivity").withString("product_id", url).navigation();
                break;
            case "5":
                ARouter.getInstance().build("/contacts_module_hl/mallPreSaleActivity").navigation();
                break;
        }
    }


}
