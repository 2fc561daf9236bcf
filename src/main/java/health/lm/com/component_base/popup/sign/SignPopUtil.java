/*
 * Shows a full-screen sign-in popup. init inflates the layout, stores its views in fields, starts
 * an endless fade on an image, and then asks PopupModel for sign-in info; the window is built and
 * shown only in that request's success callback. Status "0" keeps the sign button in place. Any
 * other status switches to the signed panel and fills it through isSigned, unless the popup came
 * from the home entrance, in which case nothing is shown. Tapping the sign button runs signed,
 * which animates right away and fills the same fields once the server answers.
 */
package health.lm.com.component_base.popup.sign;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import health.lm.com.component_base.R;
import health.lm.com.component_base.popup.model.PopupModel;
import health.lm.com.component_base.util.PlayAudioHelper;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到弹窗
 */
public class SignPopUtil {

    //首页入口开关-开启时，若已签到则不弹出签到弹窗
    private boolean homeEntrance = false;

    private static SignPopUtil signPopUtil;
    private static Context ctx;

    private SignPopAdapter adapter;
    /**
     * 弹窗对象
     **/
    private CustomPopWindow popWindow;

    /**
     * These are set by each init call and read later by isSigned and setAnimation, so they always
     * refer to the views of the latest inflated popup.
     */
    private TextView tv_sign_date, sign, tv_sign_num;

    private TextView tv_energy_chinese;
    private RelativeLayout rl_main;
    private LinearLayout ll_content, rl_sign, rl_signed;


    public static SignPopUtil getInstance() {

        if (signPopUtil == null) signPopUtil = new SignPopUtil();
        return signPopUtil;
    }

    /**
     * 首页入口
     *
     * @param context
     * @param mLayoutPopup
     */
    public void initHome(Context context, View mLayoutPopup) {
        // The flag stays set until the next call to initHome or to the two-argument init; calling
        // the four-argument init directly keeps whatever value was left.
        homeEntrance = true;
        init(context, mLayoutPopup, "", new ArrayList<SignPopBean>());
    }

    /**
     * 普通入口
     *
     * @param context
     * @param mLayoutPopup
     */
    public void init(Context context, View mLayoutPopup) {
        homeEntrance = false;
        init(context, mLayoutPopup, "", new ArrayList<SignPopBean>());
    }

    /**
     * The list given here is only initial content, because a successful info request replaces it
     * through setNewData.
     */
    public void init(Context context, View mLayoutPopup, String title, List<SignPopBean> list) {
        ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        RecyclerView rv_gallery = view.findViewById(R.id.rlv_sign);
        adapter = new SignPopAdapter(list);
        rv_gallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_gallery.setAdapter(adapter);
        //签到
        sign = view.findViewById(R.id.btn_sign);
        // signed reads the shared fields when tapped, not when this listener is attached.
        sign.setOnClickListener(v -> signed());

        rl_main = view.findViewById(R.id.rl_main);

        // popWindow is assigned only when the info request succeeds, which is also the first
        // moment this view is on screen.
        rl_main.setOnClickListener(v -> {
            popWindow.dissmiss();
        });

        rl_sign = view.findViewById(R.id.rl_sign);
        rl_signed = view.findViewById(R.id.rl_signed);
        ll_content = view.findViewById(R.id.ll_content);
        tv_sign_date = view.findViewById(R.id.tv_sign_date);
        tv_sign_num = view.findViewById(R.id.tv_sign_num);
        tv_energy_chinese = view.findViewById(R.id.tv_energy_chinese);

        ImageView imageView = view.findViewById(R.id.imageView);
        // repeat INFINITE keeps the fade running for as long as the view is shown; it stops when the
        // popup is gone, or when none is shown.
        YoYo.YoYoString fade = YoYo.with(Techniques.FadeIn).duration(700).repeat(YoYo.INFINITE).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(imageView);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                fade.stop();
            }
        });

        // The request is asynchronous; the popup appears only from onSuccess. On error or early
        // return the view is never attached, so the detach listener never runs and the fade has to
        // be stopped explicitly.
        PopupModel.getInstance().getSignInfo(new SimpleCallBack<SignPopResultBean>() {
            @Override
            public void onSuccess(SignPopResultBean signPopResultBean) {
                adapter.setNewData(signPopResultBean.getData());

                // Status "0" means the user has not signed in yet. Any other value, including an
                // unknown one, takes the signed branch.
                if (signPopResultBean.getStatus().equals("0")) {
                    sign.setText("立即签到");
                } else {
                    //判断主页开关是否开启
                    if (homeEntrance) {
                        // Returning here skips building the window, so an already signed user
                        // entering from home sees nothing.
                        fade.stop();
                        return;
                    }
                    //设置动画
                    setAnimation();
                    isSigned(signPopResultBean);
                }
                // This line is reached in both the unsigned case and the non-home signed case. It
                // builds a full-screen window with a 0.3 dim and the bottom animation.
                popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(view)
                        .enableBackgroundDark(true).setBgDarkAlpha(0.3f).setAnimationStyle(R.style.pop_bottom_anim).size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).create()
                        .showAtLocation(mLayoutPopup, Gravity.CENTER, 0, 0);

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                fade.stop();
            }
        });


    }

    /**
     * 开始签到
     */
    private void signed() {
        // The panel swap and fade start at once, before the sign request answers; the list and
        // texts are updated only on success. Failures go to SimpleCallBack's default handling.
        setAnimation();
        PopupModel.getInstance().getSigned(new SimpleCallBack<SignPopResultBean>() {
            @Override
            public void onSuccess(SignPopResultBean signPopResultBean) {
                // Uses the static ctx saved by the latest init.
                PlayAudioHelper.getInstance().play(ctx, 2);
                isSigned(signPopResultBean);
            }

        });
    }

    /**
     * 签到成功后的页面处理方法
     *
     * @param signPopResultBean
     */
    private void isSigned(SignPopResultBean signPopResultBean) {
        adapter.setNewData(signPopResultBean.getData());
        tv_sign_date.setText(signPopResultBean.getTip());
        tv_sign_num.setText(signPopResultBean.getSugar());
        // The joined text is parsed as HTML, so any markup inside time or str is rendered rather
        // than shown literally.
        String str = signPopResultBean.getTime() + "\n" + signPopResultBean.getStr();
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 (N); older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_energy_chinese.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_energy_chinese.setText(Html.fromHtml(str));
        }
    }

    /**
     * 设置签到成功后的展示动画
     */
    private void setAnimation() {
        rl_signed.setVisibility(View.VISIBLE);
        rl_sign.setVisibility(View.GONE);
        Animation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAlphaAnimation.setDuration(600);
        ll_content.startAnimation(mAlphaAnimation);
        Animation mAlphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        // Both fades last 600 ms, but this one starts 200 ms later. ll_content is fully visible at
        // 600 ms and the energy text at 800 ms.
        mAlphaAnimation1.setStartOffset(200);
        mAlphaAnimation1.setDuration(600);
        tv_energy_chinese.startAnimation(mAlphaAnimation1);
    }


}
