/*
 * Builds a form for one order from intent extras (id, number, price and a type code), prefilling
 * the amount with the full price. The type code chooses the title, and whether the reason goes to
 * tv_yuanyin or tv_yuanyin2. Reasons are picked in a popup over listTuiKuan, which getTuiKuanList
 * fills. Pictures come back from the picker into mPicPath. On submit the fields are validated,
 * then the request goes straight to the presenter's tuiKuan with an empty image string, or each
 * picture is uploaded first and their returned paths are joined with commas.
 */
package com.lm.youxianpin.ui.activity.mine.order.tuikuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.UploadHeadBean;
import com.lm.youxianpin.ui.activity.mine.presenter.TuiKuan2Presenter;
import com.lm.youxianpin.ui.adapter.CancelOrderAdapter;
import com.lm.youxianpin.util.moreimg.GridImageAdapter;
import com.lm.youxianpin.util.moreimg.PictureSelectorConfig;
import com.lm.youxianpin.util.moreimg.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuiKuan2Activity extends XActivity<TuiKuan2Presenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.rv_publish)
    RecyclerView mRvPublish;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_max_price)
    TextView tv_max_price;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_yuanyin)
    TextView tv_yuanyin;
    @BindView(R.id.ll_huanhuo)
    LinearLayout ll_huanhuo;
    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;
    @BindView(R.id.tv_yuanyin2)
    TextView tv_yuanyin2;
    /**
     * Shows the picked pictures in the three-column grid, with an add slot up to the selection
     * cap.
     */
    private GridImageAdapter mImageAdapter;
    //拍照、相册
    private List<String> mPicPath = new ArrayList<>();
    /**
     * The picker's current selection. It is replaced whole on each picker result and shared with
     * the add and preview handlers.
     */
    List<LocalMedia> mLocalMedia = new ArrayList<>();
    /**
     * The same cap goes to both the picker and the grid adapter, so neither allows a fourth
     * picture.
     */
    int maxImg = 3;

    /**
     * Only "3" selects tv_yuanyin2 as the reason source; every other value, including null, uses
     * tv_yuanyin.
     */
    private String type = "1";
    private String order_id = "";
    private String price = "";
    private String order_sn = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan2;
    }

    @Override
    public TuiKuan2Presenter newP() {
        return new TuiKuan2Presenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the intent to carry extras; a missing key yields null, not "".
        order_id = getIntent().getExtras().getString("order_id");
        order_sn = getIntent().getExtras().getString("order_sn");
        price = getIntent().getExtras().getString("price");
        type = getIntent().getExtras().getString("type");

        tv_no.setText("订单编号: " + order_sn);
        tv_price.setText("￥" + price);
        tv_max_price.setText("最多￥" + price);
        // The amount field starts at the full price, so submitting unchanged asks for the whole
        // sum.
        et_price.setText(price);

        // Any type other than "1" or "2", including null, takes the last branch and swaps the
        // reason rows.
        if ("1".equals(type)) {
            tv_title.setText("申请退款");
        } else if ("2".equals(type)) {
            tv_title.setText("退款退货");
        } else {
            tv_title.setText("申请换货");
            ll_tuikuan.setVisibility(View.GONE);
            ll_huanhuo.setVisibility(View.VISIBLE);
        }

        // The popup shows listTuiKuan, which stays empty until getTuiKuanList runs, so opening it
        // earlier lists nothing.
        getP().getCancelList("2");
        initAdapter();
    }

    public void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvPublish.setLayoutManager(manager);
        // A new decoration is added on each call; initAdapter is called once, from initData.
        mRvPublish.addItemDecoration(new SpacesItemDecoration(5, 10));
        mImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onAddPicClick() {
                // Ask again until the permissions are granted or refused for good
                rxPermissions.requestEachCombined("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(permission -> {
                            // On a grant, the picker is opened with the current selection and the
                            // cap of 3.
                            if (permission.granted) {
                                PictureSelectorConfig.getInstance().create(TuiKuan2Activity.this,
                                        mLocalMedia, maxImg, false);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // The request is re-issued only while the user has not chosen
                                // never to be asked; a permanent refusal ends the loop silently.
                                onAddPicClick();
                            }
                        });
            }
        });
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped position over the whole selection, using mLocalMedia and not
                // the uploaded paths.
                PictureSelector.create(TuiKuan2Activity.this)
                        .themeStyle(R.style.picture_theme_style)
                        .isGif(false)
                        .openExternalPreview(position, mLocalMedia);
            }
        });
        mImageAdapter.setSelectMax(maxImg);
        mRvPublish.setAdapter(mImageAdapter);
    }

    /**
     * 原因
     */
    @OnClick({R.id.ll_yuanyin, R.id.ll_huanhuo})
    public void toYuanYin() {
        // ll_yuanyin and ll_huanhuo open the same popup; the confirm handler routes the choice to
        // a label by type.
        cancelOrderDialog(order_id);
    }


    /**
     * 提交
     */
    @OnClick(R.id.tv_tijiao)
    public void toTiJiao() {
        // A tap while this form's pictures are still uploading sends nothing more.
        if (uploading) {
            return;
        }
        // Passes when either label has text. For example, with type "3" it passes once tv_yuanyin2
        // is set, and tv_yuanyin2 is then the one that is sent.
        if (TextUtils.isEmpty(tv_yuanyin.getText().toString().trim()) && TextUtils.isEmpty(tv_yuanyin2.getText().toString().trim())) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        // Only emptiness is checked; the entered amount is not compared with the price shown as
        // the maximum.
        if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
            ToastUtils.showShort("请输入退款金额");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showShort("补充描述，有助于商家更好的处理售后问题");
            return;
        }
        // Emptied before a new round so paths from an earlier attempt don't count toward the
        // completion check in update.
        imgPathList.clear();
        if (mPicPath.size() > 0) {
            // Set before any upload starts, so toTiJiao returns early until every upload finishes
            // or one fails.
            uploading = true;
            for (int i = 0; i < mPicPath.size(); i++) {
                // All uploads start at once, one per picture; none waits for another.
                update(i);
            }
        } else {
            // With no pictures, the request is sent at once with "" as the image list.
            String yuanyin = "";
            if ("3".equals(type)) {
                yuanyin = tv_yuanyin2.getText().toString().trim();
            } else {
                yuanyin = tv_yuanyin.getText().toString().trim();
            }
            getP().tuiKuan(order_id, type, "" + yuanyin, et_content.getText().toString().trim(), et_price.getText().toString().trim(), "");
        }
    }


    /**
     * Shared by the popup adapter and the confirm handler, so the selection flags last from one
     * opening of the popup to the next.
     */
    List<CancelListBean.ListBean> listTuiKuan = new ArrayList<>();

    /**
     * Replaces the whole list and marks the first entry selected. An empty list leaves nothing
     * selected, and confirming then sets an empty reason.
     */
    public void getTuiKuanList(CancelListBean bean) {
        listTuiKuan.clear();
        listTuiKuan.addAll(bean.getList());

        if (listTuiKuan.size() > 0) {
            listTuiKuan.get(0).setSelect(true);
        }
    }

    /**
     * Holds the most recently shown popup; its back and confirm buttons dismiss this one.
     */
    CustomPopWindow mPopWindow;

    public void cancelOrderDialog(final String oid) {
        View contentView = LayoutInflater.from(TuiKuan2Activity.this).inflate(R.layout.pop_order_cancel, null);
        handleListView(contentView, type, oid);
        int[] location = new int[2];
        // With NO_GRAVITY, the popup is placed at tv_line's absolute screen coordinates, so it
        // opens with its top edge at that view.
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(TuiKuan2Activity.this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }


    /**
     * The type parameter hides the field of the same name and is given the field's value by its
     * only caller.
     */
    private void handleListView(View view, String type, final String oid) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        CancelOrderAdapter adapter = new CancelOrderAdapter(listTuiKuan);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps the selection to a
                // single entry.
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    listTuiKuan.get(i).setSelect(false);
                }
                listTuiKuan.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

        ImageView iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without touching either label, so the previous reason stays.
                mPopWindow.dissmiss();
            }
        });

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
                String yuanyin = "";
                // Takes the title of the selected entry. If none is selected, the result is "" and
                // the label is emptied.
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    if (listTuiKuan.get(i).getSelect()) {
                        yuanyin = listTuiKuan.get(i).getTitle();
                    }
                }
                if ("3".equals(type)) {
                    tv_yuanyin2.setText(yuanyin);
                } else {
                    tv_yuanyin.setText(yuanyin);
                }
            }
        });
    }

    /**
     * Acts only on a RESULT_OK picker result; a cancelled picker keeps the earlier selection and
     * paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The new selection replaces the old one whole, and mPicPath is rebuilt from
                    // each item's compressed path in the same order.
                    mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    mPicPath.clear();
                    for (LocalMedia media : mLocalMedia) {
                        mPicPath.add(media.getCompressPath());
                    }
                    mImageAdapter.setList(mLocalMedia);
                    mImageAdapter.notifyDataSetChanged();
                    PictureSelectorConfig.getInstance().deleteCache(this);
                    break;
            }
        }
    }

    /**
     * Server paths are added in the order uploads complete, which need not match the order of
     * mPicPath.
     */
    List<String> imgPathList = new ArrayList<>();
    /**
     * Guards toTiJiao while uploads run; it is cleared on the last success, on a parse failure or
     * on an error.
     */
    boolean uploading;

    /**
     * Uploads the single picture at this index as the multipart field "image", with the current
     * access token and type "1".
     */
    public void update(int position) {
        final List<File> files = new ArrayList<File>();
        File file = new File(mPicPath.get(position));
        files.add(file);

        new Thread(new Runnable() {
            @Override
            public void run() {
                PostRequest<String> request = OkGo.<String>post("https://api.shop.example/api/upload?no_encrypt=1")
                        .tag(this)
                        .params("access_token", App.getModel().getAccess_token())
                        .params("type", "1");
                request.addFileParams("image", files);
                request.isMultipart(true).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            UploadHeadBean bean = gson.fromJson(response.body(), UploadHeadBean.class);
                            Log.e("123123", "上传成功" + response.body());

                            // Keeps only the first entry of upload_list, since each request
                            // carries exactly one file.
                            imgPathList.add(bean.getResult_data().getUpload_list().get(0));
                            // Submit once every selected image has been uploaded
                            if (imgPathList.size() >= mPicPath.size()) {
                                // Cleared before the request is sent, so a later tap can submit
                                // again.
                                uploading = false;
                                String img = "";
                                // Joins the paths with commas; for example, ["a","b","c"] becomes
                                // "a,b,c".
                                for (int i = 0; i < imgPathList.size(); i++) {
                                    if (TextUtils.isEmpty(img)) {
                                        img = imgPathList.get(i);
                                    } else {
                                        img = img + "," + imgPathList.get(i);
                                    }
                                }
                                String yuanyin = "";
                                if ("3".equals(type)) {
                                    yuanyin = tv_yuanyin2.getText().toString().trim();
                                } else {
                                    yuanyin = tv_yuanyin.getText().toString().trim();
                                }
                                getP().tuiKuan(order_id, type, "" + yuanyin, et_content.getText().toString().trim(), et_price.getText().toString().trim(), img);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploading = false;
                            ToastUtils.showShort("图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("123123img", "上传失败" + response.message() + "---" + response.body() + "-----" + response.toString());
                        uploading = false;
                        ToastUtils.showShort("图片上传失败");
                    }
                });
            }
        }).start();
    }

    /**
     * Closes the form and shows no message of its own.
     */
    public void tuiKuanSuccess() {
        finish();
    }
}
