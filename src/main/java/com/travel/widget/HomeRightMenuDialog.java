/*
 * Full-screen menu dialog whose entries each close the menu and then open an activity: the user's
 * channel, followed list, own content or own activities. The channel row is shown only when
 * travelUser.getIsBizTenant() returns 1. Tapping the view_dismiss area closes the menu without
 * opening anything.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.activity.TravelMyActivityActivity;
import com.travel.activity.TravelMyAttentionListActivity;
import com.travel.activity.TravelMyContentActivity;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

public class HomeRightMenuDialog extends Dialog {
    @Bind(R.id.view_dismiss)
    View view_dismiss;
    @Bind(R.id.ly_my_space)
    LinearLayout ly_my_space;
    @Bind(R.id.tv_my_space)
    TextView tv_my_space;
    @Bind(R.id.tv_my_follow)
    TextView tv_my_follow;
    @Bind(R.id.tv_my_content)
    TextView tv_my_content;
    @Bind(R.id.tv_my_activity)
    TextView tv_my_activity;

    Context context;
    UserDescription travelUser;

    /**
     * The theme comes from the caller; travelUser must not be null, because initView and the
     * channel click both read it.
     */
    public HomeRightMenuDialog(@NonNull Context context, @StyleRes int themeResId, UserDescription travelUser) {
        super(context, themeResId);
        this.context = context;
        this.travelUser = travelUser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_right_menu);
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);

        // Any value other than 1 sets the row to GONE, so it takes no layout space.
        if (travelUser.getIsBizTenant() == 1) {
            ly_my_space.setVisibility(View.VISIBLE);
        } else {
            ly_my_space.setVisibility(View.GONE);
        }
    }

    private void bindListener() {
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_my_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the activity starts, so it is not still showing when the
                // user comes back.
                dismiss();
                Intent intent = new Intent(context, ChanneDetailsActivity.class);
                // The channel id goes through StringUtil.removeNull before being stored under the
                // "channelid" extra.
                intent.putExtra("channelid", StringUtil.removeNull(travelUser.getBizTenantChannelId()));
                context.startActivity(intent);
            }
        });
        // The remaining three entries follow the same close-then-start pattern, with no extras.
        tv_my_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(context, TravelMyAttentionListActivity.class);
                context.startActivity(intent);
            }
        });
        tv_my_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(context, TravelMyContentActivity.class);
                context.startActivity(intent);
            }
        });
        tv_my_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(context, TravelMyActivityActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
