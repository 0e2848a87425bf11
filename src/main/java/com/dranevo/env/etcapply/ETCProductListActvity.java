/*
 * Shows a paged, pull-to-refresh list of commodities for the ETC_APPLY business type, with an
 * image carousel above it that hides when the server returns no slides. Every load requests the
 * carousel and one page of commodities. Pages are appended to a list that the activity and the
 * adapter share. Pulling down resets to page one and empties the list; pulling up asks for the
 * next page. Tapping a row opens the purchase screen, and the details link opens a web view.
 */
package com.dranevo.env.etcapply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ETC商品列表
 */
public class ETCProductListActvity extends BaseActivity {
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;
    ETCProductAdapter mAdapter;
    /**
     * The adapter holds this same list object, so the visible rows change by adding to or clearing
     * this list and then calling notifyDataSetChanged.
     */
    List<MyBizCommodity> list;
    /**
     * 业务请求参数
     */
    String bizType = "ETC_APPLY";
    String bizRef = "";
    //分页的页数
    int pageNo = 1;
    //分页大小
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_listview);
        context = this;
        // Binding must come before initView and bindListener, because both read the bound fields.
        // context is assigned first because initView hands it to the adapter.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }


    private void initView() {
        title_text.setText("商品列表");
        list = new ArrayList<MyBizCommodity>();
        // 设置PullToRefresh支持的拉动的方式
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // 关联数据适配器
        mAdapter = new ETCProductAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        // The carousel is fetched again on every load, including each pull-up. No error listener
        // is passed for it. A status other than 200 leaves the slideshow's visibility as it was.
        RepositoryService.sysService.getPageCarouselList("Page_OnlineCard_Select", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if(rb!=null&&rb.status.equals("200")){
                    List<HomePageBase> hpb = JSON.parseArray(rb.result,HomePageBase.class);
                    // Only the first group in the result is shown. An empty result, a null first
                    // group or a group without items hides the slideshow.
                    if(hpb!=null&&hpb.size()>0&&hpb.get(0)!=null){
                        List<HomePageItem> cl =hpb.get(0).items;
                        if(cl!=null&&cl.size()>0){
                            slideshow.setVisibility(View.VISIBLE);
                            slideshow.initData(cl,-1);
                        }else{
                            slideshow.setVisibility(View.GONE);
                        }
                    }else{
                        slideshow.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The loading dialog is hidden again in both the success listener and the error listener.
        MyApplication.showDialog(context);
        RepositoryService.mallService.getBizCommodity(MyApplication.getTokenServer(), bizType,
                bizRef, pageNo, pageSize, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        // An accepted result is appended, so pages build up in the order they are
                        // requested. If parsing gives null, nothing is appended but the page
                        // number is kept.
                        if(VlifeUtil.checkResultBean(rb)){
                            List<MyBizCommodity> tl = JSON.parseArray(rb.result,MyBizCommodity.class);
                            if(tl!=null){
                                list.addAll(tl);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else if(pageNo>1){
                            pageNo--;
                        }
                        plistview.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyApplication.hideDialog();
                        // Same rollback as a rejected result. For example, pulling up moves pageNo
                        // from 1 to 2; if that request fails, pageNo returns to 1 and the next
                        // pull-up asks for page 2 again. onRefreshComplete runs on every outcome
                        // so the pull indicator stops.
                        if (pageNo > 1) pageNo--;
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                        plistview.onRefreshComplete();
                    }
                });
    }

    private void bindListener(){
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over. The page resets and the list is emptied and the adapter
                // notified before the request is sent, so old rows disappear at once and the new
                // first page lands in an empty list.
                pageNo = 1;
                list.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is incremented before the request because initData reads it when building
                // the request. The response listeners undo the increment on failure.
                pageNo++;
                initData();
            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class ETCProductAdapter extends BaseAdapter{
        private Context mContext;
        private List<MyBizCommodity> mList;

        public ETCProductAdapter(Context context, List<MyBizCommodity> list) {
            this.mContext = context;
            this.mList = list;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when there is no recycled view. Every child is set again
                // for each position, so a recycled row keeps nothing from its previous item.
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_etc_product, parent, false);
            }
            LinearLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
            TextView oldprice_tv = ViewHolder.get(convertView, R.id.oldprice_tv);
            TextView ckxq_tv = ViewHolder.get(convertView, R.id.ckxq_tv);
            final MyBizCommodity obj = mList.get(position);
            name_tv.setText(StringUtil.removeNull(obj.commodityName));
            // If building or starting the Picasso request throws, the fallback drawable is loaded
            // directly. The same drawable also serves as the placeholder and the error image.
            try{
                Picasso.with(context)
                        .load(obj.coverPic)
                        .error(R.drawable.zwt3_2)
                        .placeholder(R.drawable.zwt3_2)
                        .into(icon_iv);
            }catch (Exception e){
                Picasso.with(context)
                        .load(R.drawable.zwt3_2)
                        .into(icon_iv);
            }
            // price is read with two decimal places: 1990 becomes 19.90 and is shown as 19.9.
            // toPlainString keeps 10000 as 100 instead of 1E+2 after the zeros are stripped.
            String price = BigDecimal.valueOf(obj.price, 2).stripTrailingZeros().toPlainString();
            // The strike-through bit is ORed into the existing paint flags, so setting it again on
            // a recycled row changes nothing.
            oldprice_tv.getPaint().setFlags(oldprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price_tv.setText(VlifeUtil.getHtmlPrice(price));
            oldprice_tv.setText(BigDecimal.valueOf(obj.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
            // Both listeners are set again for each position and capture obj, so a recycled row
            // acts on the commodity it currently shows.
            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase screen receives the commodity's bizType, commodityKind and
                    // tenantId, with an empty bizRef.
                    Intent intent = new Intent(context,ETCProductBuyActivity.class);
                    intent.putExtra("bizType",obj.bizType);
                    intent.putExtra("bizRef","");
                    intent.putExtra("commodityKind",obj.commodityKind);
                    intent.putExtra("tenantId",obj.tenantId);
                    startActivity(intent);
                }
            });
            ckxq_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the commodity's detail URL in WebViewActivity with a fixed title,
                    // isLocalBack set and isShare cleared.
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("url", StringUtil.removeNull(obj.commodityDetailUrl));
                    intent.putExtra("title", "商品详情");
                    intent.putExtra("isLocalBack", true);
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

}
