/*
 * Shows one invitation poster passed in as JSON, and lets the user share it to WeChat, WeChat
 * Moments or QQ, or open their invitation list. onCreate parses the "json" extra into a Poster,
 * and the click handlers installed by bindListener later read that Poster's activityCd. Sharing
 * goes through UMConfig and Umeng's UMShareAPI, so share results are fed back in onActivityResult
 * and the API is released in onDestroy. MobclickAgent is told of each resume and pause for
 * analytics.
 */
package com.dranevo.env.fissionshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;

public class MyPosterViweActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_left_tv)
    TextView wdyq_tv;
    /**
     * Set to this activity in onCreate and used for the Picasso load and the invitation jump.
     */
    Context context ;
    @Bind(R.id.poster_iv)
    ImageView poster_iv;
    /**
     * Parsed once in onCreate; every click handler reads its activityCd.
     */
    Poster poster ;
    @Bind(R.id.wx_iv)
    ImageView wx_iv;	
    @Bind(R.id.pyq_iv)
    ImageView pyq_iv;
    @Bind(R.id.qq_iv)
    ImageView qq_iv;
    String json = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_view);
        context = this;
        // Binding must come after setContentView and before any field is used, because the @Bind
        // fields stay null until this call.
        ButterKnife.bind(this);
        // Sets the title to "My Poster" and the left link to "My Invitations".
        textView.setText("我的海报");
        wdyq_tv.setText("我的邀请");
        json = StringUtil.removeNull(this.getIntent().getStringExtra("json"));
        poster = JSON.parseObject(json, Poster.class);
        try {
			// If loading the poster image throws, a bundled placeholder image is shown instead.
			Picasso.with(context).load(poster.posterUrl).into(poster_iv);
		} catch (Exception e) {
			poster_iv.setImageResource(R.drawable.zwt5_7);
		}
        // The invitations link is hidden only for the activity code AppStartInvite and shown for
        // every other code.
        if(StringUtil.removeNull(poster.activityCd).equals("AppStartInvite")) {
        	wdyq_tv.setVisibility(View.GONE);
        } else {
        	wdyq_tv.setVisibility(View.VISIBLE);
        }
        bindListener();
    }

    private void bindListener() {
         title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         wdyq_tv.setOnClickListener(new View.OnClickListener() {	//我的邀请
	            @Override
	            public void onClick(View v) {
	            	// Builds a home-page item of module Activity and type MyInvite for this
	            	// poster's activity code, and lets ModuleManager route to the matching screen.
	            	HomePageItem hpi = new HomePageItem();
	            	hpi.moduleCd = "Activity";
	            	hpi.refType = "MyInvite";
	            	hpi.refId = StringUtil.removeNull(poster.activityCd);
	            	ModuleManager.homeJump(hpi, context);
	            }
	        });
         wx_iv.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// The three share buttons differ only in the SHARE_MEDIA target; each shares
	            	// the MyInvite content for this poster's activity code.
	            	UMConfig.getInstance().openShare(MyPosterViweActivity.this, "Activity", "MyInvite", StringUtil.removeNull(poster.activityCd), null, SHARE_MEDIA.WEIXIN);
	            }
	        });
         pyq_iv.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	UMConfig.getInstance().openShare(MyPosterViweActivity.this, "Activity", "MyInvite", StringUtil.removeNull(poster.activityCd), null, SHARE_MEDIA.WEIXIN_CIRCLE);
	            }
	        });
         qq_iv.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	UMConfig.getInstance().openShare(MyPosterViweActivity.this, "Activity", "MyInvite", StringUtil.removeNull(poster.activityCd), null, SHARE_MEDIA.QQ);
	            }
	        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Forwards the result to Umeng's share API so that the platform's share callback can
    	// complete.
    	UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Releases the share API's resources held for this activity.
    	UMShareAPI.get(this).release();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reports the session start to Umeng analytics; onPause below sends the matching end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
