/*
 * Exercises the profile screen. The first test checks the loaded phone, name and sex, then changes
 * three things. The avatar is changed by answering the picker's result with a PNG written into the
 * cache. The name goes through EditNameActivity, whose result is forwarded by hand. The phone goes
 * through EditPhoneActivity, with an image-code popup and an SMS code read from the test backend.
 * The phone change ends the session, so the test signs in with the new number and checks that the
 * new values show. The second test checks how the avatar permission request reacts to refusals
 * with and without a rationale. profile reads the backend's stored copy through MineModel to
 * confirm each save.
 */
package com.lm.youxianpin.ui.activity.mine.basic;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.text;
import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.BasicMessBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.fragment.MineFragmentTest;

import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** J22: avatar through PictureSelector, name, and phone change with image and SMS code; the next visit shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BasicMessActivityTest {
    /**
     * The new phone the profile is moved to; a fresh sign-in with it at the end must show the
     * changed profile.
     */
    private static final String NEW_PHONE = "13900000005";

    @Test
    public void changesAvatarNameAndPhone() throws Exception {
        TestApp.signIn("13800000005");
        Activity main = MineFragmentTest.openMine("13800000005");
        click(main.findViewById(R.id.ll_base));
        BasicMessActivity basic = TestApp.next(main);
        // The profile loads asynchronously; the phone field is filled once it arrives.
        TestApp.idleUntil(() -> "13800000005".equals(text(basic, R.id.tv_phone)), 5000);
        assertEquals("用户0005", text(basic, R.id.tv_name));
        assertEquals("男", text(basic, R.id.tv_sex));

        // avatar: the gallery answers with a compressed photo, as PictureSelector does
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With camera and storage already granted, the head tap goes straight to the picker.
        click(basic.findViewById(R.id.ll_head));
        // The recorded request intent is needed to route the fake result back to the same request.
        Intent picker = shadowOf(basic).getNextStartedActivityForResult().intent;
        File photo = new File(basic.getCacheDir(), "compress/head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×40 bitmap filled with one colour is enough for an upload; PNG is lossless, so
            // the quality 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(255, 152, 0));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Marking the media as compressed, with compressPath set to the file, mirrors what the
        // picker returns after compression.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // putIntentResult packs the one-item list into the result intent the way the picker would.
        shadowOf(basic).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Success is judged on the backend's copy: the avatar URL must now point under the
        // backend's "uploads/" path.
        TestApp.idleUntil(() -> profile().getAvatar().startsWith(TestApp.backend().url() + "uploads/"), 5000);

        click(basic.findViewById(R.id.ll_name));
        // Peeking keeps the intent for TestApp.next to launch the name screen; nameRequest is kept
        // to address the result later.
        Intent nameRequest = shadowOf(basic).peekNextStartedActivityForResult().intent;
        EditNameActivity name = TestApp.next(basic);
        assertEquals("用户0005", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText("小芳 ");
        // tv_right saves the name and sets the screen's result.
        click(name.findViewById(R.id.tv_right));
        // The name screen's result code and intent are forwarded to the profile screen by hand,
        // which then saves the name.
        shadowOf(basic).receiveResult(nameRequest, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // The typed name had a trailing space; the backend copy must hold "小芳" without it.
        TestApp.idleUntil(() -> "小芳".equals(profile().getNickname()), 5000);

        click(basic.findViewById(R.id.ll_phone));
        EditPhoneActivity phone = TestApp.next(basic);
        click(phone.findViewById(R.id.tv_send));
        // Asking for a code with the new-phone field empty is refused with this toast.
        assertEquals("请输入更改后手机号", toast());
        ((EditText) phone.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        click(phone.findViewById(R.id.tv_sure));
        // Confirming without an SMS code is refused the same way.
        assertEquals("请输入验证码", toast());
        click(phone.findViewById(R.id.tv_send));
        // Both must hold: the backend has issued an image code for NEW_PHONE, and the popup to
        // type it into is showing.
        TestApp.idleUntil(() -> TestApp.backend().imageCode(NEW_PHONE) != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        // The image code is typed into the popup's et_input; tv_confirm then asks for the SMS
        // code.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_input)).setText(TestApp.backend().imageCode(NEW_PHONE));
        click(popup.findViewById(R.id.tv_confirm));
        // An SMS code exists only after the image code was accepted.
        TestApp.idleUntil(() -> TestApp.backend().smsCode(NEW_PHONE) != null, 5000);
        ((EditText) phone.findViewById(R.id.et_code)).setText(TestApp.backend().smsCode(NEW_PHONE));
        click(phone.findViewById(R.id.tv_sure));
        // the session ends with the change: log in again with the new phone
        TestApp.idleUntil(() -> "".equals(App.getModel().getAccess_token()), 5000);
        // The log-in screen is looked up from the application, not from the phone screen.
        assertTrue(TestApp.next(RuntimeEnvironment.getApplication()) instanceof LoginActivity);

        // Signing in with the new number proves the change reached the backend's login records.
        TestApp.signIn(NEW_PHONE);
        click(main.findViewById(R.id.ll_base));
        BasicMessActivity again = TestApp.next(main);
        TestApp.idleUntil(() -> NEW_PHONE.equals(text(again, R.id.tv_phone)), 5000);
        assertEquals("小芳", text(again, R.id.tv_name));
        long shown = System.currentTimeMillis() + 1500; // Glide's avatar download
        // Waits by wall clock until 1.5 s have passed, to give the avatar time to load before the
        // screenshot. The 3000 bound leaves room for that.
        TestApp.idleUntil(() -> System.currentTimeMillis() > shown, 3000);
        TestApp.screenshot(again, "J22-profile");
    }

    /** A refusal the system would still ask about asks again; a permanent one (no rationale) ends the request. */
    @Test
    public void avatarPermissionRefusals() throws Exception {
        TestApp.signIn("13800000005");
        Activity main = MineFragmentTest.openMine("13800000005");
        click(main.findViewById(R.id.ll_base));
        BasicMessActivity basic = TestApp.next(main);
        // A rationale of true makes the camera refusal one the system would still ask about.
        shadowOf(basic.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(basic.findViewById(R.id.ll_head));
        Fragment first = TestApp.refusePermissions(basic);
        Fragment second = TestApp.permissionRequest(basic);
        // A fresh request, different from the refused one, shows the screen asked again.
        assertTrue(second != null && second != first);
        // Turning the rationale off makes the next refusal permanent.
        shadowOf(basic.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        TestApp.refusePermissions(basic);
        // After a permanent refusal no new request is made.
        assertNull(TestApp.permissionRequest(basic));
    }

    /** The profile as the backend keeps it (Member/1008). */
    private static BasicMessBean profile() {
        // One-slot array so the callback can return the bean. Errors are not handled, so a failing
        // call makes callers' waits run out.
        BasicMessBean[] bean = new BasicMessBean[1];
        MineModel.getInstance().getBasicMess(new SimpleCallBack<BasicMessBean>() {
            @Override
            public void onSuccess(BasicMessBean b) {
                bean[0] = b;
            }
        });
        TestApp.idleUntil(() -> bean[0] != null, 5000);
        return bean[0];
    }
}
