package health.lm.com.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built through PopupWindowBuilder. With enableBackgroundDark the host activity's
 * window is dimmed to the given alpha while the popup shows.
 */
public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable = true;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private int animationStyle = -1;
    private PopupWindow popupWindow;
    private Window hostWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, width, height, true);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // a background is needed for outside touches to reach the window
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);
        if (!outsideTouchable) {
            popupWindow.setTouchInterceptor((v, event) -> {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // outside touches are swallowed, so only the popup's own buttons close it
                return x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight();
            });
        }
        popupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        restoreBackground();
    }

    private void dimBackground() {
        if (backgroundDark && context instanceof Activity) {
            hostWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = hostWindow.getAttributes();
            lp.alpha = bgDarkAlpha;
            hostWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            hostWindow.setAttributes(lp);
        }
    }

    private void restoreBackground() {
        if (hostWindow != null) {
            WindowManager.LayoutParams lp = hostWindow.getAttributes();
            lp.alpha = 1.0f;
            hostWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            hostWindow.setAttributes(lp);
            hostWindow = null;
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            window.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            window.animationStyle = style;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
