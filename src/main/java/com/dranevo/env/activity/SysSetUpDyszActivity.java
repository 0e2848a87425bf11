/*
 * Subscription settings screen that loads the account's push settings from the server as a list of
 * on/off switches and also opens SysSetUpSubscribeActivity. onCreate binds the views and gives
 * list to the inner PushSetAdapter. initData then fetches the settings and appends them to that
 * same list. A tap on a switch flips the item's settingVal at once, sends it with
 * saveCustomSetting, and restores the old value if the reply lacks status 200. Logged-out users
 * are sent to LoginActivity instead of toggling.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.PushSetting;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SysSetUpDyszActivity extends BaseActivity {
    Context context;
    /**
     * Shared with PushSetAdapter, which keeps this same reference as mList, so appending here and
     * calling notifyDataSetChanged redraws the switches.
     */
    List<PushSetting> list = new ArrayList<PushSetting>();
    PushSetAdapter mAdatper;
    @Bind(R.id.title_text)
    TextView titleTv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.lkdy_set)
    TextView lkdy_set;
    @Bind(R.id.listview)
    MyListView listview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetup_dysz);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        titleTv.setText("订阅设置");
        mAdatper = new PushSetAdapter(context, list);
        listview.setAdapter(mAdatper);
    }

    private void initData() {
        // Sends the server token and an empty string as the second argument; only a success
        // listener is registered.
        RepositoryService.sysService.getCustomSetting(MyApplication.getTokenServer(),
                "", new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON
                                .parseObject(response, ResultBean.class);
                        // Accepts the reply only when the bean exists, its status reads 200 and
                        // its result is non-empty. Any other reply leaves the list as it was.
                        if (rb != null && StringUtil.removeNull(rb.status).equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
                            List<PushSetting> tList = JSON.parseArray(rb.result,
                                    PushSetting.class);
                            if (tList != null) {
                                // Appends. initData runs once per onCreate, so the list starts
                                // empty here.
                                list.addAll(tList);
                                mAdatper.notifyDataSetChanged();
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
        lkdy_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user opens the road-condition subscriptions; a logged-out user is sent
                // to login.
                if(MyApplication.user==null){
                    Intent intent = new Intent(SysSetUpDyszActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(SysSetUpDyszActivity.this, SysSetUpSubscribeActivity.class));
                }
            }
        });
    }

    /**
     * An inner class, so its click handler can start LoginActivity from this activity and read
     * MyApplication.user. Each row shows a setting's name and an image switch that reflects
     * settingVal.
     */
    class PushSetAdapter extends BaseAdapter {
        private Context mContext;
        private List<PushSetting> mList;

        public PushSetAdapter(Context mContext, List<PushSetting> mList) {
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
            // The position doubles as the item id.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given. A recycled row is rebound
            // below, including a new click listener for its current item.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.adapter_push_set, null);

            }
            TextView push_type = ViewHolder.get(convertView, R.id.push_type);
            final ImageView switch_iv = ViewHolder.get(convertView, R.id.switch_iv);
            final PushSetting  obj= mList.get(position);
            push_type.setText(StringUtil.removeNull(obj.name));
            // Only 1 shows as open; any other value shows as closed.
            if (obj.settingVal == 1) {
                switch_iv.setImageResource(R.drawable.switch_open);
            } else {
                switch_iv.setImageResource(R.drawable.switch_close);
            }
            switch_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.user != null) {
                        // Kept so that a rejected save can restore it.
                        final int oldVal = obj.settingVal;
                        // 0 becomes 1 and any other value becomes 0. For example, 1 becomes 0, and
                        // an unexpected 2 also becomes 0.
                        if (obj.settingVal == 0) {
                            obj.settingVal = 1;
                            switch_iv
                                    .setImageResource(R.drawable.switch_open);
                        } else {
                            obj.settingVal = 0;
                            switch_iv
                                    .setImageResource(R.drawable.switch_close);
                        }

                        // 订阅 1(开) 0(关)
                        RepositoryService.sysService.saveCustomSetting(MyApplication.getTokenServer(),
                                StringUtil.removeNull(obj.customKey),obj.settingVal,
                                new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {
                                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                        // On a missing bean or any status other than 200, the flip
                                        // is undone and the whole list is redrawn. getView then
                                        // runs again, so the image matches oldVal.
                                        if (rb == null || !StringUtil.removeNull(rb.status).equals("200")) {
                                            obj.settingVal = oldVal;
                                            notifyDataSetChanged();
                                        }
                                    }
                                });


                    } else {
                        // Logged-out users cannot toggle; settingVal and the image stay unchanged.
                        Intent intent = new Intent(SysSetUpDyszActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
            });
            return convertView;
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
