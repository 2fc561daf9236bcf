/*
 * Shows a full-screen level-up popup. init inflates the layout, makes the OK button dismiss the
 * window and starts an endless fade on an image. It then calls PopupModel.PopUpLevel; on success
 * with a status other than "0", it fills the title, tip and image from the bean and shows the
 * window. Status "0" or an error shows nothing and stops the fade. The private constructor leaves
 * getInstance as the way to create the single shared instance.
 */
package health.lm.com.component_base.popup.uplevel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.popup.model.PopupModel;
import health.lm.com.component_base.popup.sign.SignPopBean;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class UpLevelPopUtil {
    public static UpLevelPopUtil upLevelPopUtil;
    private static Context ctx;
    /**
     * 弹窗对象
     **/
    private CustomPopWindow popWindow;

    private UpLevelPopUtil() {
    }

    public static UpLevelPopUtil getInstance() {
        if (upLevelPopUtil == null) upLevelPopUtil = new UpLevelPopUtil();
        return upLevelPopUtil;
    }

    private RelativeLayout rl_main;

    public void init(Context context, View mLayoutPopup) {
        init(context, mLayoutPopup, "", new ArrayList<SignPopBean>());
    }

    public void init(Context context, View mLayoutPopup, String title, List<SignPopBean> list) {
        ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_up_level, null);
        rl_main = view.findViewById(R.id.rl_main);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        //关闭
        TextView close = view.findViewById(R.id.btn_ok);
        // popWindow is read at tap time; it is assigned only in the success callback, which is
        // also when the view first appears.
        close.setOnClickListener(v -> popWindow.dissmiss());
        // The button text is set here in code, replacing whatever the layout defines.
        close.setText("收下了");
        ImageView imageView = view.findViewById(R.id.sign_title);
        ImageView imageView1 = view.findViewById(R.id.imageView);
        YoYo.YoYoString fade = YoYo.with(Techniques.FadeIn)
                .duration(700)
                .repeat(YoYo.INFINITE)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(imageView1);
        // The endless fade stops when the popup is gone, or when none is shown.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                fade.stop();
            }
        });

        PopupModel.getInstance().PopUpLevel(new SimpleCallBack<UpLevelBean>() {
            @Override
            public void onSuccess(UpLevelBean upLevelBean) {
                // getStatus() must be non-null. With status "0" the view is never attached, so the
                // detach listener never fires and the fade is stopped here instead.
                if (upLevelBean.getStatus().equals("0")) {
                    fade.stop();
                    return;
                }
                tv_title.setText(upLevelBean.getUp_title());
                tv_content.setText(upLevelBean.getUp_tip());
                // The bean's image goes into the sign_title view, not into the fading image.
                ImageLoaderHelper.getInstance().load(context, upLevelBean.getUp_img(), imageView);
                // Uses the same full-screen, 0.3-dim, bottom-animation settings as the sign-in
                // popup.
                popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(view)
                        .enableBackgroundDark(true).setBgDarkAlpha(0.3f).setAnimationStyle(R.style.pop_bottom_anim).size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).create()
                        .showAtLocation(mLayoutPopup, Gravity.CENTER, 0, 0);

            }

            @Override
            public void onError(ApiException e) {
                // The base class handles the error first; the fade is then stopped because no
                // window will be shown.
                super.onError(e);
                fade.stop();
            }
        });
    }
}
