/*
 * Collects a star rating, text, optional tags and up to three photos, then posts one review for
 * each good id gathered from the incoming bean. initData reads order_id, showGoods fills goodsIds,
 * the tags and the header, and then the tag grid and photo grid are set up. On submit, each picked
 * photo is uploaded on its own. The upload callbacks collect URLs, and the one that completes the
 * set calls send. send resets the reply counter and makes one presenter call per good, and
 * pingLunSuccess closes the screen after the last reply.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.OrderDetailsBean;
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.bean.UploadHeadBean;
import com.lm.youxianpin.ui.activity.mine.presenter.FaBuPingLunPresenter;
import com.lm.youxianpin.ui.adapter.ToPingLunAdapter;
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
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.data.App;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Review form: stars, tags, text and up to three photos. "order_id" and a serialized "bean" come
 * in: one good of the order details (with its tags), one good of an order row, or a whole order
 * row, whose goods not yet reviewed each get the same review (Shop/1007 takes one good a call).
 */
public class FaBuPingLunActivity extends XActivity<FaBuPingLunPresenter> {

    RatingBar rb_star;
    EditText et_content;
    private GridImageAdapter mImageAdapter;
    /**
     * Compressed file paths of the picked photos, rebuilt on every picker result; its size is the
     * number of uploads a submit starts.
     */
    private List<String> mPicPath = new ArrayList<>();
    /**
     * Handed back to the picker so earlier picks stay selected, and used as the preview list.
     */
    List<LocalMedia> mLocalMedia = new ArrayList<>();
    int maxImg = 3;
    /**
     * Filled only when the bean is a good from the order details; the other bean kinds show an
     * empty tag grid and send no tags.
     */
    List<OrderDetailsBean.InfoBean.GoodsDataBean.CommentLabelBean> labels = new ArrayList<>();
    /**
     * URLs from the uploads, in the order their replies arrive, not the order the photos were
     * picked.
     */
    List<String> imgPathList = new ArrayList<>();
    private String order_id = "";
    /**
     * Every id here gets its own review call; an empty list makes submit refuse.
     */
    private final List<String> goodsIds = new ArrayList<>();
    /**
     * Replies received for the current send, compared with the size of goodsIds.
     */
    private int reviewed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fabu_pinglun;
    }

    @Override
    public FaBuPingLunPresenter newP() {
        return new FaBuPingLunPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("发布评价");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        rb_star = findViewById(R.id.rb_star);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.tv_tijiao).setOnClickListener(v -> toTiJiao());
        order_id = getIntent().getStringExtra("order_id");
        showGoods(getIntent().getSerializableExtra("bean"));
        initLabels();
        initAdapter();
    }

    private void showGoods(Serializable bean) {
        String title = "";
        String thumb = "";
        if (bean instanceof OrderDetailsBean.InfoBean.GoodsDataBean) {
            OrderDetailsBean.InfoBean.GoodsDataBean goods = (OrderDetailsBean.InfoBean.GoodsDataBean) bean;
            goodsIds.add(goods.getGoods_id());
            title = goods.getTitle();
            thumb = goods.getThumb();
            if (goods.getComment_label() != null) {
                labels.addAll(goods.getComment_label());
            }
        } else if (bean instanceof OrderListBean.ListBean.GoodsDataBean) {
            OrderListBean.ListBean.GoodsDataBean goods = (OrderListBean.ListBean.GoodsDataBean) bean;
            goodsIds.add(goods.getGoods_id());
            title = goods.getTitle();
            thumb = goods.getThumb();
        } else if (bean instanceof OrderListBean.ListBean) {
            // For a whole order row, only goods whose is_comment is not "1" are queued, but the
            // title and image come from the first good and the count covers all goods; with three
            // goods and the first already reviewed, the header reads "<first> 等3件商品" while two
            // reviews go out.
            List<OrderListBean.ListBean.GoodsDataBean> goods = ((OrderListBean.ListBean) bean).getGoods_data();
            if (goods != null && goods.size() > 0) {
                for (OrderListBean.ListBean.GoodsDataBean g : goods) {
                    if (!"1".equals(g.getIs_comment())) {
                        goodsIds.add(g.getGoods_id());
                    }
                }
                title = goods.size() > 1 ? goods.get(0).getTitle() + " 等" + goods.size() + "件商品" : goods.get(0).getTitle();
                thumb = goods.get(0).getThumb();
            }
        }
        ((TextView) findViewById(R.id.tv_name)).setText(title);
        // title and thumb stay "" when the bean is none of the three kinds or the order has no
        // goods.
        ImageLoaderHelper.getInstance().load(this, thumb, (ImageView) findViewById(R.id.iv_img));
    }

    /**
     * Tags toggle on tap; any number may be chosen.
     */
    private void initLabels() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ToPingLunAdapter adapter = new ToPingLunAdapter(labels);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Each tag toggles on its own, unlike the single-choice address labels.
            labels.get(position).setSelect(!labels.get(position).getSelect());
            a.notifyDataSetChanged();
        });
    }

    public void initAdapter() {
        RecyclerView mRvPublish = findViewById(R.id.rv_publish);
        mRvPublish.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mRvPublish.addItemDecoration(new SpacesItemDecoration(5, 10));
        mImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onAddPicClick() {
                // granted is true only when all three permissions are granted; only then does the
                // picker open, seeded with the current picks and the limit of maxImg.
                rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelectorConfig.getInstance().create(FaBuPingLunActivity.this,
                                        mLocalMedia, maxImg, false);
                            } else {
                                onAddPicClick();
                            }
                        });
            }
        });
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens at the tapped photo within mLocalMedia.
                PictureSelector.create(FaBuPingLunActivity.this)
                        .themeStyle(R.style.picture_theme_style)
                        .isGif(false)
                        .openExternalPreview(position, mLocalMedia);
            }
        });
        mImageAdapter.setSelectMax(maxImg);
        mRvPublish.setAdapter(mImageAdapter);
    }

    /**
     * With photos, the review is sent once the last upload answers; without, at once.
     */
    public void toTiJiao() {
        if (goodsIds.isEmpty()) {
            ToastUtils.showShort("暂无可评价的商品");
            return;
        }
        // A rating below 1 means no star has been chosen.
        if (rb_star.getRating() < 1) {
            ToastUtils.showShort("请选择评分");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showShort("请输入评价内容");
            return;
        }
        // Cleared on every submit so that URLs from an earlier attempt do not count toward this
        // one's total.
        imgPathList.clear();
        if (mPicPath.size() > 0) {
            // All uploads start at once, each on its own thread; send is triggered by the count of
            // URLs, not by the index of the photo.
            for (int i = 0; i < mPicPath.size(); i++) {
                update(i);
            }
        } else {
            send("");
        }
    }

    /**
     * One call per good. Arguments in OrderMessModel.toPingLun order: goods, order, star, content,
     * images, tags.
     */
    private void send(String imgs) {
        // Ids of the selected tags, joined with commas; with tags a and c selected the call gets
        // "a,c".
        List<String> ids = new ArrayList<>();
        for (OrderDetailsBean.InfoBean.GoodsDataBean.CommentLabelBean label : labels) {
            if (label.getSelect()) {
                ids.add(label.getId());
            }
        }
        // Reset before the calls go out, so pingLunSuccess counts only this batch.
        reviewed = 0;
        for (String goodsId : goodsIds) {
            // The rating is cast to int, so any fractional part is dropped before the value is
            // sent as a string.
            getP().toPingLun(goodsId, order_id, String.valueOf((int) rb_star.getRating()),
                    et_content.getText().toString().trim(), imgs, TextUtils.join(",", ids));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns the full current selection, which replaces the lists rather than
            // adding to them.
            mLocalMedia = PictureSelector.obtainMultipleResult(data);
            mPicPath.clear();
            for (LocalMedia media : mLocalMedia) {
                mPicPath.add(media.getCompressPath());
            }
            mImageAdapter.setList(mLocalMedia);
            mImageAdapter.notifyDataSetChanged();
            PictureSelectorConfig.getInstance().deleteCache(this);
        }
    }

    /**
     * Uploads one photo as TuiKuan2Activity does; the reply's first upload_list entry is its URL.
     */
    public void update(int position) {
        // A one-element list, because addFileParams takes a list of files.
        final List<File> files = new ArrayList<>();
        files.add(new File(mPicPath.get(position)));
        new Thread(() -> {
            PostRequest<String> request = OkGo.<String>post("https://api.shop.example/api/upload?no_encrypt=1")
                    .tag(this)
                    .params("access_token", App.getModel().getAccess_token())
                    .params("type", "1");
            request.addFileParams("image", files);
            request.isMultipart(true).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        UploadHeadBean bean = new Gson().fromJson(response.body(), UploadHeadBean.class);
                        // Only the first URL in the reply is kept for this photo.
                        imgPathList.add(bean.getResult_data().getUpload_list().get(0));
                        // With three photos, the third successful reply brings the size to 3 and
                        // sends all three URLs joined with commas.
                        if (imgPathList.size() >= mPicPath.size()) {
                            send(TextUtils.join(",", imgPathList));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed upload is only logged; it adds nothing to imgPathList, so send is
                    // not reached for this submit.
                    Log.e("123123img", "上传失败" + response.message());
                }
            });
        }).start();
    }

    /**
     * Closes once every good's review is in.
     */
    public void pingLunSuccess() {
        // With two goods, the first reply makes the count 1, which is below 2; the second makes it
        // 2 and closes the screen.
        if (++reviewed >= goodsIds.size()) {
            ToastUtils.showShort("评价成功");
            finish();
        }
    }
}
