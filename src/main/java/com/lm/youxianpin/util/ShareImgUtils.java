package com.lm.youxianpin.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.lm.youxianpin.application.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import health.lm.com.component_base.popup.share.SharePopBean;

import java.io.ByteArrayOutputStream;

/**
 * Shares what the server returned for a good, recipe or group buy to a WeChat chat: a web-page
 * card with its title, description and link, and the share image as its thumbnail.
 */
public class ShareImgUtils {

    /** WeChat refuses thumbnails over 32 KB; 150 px at JPEG 80 stays well under. */
    private static final int THUMB_SIZE = 150;

    public static void getShareSuccess(SharePopBean bean) {
        final Context context = BaseApplication.getInstance();
        // The thumbnail is loaded with a blocking Glide call, so all of it runs off the main thread.
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = bean.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = bean.getTitle();
            msg.description = bean.getDesc();
            try {
                Bitmap thumb = Glide.with(context).asBitmap().load(bean.getImg()).centerCrop()
                        .submit(THUMB_SIZE, THUMB_SIZE).get();
                msg.thumbData = toJpeg(thumb);
            } catch (Exception e) {
                // Shared without a thumbnail when the image cannot be loaded.
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.AppId, true);
            api.registerApp(BaseApplication.AppId);
            api.sendReq(req);
        }).start();
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
}
