/*
 * Shows a vote share as a percent label and a bar whose height scales with the screen. setPercent
 * picks colors and icon by isHigher, writes the truncated percent, and sets rl_setheight's layout
 * height to that share of a maximum taken from the screen height, never below 110dp.
 */
package com.ralravel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.utils.DisplayUtils;

/**
 * 描述：投票百分比的自定义view
 */

public class VotePercentView extends RelativeLayout {
    private CircleImageView circleimg;
    private RelativeLayout rl_setheight;
    private TextView tv_percent;
    private Context mcontext;
    private View view;
    private RelativeLayout ry001;
    public VotePercentView(Context context) {
        super(context);
        initView(context);
    }

    public VotePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VotePercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    private void initView(Context context){
        this.mcontext=context;
        View.inflate(context, R.layout.zing_layout_votepercent, this);
        view = findViewById(R.id.view);
        circleimg=(CircleImageView)findViewById(R.id.circleimg);
        rl_setheight=(RelativeLayout)findViewById(R.id.rl_setheight);
        tv_percent=(TextView)findViewById(R.id.tv_percent);
        ry001=(RelativeLayout)findViewById(R.id.ry001);
    }
    @SuppressWarnings("deprecation")
    public void setPercent(double percent, boolean isHigher){
        int screewHeight= DisplayUtils.getScreenHeight(mcontext);
        // Maximum bar height, e.g. a 1920px screen with 65dp as 195px gives (1920-195)/2.4*1.4 =
        // 1006px.
        int height1=(int)((screewHeight-DensityUtil.dip2px(mcontext,65))/2.4*1.4);//投票区域最大高度 1.4 调控最大高度乘以一个系数
        // These defaults equal the isHigher values and are replaced in both branches.
        int bordercolor=mcontext.getResources().getColor(R.color.zing_bg);
        int tvcolor=mcontext.getResources().getColor(R.color.zing_c1);
        if(isHigher){
            bordercolor=mcontext.getResources().getColor(R.color.zing_bg);
            tvcolor=mcontext.getResources().getColor(R.color.zing_c1);
            circleimg.setImageResource(R.mipmap.zing_vote_percentagewhite);
            circleimg.setBorderColor(bordercolor);
        }else {
            bordercolor=mcontext.getResources().getColor(R.color.white);
            tvcolor=mcontext.getResources().getColor(R.color.white);
            circleimg.setImageResource(R.mipmap.zing_vote_percentageblack);
            circleimg.setBorderColor(bordercolor);
        }
        view.setBackgroundColor(bordercolor);
        tv_percent.setTextColor(tvcolor);
        // percent is a fraction: 0.567 shows 56%, since the cast truncates.
        int p=(int)(percent*100);
        tv_percent.setText(p+"%");
        // With the 1006px maximum, 0.5 gives 503px, while 0.1 gives 100px, which is raised to the
        // 110dp minimum.
        int height=(int)(height1*percent);
        int h_cirrcle=DensityUtil.dip2px(mcontext,110);
        if(height<h_cirrcle){
            height=h_cirrcle;
        }
        rl_setheight.getLayoutParams().height=height;
    }
}
