package com.lm.youxianpin.util.tanchuang;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lm.youxianpin.R;

/**
 * The privacy consent dialog shown before first use: the tips text (tv_privacy_tips) and the
 * exit (btn_exit) and agree (btn_enter) buttons. The caller fills the text and sets the buttons'
 * actions. It cannot be dismissed by back or an outside tap, so one of the buttons must be chosen.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        // The layout draws its own rounded background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
