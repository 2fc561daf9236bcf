/*
 * Edits the nickname. It is prefilled from the "name" extra, and on save it returns the trimmed
 * text under "name" with result code 100, then closes. This screen creates no presenter.
 */
package com.lm.youxianpin.ui.activity.mine.basic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class EditNameActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_name)
    EditText et_name;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("修改昵称");
        tv_right.setText("保存");
        name = getIntent().getStringExtra("name");
        et_name.setText(name);
    }
    @OnClick(R.id.tv_right)
    public void toRight(){
        Intent intent = new Intent();
        intent.putExtra("name",et_name.getText().toString().trim());
        // BasicMessActivity accepts the name by request code 100, so the result code set here is
        // not what it checks. Leaving through back sends no data.
        setResult(100,intent);
        finish();
    }
    private String name;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    public Object newP() {
        return null;
    }
}
