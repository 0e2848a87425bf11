/*
 * Shows a vote share as a percent label and a bar sized within the ry001 container. setPercent
 * chooses colors and icon by isHigher, writes the truncated percent, and sets rl_setheight's
 * layout height to that share of ry001's current height, with a 50dp minimum.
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

/**
 * 描述：投票百分比的自定义view，高度按ry001的高度计算
 */

public class VotePercentView2 extends RelativeLayout {
    private CircleImageView circleimg;
    private RelativeLayout rl_setheight;
    private TextView tv_percent;
    private Context mcontext;
    private View view;
    private RelativeLayout ry001;
    public VotePercentView2(Context context) {
        super(context);
        initView(context);
    }

    public VotePercentView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VotePercentView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    private void initView(Context context){
        this.mcontext=context;
        View.inflate(context, R.layout.zing_layout_votepercent2, this);
        view = findViewById(R.id.view);
        circleimg=(CircleImageView)findViewById(R.id.circleimg);
        rl_setheight=(RelativeLayout)findViewById(R.id.rl_setheight);
        tv_percent=(TextView)findViewById(R.id.tv_percent);
        ry001=(RelativeLayout)findViewById(R.id.ry001);
    }
    @SuppressWarnings("deprecation")
    public void setPercent(final double percent, final boolean isHigher){
        // getHeight is the laid-out height, 0 until ry001 has been through layout; in that case
        // the bar always gets the 50dp minimum.
        int height1 = ry001.getHeight();
        int height = ry001.getLayoutParams().height;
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
        // percent is a fraction: 0.256 shows 25%.
        int p=(int)(percent*100);
        tv_percent.setText(p+"%");
        // E.g. ry001 600px tall and percent 0.3 gives 180px; 0.05 gives 30px, which is raised to
        // 50dp.
        int height2=(int)(height1*percent);
        int h_cirrcle=DensityUtil.dip2px(mcontext,50);
        if(height2<h_cirrcle){
            height2=h_cirrcle;//最小高度不能小于50dp
        }
        rl_setheight.getLayoutParams().height=height2;
    }
}
