/*
 * Builds a search screen with a hot-keyword list and a search history that is kept in
 * SharedPreferences as one "#"-joined string under the key "lishi". The history is shown as
 * clickable text chips in a FlowRadioGroup. Tapping a hot keyword, tapping a history chip, or
 * pressing search all open GoodMoreSearchActivity with a "content" extra, but only the search
 * button saves the keyword to history. onResume rebuilds the chips, so a keyword saved before
 * leaving appears when the user returns.
 */
package com.lm.youxianpin.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.HotSouSuoBean;
import com.lm.youxianpin.ui.activity.home.presenter.SouSuoPresenter;
import com.lm.youxianpin.ui.adapter.ReSouSuoAdapter;
import com.lm.youxianpin.util.FlowRadioGroup;
import com.lm.youxianpin.util.MyLayoutManager;
import com.lm.youxianpin.util.SharePreferencesUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class SouSuoActivity extends XActivity<SouSuoPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    public SouSuoPresenter newP() {
        return new SouSuoPresenter();
    }

    @BindView(R.id.search_edit)
    EditText search_edit;

    @BindView(R.id.history_gridView)
    FlowRadioGroup history_gridView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ReSouSuoAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the presenter request, because getHotSuccess calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getP().getData();
    }

    public void initAdapter() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given remenList itself, and getHotSuccess clears and refills that same
        // list rather than replacing it, so the adapter and the click listener below read the same
        // data.
        adapter = new ReSouSuoAdapter(remenList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Uses the clicked position to read the keyword from remenList.
                bundle.putString("content", remenList.get(i));
                gotoActivity(GoodMoreSearchActivity.class, true, bundle);
            }
        });
    }

    @OnClick(R.id.tv_sousuo)
    public void toSouSuo() {
        // TextUtils.isEmpty only rejects zero-length text, so a query of spaces alone still goes
        // through.
        if (!TextUtils.isEmpty(search_edit.getText().toString())) {
            sousuo_v();
        } else {
            ToastUtils.showShort("请输入商品名称");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadArray();
    }

    public void getHotSuccess(HotSouSuoBean data) {
        remenList.clear();
        remenList.addAll(data.getHot_goods());
        adapter.notifyDataSetChanged();
        if(remenList.size()>0){
            // Puts the first hot keyword in the search box, so pressing search without typing
            // searches for that keyword.
            search_edit.setText(remenList.get(0));
        }
    }

    List<String> lishiList = new ArrayList<>();

    List<String> remenList = new ArrayList<>();

    public void loadArray() {
        String sstr = (String) SharePreferencesUtils.get("lishi", "");
        String[] lishi_;
        // Example: "apple#milk" splits into ["apple","milk"]. An empty store splits into [""],
        // which the check below drops, leaving no chips.
        lishi_ = sstr.split("#");
        lishiList.clear();
        for (int i = 0; i < lishi_.length; i++) {
            if (!"".equals(lishi_[i])) {
                lishiList.add(lishi_[i]);
            }
        }
        // The group is cleared before re-adding, so repeated onResume calls do not stack duplicate
        // chips.
        history_gridView.removeAllViews();
        for (int i = 0; i < lishiList.size(); i++) {
            addBlackView2(this, history_gridView, lishiList.get(i));
        }
    }


    public void sousuo_v() {
        // The keyword is saved before navigation, so the chip is there when this screen resumes.
        saveArray(search_edit.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putString("content", search_edit.getText().toString());
        gotoActivity(GoodMoreSearchActivity.class, true, bundle);
    }

    public void saveArray(String keyword) {
        String s = (String) SharePreferencesUtils.get("lishi", "");
        // The first keyword is stored with no separator, and later ones are appended after "#".
        // Example: "" then "apple" gives "apple", "milk" gives "apple#milk", and "apple" again
        // leaves it unchanged because isChongfu returns true.
        if (s.length() == 0) {
            SharePreferencesUtils.put("lishi", s + keyword);
        } else {
            if (!isChongfu(keyword)) {
                SharePreferencesUtils.put("lishi", s + "#" + keyword);
            }
        }

    }

    /**
     * Reads and splits the stored string again into a local list that shadows the field.
     * List.contains then gives an exact, case-sensitive match.
     */
    public boolean isChongfu(String keyword) {
        String sstr = (String) SharePreferencesUtils.get("lishi", "");
        String[] lishi_;
        List<String> lishiList = new ArrayList<>();
        lishi_ = sstr.split("#");
        lishiList.clear();
        for (int i = 0; i < lishi_.length; i++) {
            System.out.println("--" + lishi_[i]);
            if (!"".equals(lishi_[i])) {
                lishiList.add(lishi_[i]);
            }
        }
        if (lishiList.contains(keyword)) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }


    /**
     * Creates each chip at runtime with padding in raw pixels. Its click sends the chip's own text
     * as "content".
     */
    public void addBlackView2(Context context, FlowRadioGroup flowRadioGroup, String title) {

        final TextView textView = new TextView(context);
        textView.setText(title);
        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_eee_5));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("content", textView.getText().toString());
                gotoActivity(GoodMoreSearchActivity.class, true, bundle);
            }
        });
        textView.setPadding(40, 20, 40, 20);
        flowRadioGroup.addView(textView);
    }
}
