/*
 * Builds the personal-center screen: a header with the signed-in user's avatar, nickname, daily
 * sign-in state and points, and a grid of menu tiles. onCreateView binds the views.
 * onActivityCreated builds the tile list and adapter and attaches the header handlers. initView
 * refreshes the header on every onResume, so the list and adapter already exist when its
 * red-packet callback touches them. Login state is read from the shared MyApplication.user each
 * time rather than kept here. Tile clicks are dispatched by title: straight to an activity,
 * through ModuleManager.homeJump, or to login when no user is signed in.
 */
package com.dranevo.env.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.travel.MyWalletActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.AboutActivity;
import com.dranevo.env.activity.HelpAndFeedbackTabActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.MyCouponListActivity;
import com.dranevo.env.activity.MyPolicyListActivity;
import com.dranevo.env.activity.SysSetUpActivity;
import com.dranevo.env.activity.SysSetUpGrxxActivity;
import com.dranevo.env.activity.SysSetUpWdclActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.RedBag;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.CustomRecord;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.fissionshare.MyPosterActivity;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.violation.ViolationVipListActivity;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.RedBagDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心界面
 */
public class PcFragment extends Fragment {

    /**
     * The hosting activity, set in onCreateView; it is the context for intents, dialogs, the
     * adapter and ModuleManager jumps.
     */
    Context context;
    /**
     * Menu tiles, refilled by initdata in a fixed order. The red-packet callback in initView
     * addresses a tile by position, so that order matters.
     */
    List<HomePageItem> list = new ArrayList<>();

    @Bind(R.id.photo_ly)
    LinearLayout photo_ly;//头像的布局

    @Bind(R.id.photo_icon)
    CircleImageView photo_icon;//用户头像

    @Bind(R.id.name_tv)
    TextView name_tv;//用户昵称

    @Bind(R.id.mrqd_tv)
    TextView mrqd_tv;//每日签到的控件

    @Bind(R.id.login_tv)
    TextView login_tv;//请点击登录的控件

    @Bind(R.id.wdjf_ly)
    LinearLayout wdjf_ly;//我的积分的父控件

    @Bind(R.id.jfsc_tv)
    TextView jfsc_tv;//积分商城控件

    @Bind(R.id.menu_gv)
    MyGridView menu_gv;//菜单栏

    @Bind(R.id.test_iv)
    ImageView test_iv;

    @Bind(R.id.qrcode_tv)
    ImageView qrcode_iv;

