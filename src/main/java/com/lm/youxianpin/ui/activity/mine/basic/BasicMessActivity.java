/*
 * Shows and edits the signed-in user's profile: nickname, sex, phone and avatar. initData asks the
 * presenter to load the profile, and getData(BasicMessBean) fills the views with it. Each row's
 * click handler starts one edit path. Sex is picked in a popup, the name comes back from
 * EditNameActivity through onActivityResult with request code 100, the phone is changed in
 * EditPhoneActivity, and the avatar is picked after a permission check, uploaded, and its returned
 * paths saved. Every saved change goes through the presenter's updataBasic, whose first argument
 * tells which field the value is for.
 */
package com.lm.youxianpin.ui.activity.mine.basic;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.BasicMessBean;
import com.lm.youxianpin.bean.UploadHeadBean;
import com.lm.youxianpin.ui.activity.mine.presenter.BasicMessPresenter;
import com.lm.youxianpin.util.CircleImageView;
import com.lm.youxianpin.util.moreimg.PictureSelectorConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BasicMessActivity extends XActivity<BasicMessPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }


    @Override
    public BasicMessPresenter newP() {
        return new BasicMessPresenter();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("个人资料");
        // Only starts the load; the views stay empty until getData(BasicMessBean) receives the
        // result.
        getP().getData();
    }
    @OnClick(R.id.ll_phone)
    public void toPhone(){
            gotoActivity(EditPhoneActivity.class);
    }

    @OnClick(R.id.ll_name)
    public void toEditName(){
        Intent intent = new Intent(this,EditNameActivity.class);
        // Sends the name shown now, trimmed, so the edit screen opens prefilled. Request code 100
        // is the value onActivityResult checks to accept the edited name.
        intent.putExtra("name",tv_name.getText().toString().trim());
        startActivityForResult(intent,100);
    }

    @OnClick(R.id.ll_head)
    public void toHead(){
        // requestEachCombined emits one result for all three permissions, and it counts as granted
        // only when every one of them is granted.
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // When granted, the picker opens with the current selection and maxImg. When a
                    // permission is refused but may still be asked again, toHead runs again and
                    // re-prompts. When it is refused for good, nothing happens.
                    if (permission.granted) {
                        PictureSelectorConfig.getInstance().create(this,mLocalMedia,maxImg,false);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Oups permission denied
                        toHead();
                    }
                });

    }
    @OnClick(R.id.ll_sex)
    public void toSex(){
        sexDialog();
    }

    CustomPopWindow mPopWindow;

    public void sexDialog(){
        // The popup is placed at the on-screen position of tv_line. That is why its coordinates
        // are read into location before the popup is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sex, null);
        handleSexView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        // mPopWindow is assigned only after handleSexView has attached the listeners. This still
        // works because those listeners can fire only once the popup is shown, and by then the
        // field is set.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Wires the three rows of the sex popup. Each choice updates the label at once, without
     * waiting for the server, then dismisses the popup. Cancel only dismisses it.
     */
    private void handleSexView(View view) {
        TextView tvNan = view.findViewById(R.id.tv_nan);
        TextView tvNv = view.findViewById(R.id.tv_nv);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sex.setText("男");
                // Field code "3" carries the sex value: "1" for 男 here and "2" for 女 below.
                // getData reads these same values back.
                getP().updataBasic("3","1","");
                mPopWindow.dissmiss();
            }
        });
        tvNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sex.setText("女");
                getP().updataBasic("3","2","");
                mPopWindow.dissmiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    /**
     * maxImg is the count given to the picker. mLocalMedia keeps the last selection so the picker
     * can reopen with it, and mPicPath holds the compressed file paths that update() uploads.
     */
    int maxImg = 1;
    private List<String> mPicPath = new ArrayList<>();
    private List<LocalMedia> mLocalMedia = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two results here. A successful picker result sends the avatar. Any result for
        // request code 100 is treated as the name editor returning, whatever its result code.
        if (resultCode == RESULT_OK&& requestCode == PictureConfig.CHOOSE_REQUEST) {
            mLocalMedia = PictureSelector.obtainMultipleResult(data);
            mPicPath.clear();
            for (LocalMedia media : mLocalMedia) {

                mPicPath.add(media.getCompressPath());

            }
            // Shows only the first path, so this branch expects the picker to have returned at
            // least one item.
            Glide.with(this).load(mPicPath.get(0)).into(iv_head);
            update();
            PictureSelectorConfig.getInstance().deleteCache(this);
        }else if (requestCode == 100){
            if (data == null){
                return;
            }
            tv_name.setText(data.getStringExtra("name"));
            // Field code "2" saves the nickname.
            getP().updataBasic("2",data.getStringExtra("name"),"");
        }
    }

    /**
     * Turns every path in mPicPath into a File on the calling thread, then sends them in one
     * multipart POST, with the access token and the files under "image". The avatar is saved only
     * after the server returns the uploaded paths.
     */
    public void update(){
        List<File> fileList = new ArrayList<File>();
        for (int i = 0;i<mPicPath.size();i++){
            fileList.add(new File(mPicPath.get(i)));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                OkGo.<String>post("https://backend.example/api/upload?no_encrypt=1")
                        .tag(this)
                        .params("access_token", App.model.getAccess_token())
                        .addFileParams("image", fileList)
                        .isMultipart(true)               //强制使用multipart/form-data表单上传
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("123123img","上传成功"+response.body()+"------"+response.toString());

                                try {

                                    // The response is parsed into UploadHeadBean. Any parse
                                    // failure or missing field lands in the catch block and shows
                                    // the upload-failed toast.
                                    UploadHeadBean headBean  = new Gson().fromJson(response.body(),UploadHeadBean.class);
                                    String paths = "";
                                    // Joins the returned paths with ";". For example,
                                    // ["a.jpg","b.jpg"] becomes "a.jpg;b.jpg", and a single path
                                    // stays as it is.
                                    for (int i= 0;i<headBean.getResult_data().getUpload_list().size();i++){
                                        if (TextUtils.isEmpty(paths)){
                                            paths = headBean.getResult_data().getUpload_list().get(i);
                                        }else{
                                            paths += ";"+headBean.getResult_data().getUpload_list().get(i);
                                        }
                                    }
                                    // Field code "1" saves the avatar from the joined path string.
                                    getP().updataBasic("1",paths,"");

                                }catch (Exception e){
                                    e.printStackTrace();
                                    ToastUtils.showShort("头像上传失败");

                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A failed request is only logged. The user sees no toast, and the
                                // avatar shown locally stays.
                                Log.e("123123img","上传失败"+response.message()+"---"+response.body()+"-----"+response.toString());
                            }
                        });

            }
        }).start();


        }

    public void getData(BasicMessBean bean) {
        tv_name.setText(bean.getNickname());
        // Only "1" shows 男. Any other value, including null, shows 女.
        if ("1".equals(bean.getSex())) {
            tv_sex.setText("男");
        }else{
            tv_sex.setText("女");
        }
        tv_phone.setText(bean.getMobile());
        // The avatar is loaded from the URL in the bean. A new picture chosen afterwards is shown
        // with Glide in onActivityResult instead.
        ImageLoaderHelper.getInstance().load(this,bean.getAvatar(),iv_head);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_mess;
    }
}
