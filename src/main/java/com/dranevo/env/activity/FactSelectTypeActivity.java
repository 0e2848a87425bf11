/*
 * A type-picker screen offering two entries. The first opens the "RoadVio" module through
 * ModuleManager if a user is logged in, and opens LoginActivity otherwise. The second clears the
 * tag selection held by FGAdapter and opens a TagBlDialog that works on that adapter. On start,
 * the tag group list is requested from the server and copied into ftlist, the list the adapter was
 * built with. onCreate must bind views first, then create the adapter, and only then start the
 * request and attach listeners.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.adapter.FGAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FactTag;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.TagBlDialog;

import java.util.ArrayList;
import java.util.List;

public class FactSelectTypeActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_img)
    ImageView title_right_img;

    @Bind(R.id.gswz_ly)
    LinearLayout gswz_ly;
    @Bind(R.id.wmcx_ly)
    LinearLayout wmcx_ly;

    /**
     * This same list instance is given to FGAdapter in initView, so initData refills it in place
     * rather than replacing it.
     */
    List<FactTag> ftlist = new ArrayList<>();
    FGAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fact_select_type);
        // Must come before initView and bindListener, because both dereference the bound view
        // fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("选择类型");
        // The adapter is created while ftlist is still empty; the server data arrives later
        // through initData.
        mAdapter = new FGAdapter(context, ftlist);
    }


    private void initData() {
        // The callback runs asynchronously, so ftlist stays empty until a response arrives.
        RepositoryService.lkService.findTagGroupList(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Any status other than "200" leaves ftlist untouched.
                if (rb.status.equals("200")) {
                    List<FactTag> tl = JSON.parseArray(StringUtil.removeNull(rb.result), FactTag.class);
                    // The list is cleared before the parse result is checked, so a null parse
                    // leaves it empty rather than stale.
                    ftlist.clear();
                    if (tl != null) {
                        ftlist.addAll(tl);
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
        gswz_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a logged-in user, the login screen opens instead of the module.
                if (MyApplication.user != null) {
                    HomePageItem obj = new HomePageItem();
                    // moduleCd is the only field set, and it is what homeJump uses to choose the
                    // target module.
                    obj.moduleCd = "RoadVio";
                    ModuleManager.homeJump(obj, context);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        wmcx_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset the previous tag selection before opening the tag dialog
                if(mAdapter != null && mAdapter .getSelectList() != null){
                    mAdapter.getSelectList().clear();
                    mAdapter.setmTagGroupName("");
                }
                // The dialog receives the same adapter, so the selection and group name just reset
                // are the ones it starts from.
                TagBlDialog tDialog = new TagBlDialog(context, mAdapter,true);
                tDialog.show();
            }
        });
    }

}
