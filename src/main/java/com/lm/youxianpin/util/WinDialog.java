/*
 * Builds the app's pop-up dialogs as static methods. Each one inflates its own layout, shows an
 * AlertDialog, swaps the window's content for that layout, stretches it to the screen width and
 * centres it. Its views are then wired to dismiss the dialog or report to the caller through one
 * of the four listener interfaces. Results leave only through those listeners: a bare tap, a
 * chosen pay code, an edited name and phone, or a group id. pinTuanDialog chains into
 * toPinTuanDialog, so confirming a group closes both dialogs. The static timeMap is shared by
 * every call of toPinTuanDialog.
 */
package com.lm.youxianpin.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.ui.adapter.PinTuanDialogAdapter;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

public class WinDialog {


    /**
     * Two-button callback; in the dialogs here, only rightClick is invoked, and only from the
     * right button.
     */
    public interface OnSureListener {
        void rightClick();
        void leftClick();
    }

    /**
     * Callback with no result, used for a confirm tap and, in imgDialog, for any dismissal.
     */
    public interface OnSureListener2 {
        void confirmClick();
    }

    /**
     * Callback carrying one string: a group log id from pinTuanDialog or a pay code from
     * selectPayType.
     */
    public interface OnSureListener3 {
        void confirmClick(String id);
    }

    /**
     * Callback carrying the name and phone edited in editTiHuoRenDialog, each trimmed of
     * surrounding whitespace.
     */
    public interface OnSureListener4 {
        void confirmClick(String name,String phone);
    }

