/*
 * Binds each sign-in day in the horizontal list: the title and reward go into text views, and the
 * icon depends on status. Status "0" loads the remote sugar image from App.model; any other status
 * shows the local success icon.
 */
package health.lm.com.component_base.popup.sign;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.data.App;

import java.util.List;

public class SignPopAdapter extends BaseQuickAdapter<SignPopBean, BaseViewHolder> {


    public SignPopAdapter(@Nullable List<SignPopBean> data) {
        super(R.layout.item_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignPopBean item) {
        ImageView imageView = helper.getView(R.id.iv_sign_icon);
        helper.setText(R.id.tv_day, item.getTitle())
                .setText(R.id.tv_day_give, item.getSugar());

        // getStatus() must be non-null, since equals is called on it.
        if (item.getStatus().equals("0")) {
            ImageLoaderHelper.getInstance().load(mContext, App.model.getSugar_url(),imageView);
        } else {
            helper.setImageResource(R.id.iv_sign_icon, R.mipmap.sign_icon_succeessful);
        }
    }
}
