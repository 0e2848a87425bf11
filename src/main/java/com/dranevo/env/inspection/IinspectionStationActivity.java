/*
 * Shows one inspection station's details and lets the user go on to book an appointment there.
 * onCreate binds the views and sets the title, then initData reads the MyBizCommodity and cph
 * extras from the Intent and requests the station detail from the Volley service. Everything that
 * depends on the station (image pager, texts, address and phone click handlers, prices) is filled
 * in only inside that response callback. bindListener wires the back, page-change and submit
 * handlers at once, so these work before the response arrives, sharing imgList and mbc with the
 * callback. Phone calls go through a permission request whose success hook, permissionSuccess,
 * dials the number stored just before.
 */
package com.dranevo.env.inspection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.inspection.bean.Album;
import com.dranevo.env.inspection.bean.VIStation;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.EllipseTextView;
import com.dranevo.env.widget.WidgetManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IinspectionStationActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.viewpager)
    MyViewPager viewpager;
    @Bind(R.id.img_index_tv)
    TextView img_index_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.time_tv)
    TextView time_tv;
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.callphone_iv)
    ImageView callphone_iv;
    @Bind(R.id.jccllx_tv)
    TextView jccllx_tv;
    @Bind(R.id.wgjctd_etv)
    EllipseTextView wgjctd_etv;
    @Bind(R.id.wqjcx_etv)
    EllipseTextView wqjcx_etv;
    @Bind(R.id.ajjcx_etv)
    EllipseTextView ajjcx_etv;
    @Bind(R.id.tcrl_etv)
    EllipseTextView tcrl_etv;
    @Bind(R.id.yh_tv)
    TextView yh_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.oldprice_tv)
    TextView oldprice_tv;
    @Bind(R.id.submit_tv)
    TextView submit_tv;

    /**
     * Holds this activity so the anonymous listeners and the adapter can start activities with it.
     */
    Context context;
    /**
     * Read from the Intent in initData: stationId is taken from it, and the submit button forwards
     * the same object to AppointmentActivity.
     */
    MyBizCommodity mbc;
    VIStation station;
    String stationId = "";
    String cph = "";
    /**
     * The album list is shared by three parts of the code: the response callback fills it, the
     * adapter pages over this same list object, and onPageSelected reads its size for the counter.
     */
    List<Album> imgList = new ArrayList<Album>();
    /**
     * Created only when the response carries an album; it stays null otherwise.
     */
    ImageCheckAdapter mImageCheckAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids can be found, and bind must
        // come before initView, which writes to title_text.
        setContentView(R.layout.activity_inspection_station);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("车检站详情");
    }

    private void initData() {
        // The caller must supply the MyBizCommodity extra, since its stationId is read on the next
        // line.
        mbc = (MyBizCommodity) getIntent().getSerializableExtra("MyBizCommodity");
        stationId = StringUtil.removeNull(mbc.stationId);
        cph = StringUtil.removeNull(getIntent().getStringExtra("cph"));


        // Only a success listener is passed. Volley delivers onResponse on the main thread, which
        // is why the views can be updated directly inside it.
        RepositoryService.vhinspectService.getVehInspectStationDetail(MyApplication.getTokenServer(), stationId, cph, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // When checkResultBean rejects the result, nothing below runs and the page keeps
                // only its title and layout defaults.
                if (VlifeUtil.checkResultBean(rb)) {
                    station = JSON.parseObject(rb.result, VIStation.class);
                    // With no album, no adapter is set and img_index_tv keeps its layout text.
                    if (station.album != null) {
                        imgList.addAll(station.album);
                        mImageCheckAdapter = new ImageCheckAdapter(context, imgList);
                        viewpager.setAdapter(mImageCheckAdapter);
                        // The counter starts at the first page, for example "1/3" for three
                        // images.
                        img_index_tv.setText("1/" + imgList.size());
                    }

                    name_tv.setText(StringUtil.removeNull(station.name));
                    time_tv.setText("工作时间：" + StringUtil.removeNull(station.workTimeDesc));
                    address_tv.setText(StringUtil.removeNull(station.address));
                    // The address listener is attached only here because it reads station, which
                    // is null before the response arrives.
                    address_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WidgetManager.getInstance().setMapNavigation(IinspectionStationActivity.this, station.lat, station.lng, station.address, station.name);
                        }
                    });
                    callphone_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number goes into callPhoneNumber rather than being dialled at
                            // once, because permissionSuccess reads it later. Hyphens are removed,
                            // so "12-34" becomes "1234".
                            callPhoneNumber = StringUtil.removeNull(station.workTelNo).replace("-", "");
                            // Request code 1 is the case that permissionSuccess handles by
                            // dialling.
                            requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    });


                    String jclx = StringUtil.removeNull(station.vehTypes);
                    // A comma-separated list such as "A,B" is shown as "A    B", with four spaces
                    // between entries.
                    jccllx_tv.setText(jclx.replace(",", "    "));

                    // Each EllipseTextView receives a label and its value; missing values pass
                    // through removeNull.
                    wgjctd_etv.setValue("外观检测通道", StringUtil.removeNull(station.inspectChannelNum));
                    wqjcx_etv.setValue("尾气检测线", StringUtil.removeNull(station.gasInspectLine));
                    ajjcx_etv.setValue("安检检测线", StringUtil.removeNull(station.securityInspectLine));
                    tcrl_etv.setValue("停车容量", StringUtil.removeNull(station.parkCapacity));



                    // Prices are kept at 100 times the displayed amount: 9900 shows as 99, 9950 as
                    // 99.5.
                    price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(station.price, 2).stripTrailingZeros().toPlainString()));
                    // The strike-through flag is ORed into the existing paint flags, so other
                    // flags already set on the paint stay in place.
                    oldprice_tv.getPaint().setFlags(oldprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // toPlainString is needed because stripTrailingZeros alone turns 120.00 into
                    // 1.2E+2. So 12000 is scaled to 120.00, stripped to 1.2E+2, and printed as
                    // "120元".
                    oldprice_tv.setText(BigDecimal.valueOf(station.originalPrice, 2).stripTrailingZeros().toPlainString()+"元");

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
        // The page-change listener is set before any adapter exists, so it only takes effect once
        // the response installs one.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Positions are zero-based, so the third of three pages (i = 2) shows "3/3".
                img_index_tv.setText((i + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Submit needs only cph and mbc, which initData already set, so it works before the
        // station detail arrives.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AppointmentActivity.class);
                intent.putExtra("cph", cph);
                intent.putExtra("MyBizCommodity",mbc);
                startActivity(intent);
            }
        });
    }

    /**
     * 选择导航
     *
     */
    private void selectNva(final double lat, final double lng, final String destination, final String name) {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("百度地图", "高德地图");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "百度地图":
                            try {
                                StringBuffer sb = new StringBuffer();
                                sb.append("intent://map/direction?");
                                sb.append("origin=latlng:" + MyApplication.lat + "," + MyApplication.lng + "|name:当前位置&");
                                sb.append("destination=latlng:" + lat + "," + lng + "|name:" + StringUtil.removeNull(destination));
                                sb.append("&mode=driving&region=安徽&src=examplecorp|");
                                sb.append("exampleapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                Intent intent = Intent.getIntent(sb.toString());
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.showToast(context, "未安装百度地图，请先安装百度地图才能使用此功能！");
                            }
                            break;
                        case "高德地图":
                            try {
                                StringBuffer sb = new StringBuffer();
                                sb.append("androidamap://navi?sourceApplication=examplecorp&poiname=" + StringUtil.removeNull(name));
                                sb.append("&lat=" + lat + "&lon=" + lng + "&dev=1&style=2");
                                Intent intentGD = new Intent("android.intent.action.VIEW", android.net.Uri.parse(sb.toString()));
                                intentGD.setPackage("com.autonavi.minimap");
                                startActivity(intentGD);
                            } catch (Exception e) {
                                ToastUtil.showToast(context, "未安装高德地图，请先安装高德地图才能使用此功能！");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    /**
     * For request code 1, ACTION_CALL places the call directly with the stored number. If the
     * system still refuses with a SecurityException, nothing further happens; other request codes
     * reach only the superclass handler.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                } catch (SecurityException e) {

                }
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report to the Umeng analytics agent in pairs, matching the
        // activity's visible lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Pages one ImageView per Album: each page shows the thumbnail, while a tap opens the full URL
     * list. mList is the activity's own imgList object, and the adapter's imgList field is a
     * separate list of URL strings that hides the activity's field inside this class.
     */
    class ImageCheckAdapter extends PagerAdapter {
        Context context;
        List<Album> mList;
        List<String> imgList;

        public ImageCheckAdapter(Context context, List<Album> mList) {
            this.context = context;
            this.mList = mList;
            this.imgList = new ArrayList<String>();
            // The URL list is built once here, so albums added to mList afterwards would be
            // counted by getCount but have no URL entry.
            for (int i = 0; i < mList.size(); i++)
                imgList.add(StringUtil.removeNull(mList.get(i).url));
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            ImageView photoView = new ImageView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                // Picasso loads the image asynchronously. If building the request throws, the
                // placeholder drawable is loaded instead.
                Picasso.with(context).load(mList.get(position).thumbnail).into(photoView);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.zwt3_2).into(photoView);
            }
            photoView.setId(position);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes every URL as a JSON array along with the tapped page's position, so
                    // the viewer opens on the same image.
                    Intent intent = new Intent(context, ImageCheckActivity.class);
                    intent.putExtra("urls", JSON.toJSONString(imgList));
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            // The view itself is returned as the page key, so isViewFromObject can compare by
            // identity and destroyItem can remove it directly.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are not reused; each page that leaves the pager's range is removed and is
            // rebuilt by instantiateItem when it returns.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
