/*
 * Shows a fixed list of city names from a string-array resource, with the incoming city in a
 * header line. Tapping a row sends that name back to the caller. No presenter object is created;
 * all work happens in initData.
 */
package com.lm.youxianpin.ui.activity.home.cityselect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.youxianpin.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

/**
 * City picker. The caller's current city comes in as "city"; the chosen one goes back as "city".
 * Back returns no data, which callers read as "unchanged".
 */
public class CitySelectActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        String city = getIntent().getStringExtra("city");
        TextView tv_city = findViewById(R.id.tv_city);
        // Null and empty both show the fallback label, so a caller may leave out the extra.
        tv_city.setText("当前城市：" + (TextUtils.isEmpty(city) ? "未定位" : city));

        String[] cities = getResources().getStringArray(R.array.city_names);
        ListView lv_city = findViewById(R.id.lv_city);
        lv_city.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        // position indexes the same array given to the adapter, so the returned name is exactly
        // the row that was tapped. setResult must run before finish() for the caller to receive
        // it.
        lv_city.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("city", cities[position]);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
