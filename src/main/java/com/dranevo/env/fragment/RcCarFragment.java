/*
 * Lets the user choose an entry and an exit toll station and a vehicle class, plus tonnage and
 * axle count for trucks, then asks a remote service for the toll and shows the distance, total fee
 * and ETC fee. onCreateView restores carKind and binds the views. onActivityCreated then labels
 * the screen for cars or trucks, requests the station nearest the host activity's position as the
 * default start, and wires the click handlers. Station picks return through onActivityResult and
 * fill the Facilities fields and station id strings that the search handler checks. The vehicle
 * code, weight and axle count it resolves feed both the fee request and the route screen.
 * Page-time statistics follow onResume, onPause and the user-visible hint.
 */
package com.dranevo.env.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.RateCalculationActivity;
import com.dranevo.env.activity.SearchFacilitiesActivity;
import com.dranevo.env.bean.Facilities;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.Rate;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.maplk.activity.MapRouteSearchActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class RcCarFragment extends Fragment {

    /**
     * Request codes for the two station pickers; onActivityResult switches on them, so they must
     * stay distinct compile-time constants.
     */
    final int sResult=1, eResult=2;

    @Bind(R.id.exchangeCb)
    CheckBox exchangeCb;
    @Bind(R.id.locationIv)
    ImageView locationIv;
    @Bind(R.id.spTv)
    TextView spTv;
    @Bind(R.id.epTv)
    TextView epTv;
    @Bind(R.id.tipTv)
    TextView tipTv;
    @Bind(R.id.rbgp)
    RadioGroup rbgp;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.rb3)
    RadioButton rb3;
    @Bind(R.id.rb4)
    RadioButton rb4;
    @Bind(R.id.rb5)
    RadioButton rb5;
    @Bind(R.id.hcLy)
    LinearLayout hcLy;
    @Bind(R.id.clds)
    EditText clds;
    @Bind(R.id.clzs)
    TextView clzs;
    @Bind(R.id.sfbz)
    TextView sfbz;
    @Bind(R.id.searchTv)
    TextView searchTv;
    @Bind(R.id.ckxLy)
    LinearLayout ckxLy;
    @Bind(R.id.jfbgLy)
    LinearLayout jfbgLy;
    @Bind(R.id.sjlcTv)
    TextView sjlcTv;
    @Bind(R.id.gstxfTv)
    TextView gstxfTv;
    @Bind(R.id.etczkTv)
    TextView etczkTv;
    @Bind(R.id.ckljTv)
    TextView ckljTv;
    @Bind(R.id.zkTv)
    TextView zkTv;

    double lng = 117.17;
    double lat = 32.1;

    /**
     * Start, end and nearby station; the nearby one is kept apart so locationIv can restore it
     * after the start was changed.
     */
    Facilities sFacilities;
    Facilities eFacilities;
    Facilities lFacilities;

    /**
     * An empty string means no station has been chosen yet; the search handler tests for exactly
     * that.
     */
    String inStationId="", outStationId="";//入口站id,出口站id

    int carKind = 1;// 1：客车2：货车
    String vehicleType = "Car1";  //车辆类型
    /**
     * Weight and axle count stay 0 for passenger cars, because only the truck branch of the search
     * handler assigns them.
     */
    int weight = 0; //货车吨数
    int axleNumber = 0; //货车轴数

    /**
     * While this is null, onVisibilityChangedToUser reports nothing; its value is never sent.
     */
    String pageName;

    /**
     * The system recreates the fragment with this constructor; onCreateView then takes carKind
     * and pageName back from the arguments the other constructor set. Without arguments, carKind
     * stays 1 and pageName null, so onVisibilityChangedToUser reports nothing for such an instance.
     */
    public RcCarFragment() { }

    /**
     * @param carKind 1：客车;2：货车
     */
    public RcCarFragment(int carKind) {
        this.carKind=carKind;
        pageName = this.getClass().getSimpleName();
        // Storing carKind in the arguments lets the no-argument constructor's instance recover it
        // in onCreateView after the system recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("carKind", carKind);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, carKind keeps its field value and pageName is left as it was.
        if (getArguments() != null) {
            carKind = getArguments().getInt("carKind");
            pageName = this.getClass().getSimpleName();
        }
        View rootView = View.inflate(getActivity(), R.layout.fragment_rc_car, null);
        // Must run before onActivityCreated, because initView and bindListener use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView and bindListener need the views bound in onCreateView. initData casts the host
        // to RateCalculationActivity, so this fragment only works inside that activity.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // Any carKind other than 1 or 2 leaves the layout's own labels and visibility untouched.
        if (carKind == 1) {
            hcLy.setVisibility(View.GONE);
            rb1.setText("客一类");
            rb2.setText("客二类");
            rb3.setText("客三类");
            rb4.setText("客四类");
            rb5.setVisibility(View.GONE);
            tipTv.setText("按车型分类收费");
            hcLy.setVisibility(View.GONE);
            zkTv.setText("ETC通行95折");
        } else if (carKind == 2) {
            hcLy.setVisibility(View.VISIBLE);
            rb1.setText("货一类");
            rb2.setText("货二类");
            rb3.setText("货三类");
            rb4.setText("货四类");
            rb5.setText("货五类");
            rb5.setVisibility(View.VISIBLE);
            tipTv.setText("计重收费");
            hcLy.setVisibility(View.VISIBLE);
            zkTv.setText("ETC通行85折");
        }
    }

    private void initData() {
        //请求当前位置附近的收费站
        RepositoryService.sysService.findNearbyStation(((RateCalculationActivity)getActivity()).lng,((RateCalculationActivity)getActivity()).lat, new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    sFacilities = JSON.parseObject(rb.result, Facilities.class);
                    // Parsed a second time from the same JSON, so lFacilities is a separate object
                    // from sFacilities and is not changed by the swap handler's reassignment.
                    lFacilities = JSON.parseObject(rb.result, Facilities.class);
                    spTv.setText(StringUtil.removeNull(sFacilities.name));
                    inStationId = StringUtil.removeNull(sFacilities.stationid);
                }
            }
        });

    }

    private void bindListener() {

        spTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchFacilitiesActivity.class);
                // Both pickers send sType 0; only the request code tells onActivityResult whether
                // the pick is the start or the end.
                intent.putExtra("sType", 0);
                startActivityForResult(intent, sResult);
            }
        });

        epTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchFacilitiesActivity.class);
                intent.putExtra("sType", 0);
                startActivityForResult(intent, eResult);
            }
        });

        // Does nothing until both stations are chosen. Each change swaps sFacilities and
        // eFacilities, so they stay the start and end that are shown, reckoned and routed.
        exchangeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(sFacilities==null||eFacilities==null){
                    return;
                }
                Facilities facilities = sFacilities;
                sFacilities = eFacilities;
                eFacilities = facilities;
                spTv.setText(StringUtil.removeNull(sFacilities.name));
                inStationId = StringUtil.removeNull(sFacilities.stationid);
                epTv.setText(StringUtil.removeNull(eFacilities.name));
                outStationId = StringUtil.removeNull(eFacilities.stationid);
            }
        });
        // Resets the start to the nearby station.
        locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lFacilities == null) {
                    return;
                }
                // sFacilities now refers to the very same object as lFacilities.
                sFacilities = lFacilities;
                spTv.setText(StringUtil.removeNull(lFacilities.name));
                inStationId = StringUtil.removeNull(lFacilities.stationid);
            }
        });

        clzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen axle text lands in clzs, and the search handler later parses it.
                selectClzs();
            }
        });

        sfbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the module and reference codes to ModuleManager.homeJump, which decides
                // which screen opens.
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "RateCalc";
                hpi.refType = "FeeScale";
                ModuleManager.homeJump(hpi, getActivity());
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the id strings, not the Facilities objects. Every path that sets an id
                // also sets the matching Facilities, so both objects exist once this passes.
                if(inStationId.equals("")||outStationId.equals("")){
                    ToastUtil.showToast(getActivity(),"请选择您的起点和终点!");
                    return;
                }
                if (carKind == 2) {
                    String ds = clds.getText().toString();
                    String cNum = clzs.getText().toString();
                    // The tonnage text must be a plain integer for the parseInt below.
                    if (StringUtil.removeNull(ds).equals("")) {
                        ToastUtil.showToast(getActivity(), "请输入您的车辆吨数!");
                        return;
                    }
                    weight = Integer.parseInt(ds);
                    if(StringUtil.removeNull(cNum).equals("")){
                        ToastUtil.showToast(getActivity(),"请选择您的车辆轴数!");
                        return;
                    }
                    // Takes the leading digit of the axle label: "3轴" gives 3, and "6轴及以上" gives
                    // 6.
                    axleNumber =  Integer.parseInt(cNum.substring(0,1));

                }
                
                // Reads the label of the checked button and maps it to a code, for example "货三类"
                // to "Truck3"; a button must be checked.
                RadioButton radioButton = (RadioButton) rbgp.findViewById(rbgp.getCheckedRadioButtonId());
                setCllxCode(radioButton.getText().toString());
                //通行费计算
                MyApplication.showDialog(getActivity());
                RepositoryService.etcService.calcEtcRate(inStationId, outStationId, carKind,
                        vehicleType, weight, 0, axleNumber, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                MyApplication.hideDialog();
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (VlifeUtil.checkResultBean(rb)) {
                                   Rate rate = JSON.parseObject(rb.result, Rate.class);
                                    // The result panels appear after the first success. A later
                                    // failure only shows a toast, so the panels keep the previous
                                    // values.
                                    ckxLy.setVisibility(View.VISIBLE);
                                    jfbgLy.setVisibility(View.VISIBLE);
                                    ckljTv.setVisibility(View.VISIBLE);
                                    sjlcTv.setText(StringUtil.removeNull(rate.distanceDesc));
                                    gstxfTv.setText(StringUtil.removeNull(rate.totalMnyDesc));
                                    etczkTv.setText(StringUtil.removeNull(rate.discountMnyDesc));
                                }else{
                                    ToastUtil.showToast(getActivity(), "对不起,系统未能计算出费率,请重试!");
                                }
                            }
                        });
            }
        });

        ckljTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ckljTv only becomes visible after a successful search, which needs both
                // stations; this guard covers a click before that.
                if(sFacilities==null||eFacilities==null){
                    return;
                }
                //查看具体路径
                Intent intent = new Intent(getActivity(), MapRouteSearchActivity.class);
                intent.putExtra("slng", sFacilities.lng);
                intent.putExtra("slat", sFacilities.lat);
                intent.putExtra("elng", eFacilities.lng);
                intent.putExtra("elat", eFacilities.lat);
                intent.putExtra("sname", StringUtil.removeNull(sFacilities.name));
                intent.putExtra("ename", StringUtil.removeNull(eFacilities.name));
                intent.putExtra("fromModel", "DY");
                intent.putExtra("carKind", carKind);
                // Passes the vehicle code, weight and axle count left by the last search.
                intent.putExtra("vehicleType", vehicleType);
                intent.putExtra("weight", weight);
                intent.putExtra("axleNumber", axleNumber);
                 // Started through the activity, so no result comes back to this fragment.
                 getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a returned intent carrying a non-empty "facilities" JSON
        // changes the chosen station.
        if (data == null) return;//防止崩溃
        String json = StringUtil.removeNull(data.getStringExtra("facilities"));
        if (StringUtil.removeNull(json).equals("")) return;
        // Any other request code is ignored.
        switch (requestCode) {
            case sResult:
                sFacilities = JSON.parseObject(json, Facilities.class);
                spTv.setText(StringUtil.removeNull(sFacilities.name));
                inStationId = StringUtil.removeNull(sFacilities.stationid);
                break;
            case eResult:
                eFacilities = JSON.parseObject(json, Facilities.class);
                epTv.setText(StringUtil.removeNull(eFacilities.name));
                outStationId = StringUtil.removeNull(eFacilities.stationid);
                break;
        }
    }


    /**
     * 设置车型code
     */
    private void setCllxCode(String cName) {
        // Matches exactly the labels initView writes into the radio buttons, so a changed label
        // also needs a changed case here; unknown text falls back to "Car1".
        switch (cName) {
            case "客一类":
                vehicleType = "Car1";
                break;
            case "客二类":
                vehicleType = "Car2";
                break;
            case "客三类":
                vehicleType = "Car3";
                break;
            case "客四类":
                vehicleType = "Car4";
                break;
            case "货一类":
                vehicleType = "Truck1";
                break;
            case "货二类":
                vehicleType = "Truck2";
                break;
            case "货三类":
                vehicleType = "Truck3";
                break;
            case "货四类":
                vehicleType = "Truck4";
                break;
            case "货五类":
                vehicleType = "Truck5";
                break;
            default:
                vehicleType = "Car1";
                break;
        }
    }

    private void selectClzs() {
        // Changes the theme of the whole host activity before the sheet is built, not just the
        // sheet's own style.
        getActivity().setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(getActivity(), false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("1轴", "2轴", "3轴", "4轴", "5轴","6轴及以上");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Only a tapped item changes clzs; cancelling or touching outside leaves the
                // previous text.
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    clzs.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        if (getUserVisibleHint()) {
            this.onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends timing only for a page whose start was reported in onResume.
        if (getUserVisibleHint()) {
            this.onVisibilityChangedToUser(false, false);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes before resume are skipped; onResume reports them once the fragment is
        // resumed.
        if(isResumed()){
            this.onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }
    /**
     * 可见状态改变
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod){
        // The page is reported as "fljs" plus carKind, so the truck screen is "fljs2". The second
        // parameter does not affect what is reported.
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart("fljs"+carKind);//统计页面
                MobclickAgent.onResume(getActivity());
            }
        }else{
            if (pageName != null) {
                MobclickAgent.onPageEnd("fljs"+carKind);
                MobclickAgent.onPause(getActivity());
            }
        }
    }
}
