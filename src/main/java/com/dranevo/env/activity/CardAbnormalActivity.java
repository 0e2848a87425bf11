/*
 * Lists card error records for the current account. onCreate resolves account_id and then runs a
 * MyAsyncTask over obj. Its loader requests page 1 with 50 rows, and its display method wraps the
 * result in a CardAbnormalAdapter. The loader records a failure in a flag that the display method
 * reads, so it can show a toast and fall back to an empty list.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.adapter.CardAbnormalAdapter;
import com.dranevo.env.bean.CardError;

import java.util.ArrayList;
import java.util.List;

public class CardAbnormalActivity extends BaseDetailActivity {
    private TextView txtTitle;
    private ImageView title_back_img;
    private ListView listView;
    private Context context;
    private String account_id = "";
    private CardAbnormalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_abnormal);
        context = this;
        findView();
        // initView sets account_id, so it has to run before the task below starts the query; it
        // also relies on findView having located txtTitle.
        initView();

        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(obj, "getCardErrorPageByParam", "iniDate").execute();
    }

    private void findView() {
        listView = (ListView) findViewById(R.id.card_abnormal_listview);
        txtTitle = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        txtTitle.setText("卡异常");
        // Any exception while reading the user, for example when getUser_2() returns null, leaves
        // account_id empty, and the query still runs with it.
        try {
            account_id = getMyApplication().getUser_2().getAccount_id();
        }catch(Exception e){
            account_id = "";
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private Object obj = new Object() {
        // Written by the loader and read afterwards by the display method; it is reset at the
        // start of each load so an earlier failure does not carry over.
        private boolean loadFailed = false;

        public List<CardError> getCardErrorPageByParam(String param) {
            List<CardError> _list = null;
            loadFailed = false;
            try {
               // Asks for page 1 with size 50, with empty strings for the four other arguments, so
               // at most 50 records are shown and no later page is ever requested.
               _list = getService().getCardErrorPageByParam(account_id, "", "", "", "", 1, 50).getResult();
                // An empty list is returned as null, so loadFailed is the only thing that
                // separates a failed request from one with no records.
                if (_list != null && _list.size() > 0) {
                    return _list;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadFailed = true;
            }
            return _list;
        }


        public void iniDate(String param){
            List<CardError> _list = (List<CardError>)p_result;
            // On failure a toast is shown and an empty list replaces the null result before the
            // adapter is built.
            if (loadFailed) {
                Toast.makeText(context, "信息获取失败", Toast.LENGTH_SHORT).show();
                _list = new ArrayList<CardError>();
            }
            adapter = new CardAbnormalAdapter(context,_list);
            listView.setAdapter(adapter);
        }
    };
}
