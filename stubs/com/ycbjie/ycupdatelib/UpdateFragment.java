// Stand-in for YCUpdate (com.ycbjie.ycupdatelib): the update dialog. The apk download is a
// device action, so "update" only marks the dialog as downloading (no network).
package com.ycbjie.ycupdatelib;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class UpdateFragment extends DialogFragment {

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl,
                                    String apkName, String desc, String packageName, String md5) {
        Bundle args = new Bundle();
        args.putBoolean("isForceUpdate", isForceUpdate);
        args.putString("apkUrl", apkUrl);
        args.putString("apkName", apkName);
        args.putString("desc", desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean force = args.getBoolean("isForceUpdate");
        // A forced update cannot be dismissed.
        setCancelable(!force);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(requireContext());
        title.setText("发现新版本");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView desc = new TextView(requireContext());
        desc.setText(args.getString("desc"));
        desc.setPadding(0, pad, 0, pad);
        root.addView(desc);

        Button update = new Button(requireContext());
        update.setText("立即更新");
        // Only logs the target path and disables the button, which then stays disabled; the
        // library's dialog downloads the apk from apkUrl and goes on to install it, and none of
        // that happens in this stub.
        update.setOnClickListener(v -> {
            File apk = new File(new File(requireContext().getFilesDir(), AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH),
                    args.getString("apkName") + ".apk");
            Log.i("UpdateFragment", "download " + args.getString("apkUrl") + " -> " + apk);
            update.setText("正在下载…");
            update.setEnabled(false);
        });
        root.addView(update);

        Button cancel = new Button(requireContext());
        cancel.setText("取消");
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return dialog;
    }
}
