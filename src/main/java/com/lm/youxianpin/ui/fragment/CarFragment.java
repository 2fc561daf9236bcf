/*
 * Drives a shopping cart screen that has a two-column grid of recommended goods below it. Each
 * cart row in list carries its own select flag. The select-all checkbox, row taps and quantity
 * changes all read or flip these flags, rebuild listJieSuan from the selected rows and pass it to
 * the presenter's jiSuanPrice. jiSuanSuccess then writes the returned amounts. isDelete switches
 * the bottom button between a checkout mode and a delete mode. getP().getData() runs on every
 * onResume and again from deleteSuccess and addCarSuccess, and getCarSuccess replaces the rows in
 * list.
 */
package com.lm.youxianpin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.JiSuanCarPriceBean;
import com.lm.youxianpin.bean.TuiJianGoodBean;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.activity.home.good.SubCarOrderActivity;
import com.lm.youxianpin.ui.adapter.CarAdapter;
import com.lm.youxianpin.ui.adapter.TuiJianGoodAdapter;
import com.lm.youxianpin.ui.fragment.presenter.CarPresenter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends XFragment<CarPresenter> {
    @BindView(R.id.recyclerView_car)
    RecyclerView recyclerView_car;
    @BindView(R.id.recyclerView_xihuan)
    RecyclerView recyclerView_xihuan;
    CarAdapter adapter;
    /**
     * This list object is passed to CarAdapter, and every update here changes it in place and then
     * notifies the adapter.
     */
    List<CarListBean.ListBean> list = new ArrayList<>();
    TuiJianGoodAdapter tuiJianAdapter;
    List<TuiJianGoodBean.DataBean> listTuiJian = new ArrayList<>();

    @BindView(R.id.checkbox)
    CheckBox checkbox;   //全选
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan; //结算
    @BindView(R.id.tv_heji)
    TextView tv_heji; //合计
    @BindView(R.id.tv_peisongfei)
    TextView tv_peisongfei; //配送费
    @BindView(R.id.tv_guanli)
    TextView tv_guanli; //管理
    @BindView(R.id.ll_price)
    LinearLayout ll_price; //金额布局


    /**
     * false is checkout mode and true is delete mode. toGuanLi toggles it, and it decides both the
     * button label and what toJieSuan does.
     */
    Boolean isDelete = false;
    /**
     * Selected-row count from the latest recount; it feeds only the button label.
     */
    int size = 0;
    /**
     * Both this field and isAdd are overwritten by each toAdd or toJian. updataCarSuccess reads
     * them, so it applies to whichever row was tapped last.
     */
    int selectPosition = 0;
    Boolean isAdd = false;
    /**
     * Every method that uses this list clears and rebuilds it from list first. Being an ArrayList
     * lets it go into the checkout Intent as a Serializable extra.
     */
    ArrayList<CarListBean.ListBean> listJieSuan = new ArrayList<>();

    @Override
    public CarPresenter newP() {
        return new CarPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initCy();


        // Recommendations are requested once here, with "1" and "10". The cart is requested in
        // onResume instead.
        getP().tuiJianGoodList("1", "10");

        // An OnClickListener rather than a checked-change listener, so the select-all logic runs
        // only on user taps and not when the checked state is set from code.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toGonShi();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the cart is requested again after returning from any other
        // screen.
        getP().getData();
    }

    @OnClick(R.id.tv_guanli)
    public void toGuanLi() {
        // The count is taken before the toggle, and the label uses the text of the mode being
        // entered.
        size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                size++;
            }
        }
        if (isDelete) {
            tv_guanli.setText("管理");
            isDelete = false;
            tv_jiesuan.setText("结算( " + size + " )");
            ll_price.setVisibility(View.VISIBLE);
        } else {
            tv_guanli.setText("完成");
            isDelete = true;
            tv_jiesuan.setText("删除( " + size + " )");
            // INVISIBLE rather than GONE keeps the space of the price block, so the bottom bar
            // does not shift.
            ll_price.setVisibility(View.INVISIBLE);
        }
    }

    public void toGonShi() {
        // The checkbox state at click time is forced onto every row and overrides any single-row
        // selection.
        if (checkbox.isChecked()) {
            //全选
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            //全不选
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        Double total = 0.0;
        size = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSelect()) {
                size++;
                total += list.get(j).getPrice() * list.get(j).getNum();
            }
        }
        if (isDelete) {
            tv_jiesuan.setText("删除( " + size + " )");
        } else {
            tv_jiesuan.setText("结算( " + size + " )");
        }
        listJieSuan.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
            }
        }
        // With nothing selected, no pricing request is sent and both amounts are reset to zero
        // locally.
        if (listJieSuan.size() > 0) {
            getP().jiSuanPrice(listJieSuan);
        } else {
            tv_heji.setText("￥ 0");
            tv_peisongfei.setText("￥ 0");
        }
    }

    /**
     * Does the same recount and repricing as toGonShi but leaves the select flags alone. It is for
     * cases where a row's flag or the whole list has already changed.
     */
    public void toGonShi2() {
        Double total = 0.0;
        size = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSelect()) {
                size++;
                total += list.get(j).getPrice() * list.get(j).getNum();
            }
        }
        if (isDelete) {
            tv_jiesuan.setText("删除( " + size + " )");
        } else {
            tv_jiesuan.setText("结算( " + size + " )");
        }
        listJieSuan.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
            }
        }
        if (listJieSuan.size() > 0) {
            getP().jiSuanPrice(listJieSuan);
        } else {
            tv_heji.setText("￥ 0");
            tv_peisongfei.setText("￥ 0");
        }
    }

    public void initCy() {
        recyclerView_xihuan.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_car.setLayoutManager(manager);
        // The quantity callbacks only record the row and direction and send "1" or "2". The stored
        // num changes later, in updataCarSuccess.
        adapter = new CarAdapter(list, new CarAdapter.MyInterface() {
            @Override
            public void toAdd(final int selectPosition) {
                //加
                CarFragment.this.selectPosition = selectPosition;
                isAdd = true;
                getP().updateCarSize(list.get(selectPosition).getId(), "1");
            }

            @Override
            public void toJian(final int selectPosition) {
                //减
                CarFragment.this.selectPosition = selectPosition;
                isAdd = false;
                getP().updateCarSize(list.get(selectPosition).getId(), "2");
            }
        });
        recyclerView_car.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped row's flag, then toGonShi2 recounts and reprices from all
                // flags.
                if (CarFragment.this.adapter.getData().get(position).getSelect()) {
                    CarFragment.this.adapter.getData().get(position).setSelect(false);
                } else {
                    CarFragment.this.adapter.getData().get(position).setSelect(true);
                }
                CarFragment.this.adapter.notifyDataSetChanged();
                toGonShi2();
            }
        });

        tuiJianAdapter = new TuiJianGoodAdapter(listTuiJian, new TuiJianGoodAdapter.OnBtnListener() {
            @Override
            public void onCarClick(int position) {
                // Sends the item's id, its getDefault_sku() value and "1". addCarSuccess then
                // calls getData.
                getP().addCar(listTuiJian.get(position).getId(),listTuiJian.get(position).getDefault_sku(),"1");
            }
        });

        // A two-column staggered grid lets cards of different heights pack without gaps.
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_xihuan.setLayoutManager(manager1);
        recyclerView_xihuan.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Concatenating with an empty string turns the id into a String whatever its type.
                bundle.putString("goods_id",""+listTuiJian.get(position).getId());
                gotoActivity(GoodDetailsActivity.class,false,bundle);
            }
        });

    }

    @OnClick(R.id.tv_jiesuan)
    public void toJieSuan() {

        listJieSuan.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
            }
        }

        // An empty selection only shows a toast, in both modes.
        if(listJieSuan.size()<=0){
            ToastUtils.showShort("请至少选择一个商品");
            return;
        }
        // Joins the selected cart ids with commas in list order. For example, ids 5, 8 and 12 give
        // "5,8,12", and a single selection gives just its id.
        String car_id = "";
        for (int i = 0; i < listJieSuan.size(); i++) {
            if (i == 0) {
                car_id = listJieSuan.get(i).getId();
            } else {
                car_id += "," + listJieSuan.get(i).getId();
            }
        }

        if (isDelete) {
            // Copied into a final local because the anonymous listener can capture only
            // effectively final variables, and car_id is reassigned in the loop.
            String finalCar_id = car_id;
            WinDialog.hintDialog(getContext(), "是否确定删除?", true, new WinDialog.OnSureListener() {
                @Override
                public void rightClick() {
                    getP().deleteCar(finalCar_id);
                }

                @Override
                public void leftClick() {

                }
            });
        } else {
            //结算
            Intent intent = new Intent(getContext(), SubCarOrderActivity.class);
            intent.putExtra("listdetail", listJieSuan);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void deleteSuccess() {
        //删除成功
        getP().getData();

    }

    /**
     * Replaces the whole cart. Selection state comes from the new beans, so the button count and
     * the totals are recomputed from them (zero when nothing is selected).
     */
    public void getCarSuccess(CarListBean data) {
        //获取购物车列表成功
        list.clear();
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        toGonShi2();
    }

    public void tuiJianListSuccess(TuiJianGoodBean data) {
        //推荐商品成功
        listTuiJian.clear();
        listTuiJian.addAll(data.getData());
        tuiJianAdapter.notifyDataSetChanged();
    }

    public void updataCarSuccess() {
        //管理规格成功
        if (isAdd) {
            // The local count changes only once the request reports success, by one unit in the
            // recorded direction: num 3 becomes 4 after toAdd, or 2 after toJian.
            list.get(selectPosition).setNum(list.get(selectPosition).getNum() + 1);
            adapter.notifyDataSetChanged();
        } else {
            list.get(selectPosition).setNum(list.get(selectPosition).getNum() - 1);
            adapter.notifyDataSetChanged();
        }
        // The selection count does not change here, but the quantity of a selected row may have,
        // so the selected rows are repriced.
        listJieSuan.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
            }
        }
        if (listJieSuan.size() > 0) {
            getP().jiSuanPrice(listJieSuan);
        } else {
            tv_heji.setText("￥ 0");
            tv_peisongfei.setText("￥ 0");
        }

    }

    public void addCarSuccess() {
        getP().getData();
        //加入购物车成功
    }

    public void jiSuanSuccess(JiSuanCarPriceBean data) {
        // The amounts are shown exactly as returned, with only the currency sign in front.
        tv_heji.setText("￥" + data.getGoods_price());
        tv_peisongfei.setText("￥" + data.getDispatch_price());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }


}
