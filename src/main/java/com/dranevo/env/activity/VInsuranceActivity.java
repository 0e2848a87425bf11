/*
 * Shows the insurance page: a one-time tip image, a carousel slideshow and a list of insurance
 * type images that open their targets when tapped. onCreate checks a stored first-use flag, then
 * sets up views, sends two independent requests and wires the title buttons. The carousel reply
 * only changes the slideshow. The type reply replaces the contents of the list that the inner
 * adapter reads, then notifies the adapter. The left title label opens the user's policy list, or
 * the login screen when no user is stored.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class VInsuranceActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.v_slideshow)
    SlideShowView v_slideshow;    //轮播窗口
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.insurance_tip)
    ImageView insurance_tip;

    Context context;
    VInsurancePageAdapter mAdapter;
    List<HomePageItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_insurance);
        ButterKnife.bind(this);
        context = this;
        // The flag lives in the private "wt" preferences and defaults to true, so the tip shows on
        // the first visit only.
        SharedPreferences setting = getSharedPreferences("wt", MODE_PRIVATE);
        Boolean user_first = setting.getBoolean("isInsurance", true);//第一次安装
        if (user_first) {
            // The flag is written before the tip appears, so leaving the screen without tapping
            // the tip still counts as seen.
            setting.edit().putBoolean("isInsurance", false).commit();
            insurance_tip.setVisibility(View.VISIBLE);//显示新手指导
            insurance_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insurance_tip.setVisibility(View.GONE);
                }
            });
        } else {
            //隐藏新手指导
            insurance_tip.setVisibility(View.GONE);
        }
        initView();
        initData();
        bindListener();
    }
    private void initView() {
        title_text.setText("保险");
        title_left_tv.setText("我的保险");
        title_left_tv.setVisibility(View.VISIBLE);

        //初始化PullToRefreshListView
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new VInsurancePageAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        //请求轮播图
        RepositoryService.sysService.getPageCarouselList("Page_Insurance", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // On a non-200 carousel reply the slideshow keeps its layout visibility.
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                        List<HomePageItem> cl = hpb.get(0).items;
                        if (cl != null && cl.size() > 0) {
                            v_slideshow.setVisibility(View.VISIBLE);
                            v_slideshow.initData(cl, -1);
                        } else {
                            v_slideshow.setVisibility(View.GONE);
                        }
                    } else {
                        v_slideshow.setVisibility(View.GONE);
                    }
                }
            }
        });
        //获取所有保险种类列表
        RepositoryService.sysService.getAllInsuranceTypes(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageItem> tl = JSON.parseArray(rb.result, HomePageItem.class);
                    if (tl != null) {
                        // Clears and refills the same list object the adapter holds, so
                        // notifyDataSetChanged sees the new rows.
                        list.clear();
                        list.addAll(tl);
                        mAdapter.notifyDataSetChanged();
                        plistview.onRefreshComplete();
                    }
                }
            }
        });

    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored user means no login, so the label leads to the login screen instead.
                if (MyApplication.user != null) {
                    Intent intent = new Intent(context, MyPolicyListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Gives one image row per insurance type, reading the activity's list directly.
     */
    class VInsurancePageAdapter extends BaseAdapter {

        private Context mContext;
        private List<HomePageItem> mList;

        public VInsurancePageAdapter(Context mContext, List<HomePageItem> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Items carry no ids of their own, so the position serves as one.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; otherwise the recycled row's image view
            // is reused.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.adapter_v_insurance_sp5, parent, false);
            }
            ImageView vi_iv = ViewHolder.get(convertView, R.id.vi_iv);
            final HomePageItem hpi = mList.get(position);
            // If starting the load of imgUrl throws, the bundled drawable is shown instead.
            try {
                Picasso.with(mContext).load(hpi.imgUrl).into(vi_iv);
            } catch (Exception e) {
                Picasso.with(mContext).load(R.drawable.zwt15_7).into(vi_iv);
            }

            // Only clickable items get a listener, which passes the item to
            // ModuleManager.homeJump.
            if (hpi.clickable) {
                vi_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleManager.homeJump(hpi, context);
                    }
                });
            } else {
                // 复用的视图不保留上一项的点击事件
                vi_iv.setOnClickListener(null);
            }

            return convertView;
        }
    }

}
