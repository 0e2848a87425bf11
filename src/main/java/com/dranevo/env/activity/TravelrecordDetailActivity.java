/*
 * Shows the details of one trip record, received as a Gson JSON string in the
 * "temBean_TravelRJson" extra, with the plate code from the "plateCode" extra as the title.
 * initView parses the record and fills the date, start-end time, route, distance and fare texts.
 * Any exception it throws is printed and swallowed by onCreate, and the back button is still bound
 * afterwards.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevo.env.R;
import com.dranevo.env.bean.TravelRJson;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.StringUtil;

public class TravelrecordDetailActivity extends BaseDetailActivity {
    private TextView title_text;
    private ImageView title_back_img;


    private TextView date_text;
    private TextView time_text;
    private TextView travel_text;
    private TextView length_text;
    private TextView pay_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelrecord_detail);
        // A missing extra (Gson returns null for a null string) or a bad miles value makes
        // initView throw part-way, leaving later fields empty while the screen stays open.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindListenser();

    }

    private void initView() throws Exception {
        title_text = (TextView) findViewById(R.id.title_text);
        date_text = (TextView) findViewById(R.id.date_text);
        time_text = (TextView) findViewById(R.id.time_text);
        travel_text = (TextView) findViewById(R.id.travel_text);
        length_text = (TextView) findViewById(R.id.length_text);
        pay_text = (TextView) findViewById(R.id.pay_text);

        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        Intent intent = getIntent();
        Gson gson = new Gson();
        TravelRJson temBean = gson.fromJson(intent.getStringExtra("temBean_TravelRJson"), TravelRJson.class);
        String endString = "";
        // The record's time supplies both the date line and the end of the time range; without it
        // the date is blank and the end part is empty.
        if (temBean.getTime() != null && temBean.getTime().length() > 0) {
            date_text.setText(ConvertForWtUtil.TravelRecordDate2NormalString(temBean.getTime()));
            endString = ConvertForWtUtil.TravelRecordTime2NormalString(temBean.getTime());
        } else {
            date_text.setText("");
        }
        String startString = "";
        if (temBean.getIntime() != null && temBean.getIntime().length() > 0) {
            startString = ConvertForWtUtil.TravelRecordTime2NormalString(temBean.getIntime());
        }
        // With neither time present, this shows just "-".
        time_text.setText(startString + "-" + endString);
        title_text.setText(StringUtil.removeNull(getIntent().getStringExtra("plateCode")));
        travel_text.setText("从" + temBean.getInstationname() + "到" + temBean.getStationname());
        // Double.parseDouble throws on a null or non-numeric miles value; the fare line below is
        // then never set.
        length_text.setText(ConvertForWtUtil.miles2NormalString(Double.parseDouble(temBean.getMiles())));
        pay_text.setText(temBean.getPaymoney() + "元");
    }

    private void bindListenser() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