    /**
     * Shows a message with a right button that calls rightClick and then closes, plus a left
     * button that only closes and is visible only when isMiddle is true. isMiddle must not be
     * null, because the if statement unboxes it.
     */
    public static void hintDialog(Context context, String message, Boolean isMiddle, OnSureListener onSureListener){
        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_hint, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first shown, which would replace a view set earlier.
        dialog.show();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when its own content has no text field;
        // clearing it lets the soft keyboard open for input fields in the inflated layout.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
       // The window width is set to the default display's full width, for example 1080 px on a
       // 1080-px-wide screen.
       int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // A tap on the root layout that no child consumes closes the dialog, which acts as
        // tap-outside for a full-width window.
        RelativeLayout rl_all = build.findViewById(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_title = build.findViewById(R.id.tv_title);
        tv_title.setText(message);
        TextView tv_right = build.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSureListener must not be null; it is called before the dialog is dismissed.
                onSureListener.rightClick();
                dialog.dismiss();
            }
        });

        TextView tv_left = build.findViewById(R.id.tv_left);
        if (isMiddle){
            tv_left.setVisibility(View.VISIBLE);
        }else {
            tv_left.setVisibility(View.GONE);
        }
        // The left button never calls the listener; it only closes the dialog.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }
    /**
     * Same dialog as hintDialog but with caller-set button labels; an empty label hides that
     * button, so with an empty right label rightClick cannot be reached.
     */
    public static void hintDialog2(Context context, String message, String left,String right, OnSureListener onSureListener){
        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_hint, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        RelativeLayout rl_all = build.findViewById(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_title = build.findViewById(R.id.tv_title);
        tv_title.setText(message);
        TextView tv_right = build.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener.rightClick();
                dialog.dismiss();
            }
        });

        TextView tv_left = build.findViewById(R.id.tv_left);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button.
        if (!TextUtils.isEmpty(left)){
            tv_left.setVisibility(View.VISIBLE);
        }else {
            tv_left.setVisibility(View.GONE);
        }
        tv_left.setText(left);
        if (!TextUtils.isEmpty(right)){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }
        tv_right.setText(right);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }



    /**
     * Shows an editor pre-filled with a name and phone; save passes both trimmed texts to the
     * listener and then closes, while the back image closes without calling it.
     */
    public static void editTiHuoRenDialog(Context context, String   name,
                                          String contactPhone, OnSureListener4 onSureListener4) {

        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_edit_tihuoren, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        // This flag clearing matters here because the two EditText fields need the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        EditText et_name = build.findViewById(R.id.et_name);
        EditText et_phone = build.findViewById(R.id.et_phone);

        et_name.setText(name);
        et_phone.setText(contactPhone);
        TextView tv_save = build.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field holding only spaces reaches the listener as an empty
                // string; no other check is made on either value.
                onSureListener4.confirmClick(et_name.getText().toString().trim(),et_phone.getText().toString().trim());
                dialog.dismiss();
            }
        });
        ImageView iv_back = build.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Raw map shared across calls and keyed by a countdown view; toPinTuanDialog looks up a
     * TimeCount2 under its view here and cancels it if one is found.
     */
    public static HashMap timeMap = new HashMap();
    /**
     * Shows one group's countdown, need count and leader avatar; the join button reports
     * confirmClick and then closes.
     */
    public static void toPinTuanDialog(Context context,GoodDetailsBean.GroupLogBean bean, OnSureListener2 onSureListener) {

        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_to_pintuan, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // tv_daojishi is both the view handed to the countdown and the key used for the timeMap
        // lookup.
        TextView tv_daojishi = build.findViewById(R.id.tv_daojishi);

        // The raw map returns Object, so the value is cast to TimeCount2, and a value of another
        // type would throw ClassCastException.
        TimeCount2 timeCount = (TimeCount2) timeMap.get(tv_daojishi);
        if (timeCount != null){
            timeCount.cancel();
        }
        // 服务器秒数 *1000 ，最后一个参数是自定义控件
        TimeCount2 time = new TimeCount2(context, bean.getGroup_end_time()*1000L, 1000,tv_daojishi );
        // The 1000L literal keeps the millisecond product a long; 3000000 seconds would overflow
        // int when multiplied by 1000, but not by 1000L. Ticks are 1000 ms apart.
        time.start();
        // the countdown ends with the dialog
        dialog.setOnDismissListener(d -> time.cancel());
        TextView tv_size = build.findViewById(R.id.tv_size);
        tv_size.setText(bean.getNeed_num());

        CircleImageView iv_pinzhu = build.findViewById(R.id.iv_pinzhu);
        ImageLoaderHelper.getInstance().load(context,bean.getAvatar(),iv_pinzhu);

        TextView tv_canyu = build.findViewById(R.id.tv_canyu);
        tv_canyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmClick runs before dismiss, so in the chain from pinTuanDialog the list
                // dialog closes first and this one closes after it.
                onSureListener.confirmClick();
                dialog.dismiss();

            }
        });
        ImageView iv_back = build.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Lists group logs in a RecyclerView; tapping an item opens toPinTuanDialog for it on top of
     * the list, and joining there reports that item's group_log_id and closes the list.
     */
    public static void pinTuanDialog(Context contxt, List<GoodDetailsBean.GroupLogBean> groupLogBeen,
    OnSureListener3 onSureListener3) {

        RelativeLayout build = (RelativeLayout) LayoutInflater.from(contxt)
                .inflate(R.layout.pop_pintuan, null);
        final Dialog dialog = new AlertDialog.Builder(contxt).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) contxt
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        RelativeLayout rl_all = build.findViewById(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recycler = build.findViewById(R.id.recyclerView);
        PinTuanDialogAdapter adapter = new PinTuanDialogAdapter(groupLogBeen);
        // A vertical, non-reversed LinearLayoutManager shows items in the same order as
        // groupLogBeen.
        recycler.setLayoutManager(new LinearLayoutManager(contxt, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 弹出去拼团页面
                toPinTuanDialog(contxt, groupLogBeen.get(position), new OnSureListener2() {
                    @Override
                    public void confirmClick() {
                        // This closes the list dialog; the detail dialog closes itself right after
                        // this listener returns.
                        onSureListener3.confirmClick(groupLogBeen.get(position).getGroup_log_id());
                        dialog.dismiss();
                    }
                });
            }
        });

        ImageView iv_back = build.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Shows an image from url. Every way of closing it, whether the back image, a root tap or a
     * touch outside, reaches the dismiss listener, so confirmClick signals that the dialog closed,
     * not that anything was confirmed.
     */
    public static void imgDialog(Context context,String url, OnSureListener2 onSureListener) {
        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_img, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView iv_img = build.findViewById(R.id.iv_img);
        // Glide loads the image asynchronously, so the dialog can appear before the picture does.
        Glide.with(context).load(url).into(iv_img);
        ImageView iv_back = build.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout rl_all = build.findViewById(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onSureListener.confirmClick();
            }
        });

    }

    /**
     * Shows an image from url with one action button that calls confirmClick and then closes;
     * unlike imgDialog, closing by a touch outside does not call the listener.
     */
    public static void yaoQingMaDialog(Context context,String url, OnSureListener2 onSureListener) {
        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_yaoqingma, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView iv_img = build.findViewById(R.id.iv_img);
        Glide.with(context).load(url).into(iv_img);
        TextView tv_yaoqing = build.findViewById(R.id.tv_yaoqing);
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener.confirmClick();
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the amount and three pay rows; each row passes a fixed code to the listener and
     * closes: "2" for ll_zfb, "1" for ll_wx and "0" for ll_yue. The back image closes without a
     * callback.
     */
    public static void selectPayType(Context context,String price, OnSureListener3 onSureListener3) {
        RelativeLayout build = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_select_pay_type, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(build);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

//得到屏幕的宽度
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_price = build.findViewById(R.id.tv_price);
        // price is shown as given after the ￥ sign, so "12.50" reads ￥12.50 and a null price reads
        // ￥null.
        tv_price.setText("￥"+price);
        ImageView iv_back = build.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_zfb = build.findViewById(R.id.ll_zfb);
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener3.confirmClick("2");
                dialog.dismiss();

            }
        });
        LinearLayout ll_wx = build.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener3.confirmClick("1");
                dialog.dismiss();

            }
        });
        LinearLayout ll_yue = build.findViewById(R.id.ll_yue);
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener3.confirmClick("0");
                dialog.dismiss();
            }
        });
    }




}
