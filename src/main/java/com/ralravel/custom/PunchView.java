/*
 * Shows a seven-day check-in row and a running total. initView inflates zing_layout_punch and
 * looks up seven day icons, seven day labels and the total label. setData sets each day icon to
 * the red or gray calendar image, writes the total text, and then colors the day labels so that a
 * label whose text matches ZingSystemUtils.getWeekDay() turns red.
 */
package com.ralravel.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.ralravel.utils.ZingSystemUtils;

public class PunchView extends LinearLayout {
    private ImageView img_d1,img_d2,img_d3,img_d4,img_d5,img_d6,img_d7;
    private TextView tv_d1,tv_d2,tv_d3,tv_d4,tv_d5,tv_d6,tv_d7;
    private TextView tv_day_total;
    private Context mcontext;
    public PunchView(Context context) {
        super(context);
        initView(context);
    }

    public PunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PunchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * Every constructor calls this, so the lookups below run after the layout is attached to this
     * view.
     */
    private void initView(Context context){
        this.mcontext=context;
        View.inflate(context, R.layout.zing_layout_punch, this);
        tv_day_total=(TextView)findViewById(R.id.tv_day_total);
        tv_d1 =(TextView)findViewById(R.id.tv_d1);
        tv_d2 =(TextView)findViewById(R.id.tv_d2);
        tv_d3 =(TextView)findViewById(R.id.tv_d3);
        tv_d4 =(TextView)findViewById(R.id.tv_d4);
        tv_d5 =(TextView)findViewById(R.id.tv_d5);
        tv_d6 =(TextView)findViewById(R.id.tv_d6);
        tv_d7 =(TextView)findViewById(R.id.tv_d7);

        img_d1 =(ImageView)findViewById(R.id.img_d1);
        img_d2 =(ImageView)findViewById(R.id.img_d2);
        img_d3 =(ImageView)findViewById(R.id.img_d3);
        img_d4 =(ImageView)findViewById(R.id.img_d4);
        img_d5 =(ImageView)findViewById(R.id.img_d5);
        img_d6 =(ImageView)findViewById(R.id.img_d6);
        img_d7 =(ImageView)findViewById(R.id.img_d7);
    }
    /**
     * Compares each label's text with the weekday string: equal labels turn red and all others
     * black, so a second call clears earlier highlights.
     */
    public void settvState(TextView... tvs){
        String mWay= ZingSystemUtils.getWeekDay();
        for(int i = 0;i<tvs.length; i++){
            if(mWay.equals(tvs[i].getText().toString())){
                tvs[i].setTextColor(Color.RED);
            }else {
                tvs[i].setTextColor(Color.BLACK);
            }
        }
    }


    /**
     * datas[i] == 1 marks day i+1 as done and any other value shows gray, e.g. {1,0,1} makes days
     * 1 and 3 red, day 2 gray, and leaves days 4 to 7 as they were; entries past index 6 match no
     * case and are ignored.
     */
    public void setData(int[] datas,int total){
        // A null array skips the icons but still updates the total and the labels.
        if (datas!=null){
            for (int i = 0; i <datas.length ; i++) {
                switch (i){
                    case 0:
                        if(datas[0]==1){
                            img_d1.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d1.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 1:
                        if(datas[1]==1){
                            img_d2.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d2.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 2:
                        if(datas[2]==1){
                            img_d3.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d3.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 3:
                        if(datas[3]==1){
                            img_d4.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d4.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 4:
                        if(datas[4]==1){
                            img_d5.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d5.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 5:
                        if(datas[5]==1){
                            img_d6.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d6.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                    case 6:
                        if(datas[6]==1){
                            img_d7.setImageResource(R.mipmap.zing_habit_calendarred);
                        }else {
                            img_d7.setImageResource(R.mipmap.zing_habit_calendargray);
                        }
                        break;
                }
            }

        }
        // total 5 shows 已坚持5天; zero or a negative total clears the text.
        if(total>0){
            tv_day_total.setText("已坚持"+total+"天");
        }else {
            tv_day_total.setText("");
        }

    // Runs on each setData call, so the label colors follow the current weekday.
    settvState(tv_d1,tv_d2,tv_d3,tv_d4,tv_d5,tv_d6,tv_d7);
    }

}