    PcItemAdapter mAdapter;
    String pageName = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //间接创建父View的方式
        View itemView = View.inflate(getActivity(), R.layout.fragment_pc, null);
        ButterKnife.bind(this, itemView);
        context = getActivity();
        return itemView;
    }


    /**
     * initdata must run before any initView callback, since that callback indexes list and
     * notifies mAdapter; onActivityCreated runs before onResume, which keeps that order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initdata();
        bindListener();
    }


    /**
     * Refreshes the header from MyApplication.user and, for a signed-in user, asks the server how
     * many red packets are unopened to set the badge on the 我的红包 tile. It is called from onResume
     * and again from the RedBagDialog click.
     */
    private void initView() {
        if (MyApplication.user != null) {
            // Only an exception thrown while the Picasso request is built or submitted reaches
            // this catch, which shows the default head image; load failures reported later are not
            // handled here.
            try {
                Picasso.with(getActivity()).load(MyApplication.user.image).into(photo_icon);
            } catch (Exception e) {
                photo_icon.setImageResource(R.drawable.user_head);
            }
            // A nickname that removeNull reduces to an empty string shows the placeholder 昵称
            // instead.
            if (StringUtil.removeNull(MyApplication.user.nickName).equals("")) {
                name_tv.setText("昵称");
            } else {
                name_tv.setText(StringUtil.removeNull(MyApplication.user.nickName));
            }
            // 0 means not signed in today; any other value, such as the 1 set after a successful
            // sign-in, shows 已签到.
            if (MyApplication.user.isSignInToday == 0) {
                mrqd_tv.setText("每日签到");
            } else {
                mrqd_tv.setText("已签到");
            }
            wdjf_ly.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set with the underline flag alone rather
            // than adding to it.
            jfsc_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置文字下划线
            // Appending an empty string turns the integral value into its decimal text, for
            // example 120 becomes the text 120.
            jfsc_tv.setText(MyApplication.user.integral + "");
            login_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置文字下划线

            RepositoryService.redBagService.getRedPacketNum(MyApplication.getTokenServer(), new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {

                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                    // A missing body or any status other than the string 200 leaves the badge as
                    // it was.
                    if (rb == null || !rb.status.equals("200")) {
                        return;
                    }
                    RedBag redBag = JSON.parseObject(rb.result, RedBag.class);
                    if (redBag != null && redBag.unDrawTotalNum > 0) {
                        // Position 2 is 我的红包 in initdata's order; reordering the list there
                        // moves the badge to another tile.
                        list.get(2).isShowRp = true;
                    } else {
                        list.get(2).isShowRp = false;
                    }
                    // rpNum falls back to 0 when the result holds no RedBag; getView reads only
                    // isShowRp, not rpNum, when deciding on the badge view.
                    list.get(2).rpNum = redBag != null ? redBag.unDrawTotalNum : 0;
                    // Redraws the grid so getView picks up the changed flag on tile 2.
                    mAdapter.notifyDataSetChanged();

                }
            });

        } else {
            // The logged-out branch sends no request and hides the points row.
            photo_icon.setImageResource(R.drawable.user_head);
            name_tv.setText("未登录");
            mrqd_tv.setText("每日签到");
            wdjf_ly.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and refills the ten tiles, then builds a new adapter over the same list object and
     * installs it on the grid. The click handler in getView compares against the titles set here,
     * so a title changed here must also change there.
     */
    private void initdata() {

        list.clear();
        HomePageItem h0 = new HomePageItem();
        h0.title = "我的钱包";
        h0.RId = R.drawable.profile_icon_wallet;
        list.add(h0);

        HomePageItem h5 = new HomePageItem();
        h5.title = "我的优惠券";
        h5.RId = R.drawable.profile_icon_youhuijuan;
        list.add(h5);

        HomePageItem h4 = new HomePageItem();
        h4.title = "我的红包";
        h4.RId = R.drawable.profile_icon_redbag;
        list.add(h4);

        HomePageItem h1 = new HomePageItem();
        h1.title = "我的车库";
        h1.RId = R.drawable.profile_icon_cars;
        list.add(h1);

        HomePageItem h10 = new HomePageItem();
        h10.title = "会员服务";
        h10.RId = R.drawable.profile_icon_member;
        list.add(h10);

        HomePageItem h0_1 = new HomePageItem();
        h0_1.title = "我的保险";
        h0_1.RId = R.drawable.profile_icon_insurance;
        list.add(h0_1);

        HomePageItem h6 = new HomePageItem();
        h6.title = "我的商城";
        h6.RId = R.drawable.profile_icon_mall;
        list.add(h6);

        HomePageItem h9 = new HomePageItem();
        h9.title = "设置";
        h9.RId = R.drawable.profile_icon_setting;
        list.add(h9);

        HomePageItem h7 = new HomePageItem();
        h7.title = "关于";
        h7.RId = R.drawable.profile_icon_about;
        list.add(h7);

        HomePageItem h8 = new HomePageItem();
        h8.title = "帮助与反馈";
        h8.RId = R.drawable.profile_icon_help;
        list.add(h8);

        // The adapter keeps the list reference itself, not a copy, so later edits such as the
        // badge flag appear after notifyDataSetChanged.
        mAdapter = new PcItemAdapter(context, list);
        menu_gv.setAdapter(mAdapter);

    }

    /**
     * Attaches the header click handlers; the menu tiles get theirs in the adapter's getView.
     */
    private void bindListener() {

        // Tapping the avatar area or the login text does the same thing: it opens the personal
        // info screen when a user is signed in and the login screen otherwise.
        photo_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    Intent intent1 = new Intent(getActivity(), SysSetUpGrxxActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    Intent intent1 = new Intent(getActivity(), SysSetUpGrxxActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        /**
         * 点击了每日签到
         */
        mrqd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Utils.isFastDoubleClick(3000) reports as a fast repeat is dropped, so
                // a burst of taps does not send several sign-in requests.
                if (Utils.isFastDoubleClick(3000)) {
                    return;
                }
                if (MyApplication.user != null) {
                    if (MyApplication.user.isSignInToday == 0) {
                        // Sign-in is requested only while the cached flag says not yet signed
                        // today; the server reply, not the tap, is what sets the flag.
                        RepositoryService.sysService.signin(MyApplication.user.account_id, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                if (rb != null && rb.status.equals("200")) {
                                    // Updating the shared user object keeps the label right on the
                                    // next initView, and a later tap then shows the already-signed
                                    // toast without sending a request.
                                    MyApplication.user.isSignInToday = 1;
                                    mrqd_tv.setText("已签到");
                                    ToastUtil.showToast(getActivity(), "签到成功!");
                                } else {
                                    ToastUtil.showToast(getActivity(), "签到失败!");
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast(getActivity(), "您已签过到了！");
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "您还没有登录！登录用户才可以签到哦！");
                }
            }
        });

        /**
         * 点击了我的积分 ，跳转到积分商城
         */
        wdjf_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The points row starts no activity itself; it passes a HomePageItem carrying only
                // a module code to ModuleManager.homeJump.
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "IntegralMall";
                ModuleManager.homeJump(hpi, context);
            }
        });

        /**
         * 点击了名片
         */
        qrcode_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as the points row, with the module code Profile_Qrcode.
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "Profile_Qrcode";
                ModuleManager.homeJump(hpi, context);
            }
        });

    }


    /**
     * initView runs on every resume, so coming back from login, profile editing or sign-in
     * refreshes the header and asks for the red-packet count again.
     */
    @Override
    public void onResume() {
        super.onResume();

        initView();
        // This analytics page start pairs with the page end in onPause under the same name, grzx.
        MobclickAgent.onPageStart("grzx");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("grzx");
    }


    /**
     * Grid adapter over the fragment's tile list; item ids are positions, and each row's click is
     * routed by the tile's title.
     */
    class PcItemAdapter extends BaseAdapter {
        private Context mContext;
        private List<HomePageItem> mList;

        public PcItemAdapter(Context context, List<HomePageItem> list) {
            mContext = context;
            mList = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so a non-null convertView is reused and every view state below is
            // set on each call, not only when the row is created.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.adapter_pc_item, parent, false);
            }
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView label_tv = ViewHolder.get(convertView, R.id.label_tv);
            View view = ViewHolder.get(convertView, R.id.pc_rp_v);
            RelativeLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);

            final HomePageItem obj = mList.get(position); //得到对象的实体

            // Both branches set visibility because a recycled row may still carry the state of the
            // tile it showed before.
            if (obj.title.equals("占位")) {
                icon_iv.setVisibility(View.INVISIBLE);
                label_tv.setVisibility(View.INVISIBLE);
            } else {
                icon_iv.setVisibility(View.VISIBLE);
                label_tv.setVisibility(View.VISIBLE);
            }
            // RId is a drawable resource id, which Picasso loads from the app's resources.
            Picasso.with(mContext).load(obj.RId).into(icon_iv);
            label_tv.setText(obj.title);

            if (obj.isShowRp) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so it captures the tile now at this position,
            // not the one the recycled row held before.
            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks are separate ifs, but the titles in initdata are distinct, so one
                    // click runs at most one branch. 我的保险, 我的车库, 我的红包, 我的优惠券 and 我的商城 send a
                    // logged-out user to login; the other tiles open without that check.
                    if (obj.title.equals("我的保险")) {
                        if (MyApplication.user != null) {
                            Intent intent = new Intent(context, MyPolicyListActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    if (obj.title.equals("我的车库")) {
                        if (MyApplication.user != null) {
                            Intent intent = new Intent(context, SysSetUpWdclActivity.class);
                            // Opens the vehicle screen with isCar false and targetName 我的车库.
                            intent.putExtra("isCar", false);
                            intent.putExtra("targetName", "我的车库");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    if (obj.title.equals("我的红包")) {
                        if (MyApplication.user != null) {
                            // The count is fetched again at tap time rather than read from the
                            // badge, so the choice of dialog follows the server's current number.
                            RepositoryService.redBagService.getRedPacketNum(MyApplication.getTokenServer(), new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {

                                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                    if (rb == null || !rb.status.equals("200")) {
                                        return;
                                    }
                                    RedBag redBag = JSON.parseObject(rb.result, RedBag.class);
                                    // With unopened packets, RedBagDialog is shown, and its click
                                    // runs initView again so the header and badge are refreshed.
                                    if (redBag != null && redBag.unDrawTotalNum > 0) {
                                        RedBagDialog rbd = new RedBagDialog(context);
                                        rbd.show();
                                        rbd.setOnRbClickListener(new RedBagDialog.OnRbCliclListener() {
                                            @Override
                                            public void onClick(View view) {
                                                initView();
                                            }
                                        });
                                    } else {
                                        // With none left, the dialog offers the points mall; its
                                        // button dismisses the dialog and jumps with module Mall
                                        // and refType IntegralEx, unlike 我的商城, which uses refType
                                        // Profile.
                                        final VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, "您还没有未拆的红包", "前往积分商城");
                                        vDialog.show();
                                        vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
                                            @Override
                                            public void onClick() {
                                                vDialog.dismiss();
                                                HomePageItem hpi = new HomePageItem();
                                                hpi.moduleCd = "Mall";
                                                hpi.refType = "IntegralEx";
                                                ModuleManager.homeJump(hpi, context);
                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    if (obj.title.equals("我的优惠券")) {
                        if (MyApplication.user != null) {
                            Intent intent1 = new Intent(context, MyCouponListActivity.class);
                            startActivity(intent1);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    if (obj.title.equals("我的商城")) {
                        if (MyApplication.user != null) {
                            HomePageItem hpi = new HomePageItem();
                            hpi.moduleCd = "Mall";
                            hpi.refType = "Profile";
                            ModuleManager.homeJump(hpi, context);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    if (obj.title.equals("我的海报")) {
                        Intent intent = new Intent(context, MyPosterActivity.class);
                        startActivity(intent);
                    }

                    if (obj.title.equals("关于")) {
                        Intent intent = new Intent(context, AboutActivity.class);
                        startActivity(intent);
                    }
                    if (obj.title.equals("帮助与反馈")) {
                        // The photo directory under CommonConfig.BASE_FOLDER is created before the
                        // feedback screen opens.
                        CustomRecord.makeRootDirectory(CommonConfig.BASE_FOLDER
                                + "photo/");
                        Intent intent = new Intent(context, HelpAndFeedbackTabActivity.class);
                        startActivity(intent);
                    }
                    if (obj.title.equals("设置")) {
                        Intent intent = new Intent(context, SysSetUpActivity.class);
                        startActivity(intent);
                    }

                    if (obj.title.equals("会员服务")) {
                        Intent intent = new Intent(context, ViolationVipListActivity.class);
                        startActivity(intent);
                    }

                    if (obj.title.equals("我的钱包")) {
                        Intent intent = new Intent(context, MyWalletActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

}
