/*
 * Composes and publishes a report made of text, images, tags and a map location, and sends it
 * through RepositoryService.saveRevelation. onCreate binds the views, starts Baidu location, calls
 * Bimp.initBimp, reads the tag extras and wires the listeners, in that order. Location fixes flow
 * from onReceiveLocation into a reverse geocode whose result fills location_tv, and
 * SelectPositionActivity can replace lng and lat. Images live in Bimp's static lists, which the
 * picker and photo screens also use. Tags come from the launching intent or from TagBlDialog via
 * updateTag. On a 200 response the report details go to FactShareActivity and this screen closes.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.roc.actionsheet.ActionSheet;
import com.dorvator.Bimp;
import com.dorvator.FileUtils;
import com.dorvator.PhotoActivity;
import com.dorvator.SGridAdapter;
import com.dorvator.SelectPicUtil;
import com.dorvator.TestPicActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.FGAdapter;
import com.dranevo.env.adapter.TypeAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FactTag;
import com.dranevo.env.bean.RedBag;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.interactivejs.bean.LocalImage;
import com.dranevo.env.listener.UpdateTagListener;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.TagBlDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFactActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener, UpdateTagListener {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView title_right_tv;
    @Bind(R.id.content_et)
    EditText content_et;
    @Bind(R.id.limit_tv)
    TextView limit_tv;
    @Bind(R.id.image_gv)
    MyGridView image_gv;
    @Bind(R.id.tag_rv)
    RecyclerView tag_rv;
    @Bind(R.id.location_tv)
    TextView location_tv;
    @Bind(R.id.update_tag_rl)
    RelativeLayout update_tag_rl;
    /**
     * Backs image_gv. onRestart calls its update1 whenever the user comes back to this screen.
     */
    SGridAdapter adapter;
    List<String> imageList = new ArrayList<String>();//发布爆料图片
    /**
     * Rebuilt by initData from the first part of each selected entry, and forwarded to
     * FactShareActivity after publishing.
     */
    ArrayList<String> tagList = new ArrayList<String>();//爆料标签列表
    String tagGroupName = "";//爆料类别
    String tagNames = "";//爆料标签名称列表
    /**
     * Longitude sent with the report. This default and lat's default stay in use until a location
     * fix or a chosen position replaces them.
     */
    double lng = 117.17;
    /**
     * 爆料位置纬度
     */
    double lat = 32.10;
    /**
     * 得到爆料位置--百度地图API
     */
    GeoCoder mSearch = null;
    /**
     * 地图的定位--百度地图API
     */
    LocationClient mLocationClient;

    private SelectPicUtil spu;
    /**
     * Request code 0, used for the camera intent in permissionSuccess and matched in
     * onActivityResult.
     */
    private final int TAKE_PICTURE = 0x000000;
    /**
     * File path of the current camera shot. It is set before the camera starts and read when the
     * camera's result returns.
     */
    private String path = "";

    Context context;
    /**
     * Passed to TagBlDialog as the listener whose updateTag receives the new tag selection.
     */
    AddFactActivity activity;
    FGAdapter fAdapter;
    /**
     * Path of the first copied image. It is set during publish and forwarded to the share screen.
     */
    String img_path = "";
    /**
     * Raw tag JSON from the launching intent. It is compared with an empty string to decide
     * whether the tag list and its adapter are built.
     */
    String tagJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fact);
        /** 注解findviewbyId **/
        ButterKnife.bind(this);
        // context and activity must be set before initMap, because initMap builds the
        // LocationClient from context.
        activity = this;
        context = this;
        /** 地图相关 **/
        initMap();
        /** 选图控件 **/
        spu = new SelectPicUtil();
        // Bimp's static lists are read by the grid click handler and by publish, so initBimp runs
        // before any listener is wired.
        Bimp.initBimp();
        /** 初始化bundle **/
        initIntent();
        /**初始化视图**/
        initView();
        /** 事件操作 **/
        bindListener();
    }

    /**
     * 初始化地图
     **/
    private void initMap() {
        // 定位初始化
        mLocationClient = new LocationClient(context);
        // The listener is registered before start so that the first fix reaches onReceiveLocation.
        mLocationClient.registerLocationListener(this); // 注册监听函数
        mLocationClient.start();
        mSearch = GeoCoder.newInstance();
        // This activity is the geocoder's listener, so reverse-geocode results arrive in
        // onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 初始化bundle
     */
    private void initIntent() {
        tagJson = StringUtil.removeNull(getIntent().getStringExtra("tagJson"));
        if (!tagJson.equals("")) {
            // Replaces the default ftlist. fAdapter is created only when tag JSON was passed.
            ftlist = JSON.parseArray(tagJson, FactTag.class);
            fAdapter = new FGAdapter(context, ftlist);
        }
        // Each entry is a tag and its group joined by a comma, which is how initData splits it.
        List<String> selectList = getIntent().getStringArrayListExtra("selectList");
        initData(selectList);
    }

    /**
     * 初始化视图
     **/
    private void initView() {
        /** 设置为上传爆料 **/
        title_text.setText("我要爆料");
        /**设置右上角发布文字**/
        title_right_tv.setText("发布");
        title_right_tv.setVisibility(View.VISIBLE);
        /** 爆料类型 **/
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Tags are shown as a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tag_rv.setLayoutManager(layoutManager);
        /**初始化适配器**/
        adapter = new SGridAdapter(this);
        image_gv.setAdapter(adapter);
    }

    /**
     * 初始化标签列表
     **/
    private void initData(List<String> selectList) {
        // A null or empty selection leaves the current tags, names and group untouched.
        if (selectList != null && selectList.size() > 0) {
            tagList.clear();
            tagNames = "";
            for (int i = 0; i < selectList.size(); i++) {
                // Example: entries "A,G" and "B,G" give tagList [A, B], tagNames "A,B" once the
                // trailing comma is cut, and tagGroupName "G", taken from the first entry only.
                // The first entry must contain a comma, or arr[1] is out of range.
                String[] arr = selectList.get(i).split(",");
                tagList.add(StringUtil.removeNull(arr[0]));
                tagNames += arr[0] + ",";
                if (i == 0) {
                    tagGroupName = StringUtil.removeNull(arr[1]);
                }
            }
            // Cuts the trailing comma left by the loop. A lone "," from an empty first part has
            // length 1 and is kept.
            if (StringUtil.removeNull(tagNames).length() > 1) {
                tagNames = tagNames.substring(0, tagNames.length() - 1);
            }
            // A new TypeAdapter replaces the old one so the row shows the rebuilt list.
            tag_rv.setAdapter(new TypeAdapter(tagList));
        }
    }

    /**
     * 事件操作
     **/
    private void bindListener() {
        /** 返回 **/
        title_back_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**发布**/
        title_right_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, File> files = new HashMap<String, File>();
                // Pairs each Bimp.drr entry with the Bimp.bmp entry at the same index, so bmp must
                // hold at least as many entries as drr. Files are keyed file0, file1 and so on,
                // and the first copy's path is kept for the share screen.
                for (int i = 0; i < Bimp.drr.size(); i++) {
                    String newPath = Bimp.getCopyOldToNewFileBtm(Bimp.drr.get(i).imgData, Bimp.bmp.get(i));
                    File f = new File(newPath);
                    files.put("file" + i, f);
                    if (i == 0) {
                        img_path = newPath;
                    }
                }
                // The progress dialog is closed in both the success callback and the error
                // callback.
                MyApplication.showDialog(context);
                RepositoryService.lkService.saveRevelation(MyApplication.getTokenServer(), tagGroupName, tagNames, lng, lat,
                        StringUtil.removeNull(location_tv.getText().toString()), StringUtil.removeNull(content_et.getText().toString()), files, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                MyApplication.hideDialog();
                                title_right_tv.setClickable(true);
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                // Only a 200 status opens FactShareActivity and closes this
                                // screen. The result field is parsed into a RedBag to supply blid
                                // and saveFinishedTips.
                                if (rb.status.equals("200")) {
                                    RedBag redBag = JSON.parseObject(rb.result, RedBag.class);
                                    Intent intent = new Intent(context, FactShareActivity.class);
                                    intent.putExtra("tagGroupName", StringUtil.removeNull(tagGroupName));
                                    intent.putExtra("tagNames", StringUtil.removeNull(tagNames));
                                    intent.putExtra("location", StringUtil.removeNull(location_tv.getText().toString()));
                                    intent.putExtra("content", StringUtil.removeNull(content_et.getText().toString()));
                                    intent.putExtra("blid", StringUtil.removeNull(redBag.blid));
                                    intent.putExtra("saveFinishedTips", StringUtil.removeNull(redBag.saveFinishedTips));
                                    intent.putExtra("img_path", img_path);
                                    // The same tags, location and text that were sent to the
                                    // server are passed on, so the share screen can show them.
                                    intent.putStringArrayListExtra("tagList", tagList);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyApplication.hideDialog();
                                Toast.makeText(context, "发布失败,请稍后重试！", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        /** 修改标签 **/
        update_tag_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is passed as the UpdateTagListener, so a confirmed choice comes
                // back through updateTag.
                TagBlDialog tDialog = new TagBlDialog(context, fAdapter, false, activity);
                tDialog.show();
            }
        });

        /** 输入框的限制 **/
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 80; for example, 12 characters gives
                // "已输入12/80". The text is recomputed after every edit.
                String str = "已输入" + content_et.getText().toString().length() + "/" + 80;
                limit_tv.setText(str);
            }
        });
        /** 爆料地点的修改 **/
        location_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectPositionActivity.class);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                // The current coordinates seed the chooser. Its result comes back under request
                // code 201719 in onActivityResult.
                startActivityForResult(intent, 201719);
            }
        });
        /** 选择爆料的图片 **/
        image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The grid shows one extra cell after the last image. With 3 images, positions 0
                // to 2 open PhotoActivity at that index and position 3 opens the picker.
                if (position == Bimp.bmp.size()) {
                    selectImage();
                } else {
                    Intent intent = new Intent(context,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 选择图片--拍照和相册
     */
    private void selectImage() {
        // The theme is set before the ActionSheet is built so the sheet takes this style.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    // Items are dispatched by their label, so the case strings must match the ones
                    // passed to addItems.
                    switch (itemName) {
                        case "拍照":
                            // The camera opens only after both permissions are granted, in
                            // permissionSuccess under the same request code 0x3.
                            requestPermission(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 0x3);
                            break;
                        case "相册选择":
                            // The SDPATH folder is created first if it is absent, before
                            // TestPicActivity starts.
                            File dir = new File(FileUtils.SDPATH);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            Intent intent = new Intent(context, TestPicActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE://拍照
                // A photo is added only while fewer than 9 images are held. path was set in
                // permissionSuccess before the camera started.
                if (Bimp.drr.size() < 9 && resultCode == RESULT_OK) {
                    LocalImage li = new LocalImage();
                    li.imgData = path;
                    Bimp.drr.add(li);
                }
                break;
            case 201719://选择位置
                // If the chooser returns without data, reading the extras throws. The catch then
                // shows the fallback text, and lat and lng keep their previous values.
                try {
                    String addressdetail = StringUtil.removeNull(data.getExtras().getString("addressdetail"));
                    lat = data.getExtras().getDouble("lat");
                    lng = data.getExtras().getDouble("lng");
                    location_tv.setText(addressdetail);
                } catch (Exception e) {
                    location_tv.setText("未获取到位置信息");
                }
                break;
        }
    }


    @Override
    protected void onRestart() {
        // Runs on each return from a screen started here, such as PhotoActivity or
        // TestPicActivity, and before super.onRestart.
        if (adapter != null) {
            adapter.update1();
        }
        super.onRestart();
    }

    /*友盟统计相关*/
    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause under the same page name.
        MobclickAgent.onPageStart("Reportpage"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Reportpage"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and removes the listener so no later fix reaches a destroyed activity. The
        // geocoder is released as well.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this); // 注销掉监听
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * 定位成功后执行的方法
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Each fix also updates the application-wide MyApplication.lng and lat, then requests an
        // address. location_tv changes only when the reverse-geocode callback runs.
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
        MyApplication.lng = lng;
        MyApplication.lat = lat;
        // 用反编码方法得到详细地址信息
        LatLng ptCenter = new LatLng(lat, lng);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    /**
     * 得到反编码结果的回调函数（得到返回值）
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows the fallback text instead of an address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            location_tv.setText("未获取到位置信息");
        } else {
            location_tv.setText(result.getAddress());
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * 爆料图片列表的adapter
     */
    class ImageAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;

        public ImageAdapter(Context c, List<String> list) {
            mContext = c;
            mList = list;
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.adapter_factlist_image, null);
            }
            ImageView a_image_iv = ViewHolder.get(convertView, R.id.a_image_iv);
            ImageView delete_iv = ViewHolder.get(convertView, R.id.delete_iv);

            String url = StringUtil.removeNull(mList.get(position));
            // The entry "add" shows the add icon and opens the picker. Any other entry is loaded
            // by Picasso and shows the delete icon.
            if (url.equals("add")) {
                delete_iv.setVisibility(View.GONE);
                a_image_iv.setImageResource(R.drawable.iconfont_add);
                // 点击添加图片
                a_image_iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImage();
                    }
                });
            } else {
                try {
                    // Exceptions thrown while starting the load are ignored, which leaves the cell
                    // without an image.
                    Picasso.with(mContext).load(url).into(a_image_iv);
                } catch (Exception ignored) {

                }
                delete_iv.setVisibility(View.VISIBLE);
                delete_iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // 按屏幕宽度重设imageview高度
            int[] wh = DensityUtil.getDimension(mContext);
            ViewGroup.LayoutParams para = a_image_iv.getLayoutParams();
            // Gives four cells per row after removing 20 px. A first dimension of 1080 gives (1080
            // - 20) / 4 = 265.
            para.height = (wh[0] - 20) / 4;
            a_image_iv.setLayoutParams(para);

            return convertView;
        }
    }

    @Override
    public void updateTag(ArrayList<String> selectList) {
        // Called by TagBlDialog through the listener passed at update_tag_rl. The new selection
        // replaces the current tags through initData.
        initData(selectList);
    }

    /**
     * This initializer runs at construction, before onCreate, so it never overwrites the list
     * parsed in initIntent.
     */
    List<FactTag> ftlist = new ArrayList<FactTag>();

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 0x3:
                // The shot's file path comes from getCreamHm1 and is kept in path for
                // onActivityResult. Without mounted storage only a toast is shown.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    HashMap<String, Object> hm = (spu).getCreamHm1(context);
                    // 保存文件信息
                    path = String.valueOf(hm.get("path"));
                    // 启动相机
                    Intent i = (Intent) hm.get("intent");
                    startActivityForResult(i, TAKE_PICTURE);
                } else {
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
        }
    }
}
