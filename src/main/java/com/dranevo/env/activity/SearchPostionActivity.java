/*
 * Lets the user look up a place with the Baidu suggestion search and return its coordinates.
 * Typing switches between the cancel and search labels. Tapping search sends the text as both
 * keyword and city. The reply arrives in onGetSuggestionResult, which rebuilds suggest and a new
 * MyPoiAdapter that highlights the typed text. Tapping a row that has a point returns its latitude
 * and longitude as the result and finishes, and mSuggestionSearch lives from initOther until
 * onDestroy.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.custom.MyTextView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchPostionActivity extends Activity implements OnGetSuggestionResultListener {

    Context context;

    @Bind(R.id.sh)
    EditText sh;
    @Bind(R.id.cancle_tv)
    TextView cancle_tv;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.m_listview)
    PullToRefreshListView m_listview;
    @Bind(R.id.no_value)
    TextView no_value;

    private SuggestionSearch mSuggestionSearch = null;
    /**
     * Replaced by a new list on each reply. The click handler reads this field, so it sees the
     * same list the current adapter shows.
     */
    private List<SuggestionResult.SuggestionInfo> suggest;
    String searchkey = "";

    private MyPoiAdapter sugAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ButterKnife.bind(this);
        context = this;
        initOther();
        bindListener();
    }

    private void initOther() {
        // Pulling is turned off, so the widget serves only as a plain list.
        m_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        // 初始化建议搜索模块，注册事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        // Suggestion replies are delivered to this activity's onGetSuggestionResult.
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        suggest = new ArrayList<SuggestionResult.SuggestionInfo>();
        // Starts with an empty list and an empty highlight key until the first reply arrives.
        sugAdapter = new MyPoiAdapter(this, suggest, searchkey);
        m_listview.setAdapter(sugAdapter);
    }

    private void bindListener() {
        sh.requestFocus();
        m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The handler reads suggest at position - 1, so a click reported at position 1
                // selects suggest.get(0). An entry with no point has no coordinates to return, so
                // the user is asked to pick a specific place instead.
                if (suggest.get(position - 1) != null
                        && suggest.get(position - 1).pt != null) {
                    double lat = suggest.get(position - 1).pt.latitude;
                    double lng = suggest.get(position - 1).pt.longitude;
                    Intent intent = new Intent();
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(context, "请选择具体地点，否则定位不到位置信息");
                }
            }
        });
        sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString() != null && !"".equals(s.toString())) {
                    search_tv.setVisibility(View.VISIBLE);
                    cancle_tv.setVisibility(View.GONE);
                } else {
                    search_tv.setVisibility(View.GONE);
                    cancle_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchkey keeps the raw text and only the check trims it. Input made only of
                // spaces is refused, while a valid query is sent untrimmed.
                searchkey = sh.getText().toString();
                if (StringUtil.removeNull(searchkey).trim().equals("")) {
                    ToastUtil.showToast(context, "请输入搜索关键字");
                } else {
                    mSuggestionSearch
                            .requestSuggestion((new SuggestionSearchOption())
                                    .keyword(searchkey).city(searchkey));
                }
            }
        });
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // When there is no result or no suggestion array, the list is hidden and no_value is shown
        // in its place.
        if (res == null || res.getAllSuggestions() == null) {
            m_listview.setVisibility(View.GONE);
            no_value.setVisibility(View.VISIBLE);
            return;
        }
        m_listview.setVisibility(View.VISIBLE);
        no_value.setVisibility(View.GONE);
        // Null entries are skipped, so the adapter rows and the indices the click handler uses
        // stay aligned.
        suggest = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info != null) {
                suggest.add(info);
            }
        }
        // The new adapter takes the field's current text as its highlight key. This can differ
        // from searchkey if the user edited the text after tapping search.
        sugAdapter = new MyPoiAdapter(this, suggest, sh.getText().toString());
        m_listview.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the suggestion search created in initOther.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    public class MyPoiAdapter extends BaseAdapter {
        private Context mContext;
        private List<SuggestionResult.SuggestionInfo> mList;
        private String seakey = "";

        public MyPoiAdapter(Context mContext, List<SuggestionResult.SuggestionInfo> mList,
                            String seakey) {
            this.mContext = mContext;
            this.mList = mList;
            this.seakey = seakey;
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_mypoi, null);
            }
            MyTextView name = ViewHolder.get(convertView, R.id.name);
            MyTextView address = ViewHolder.get(convertView, R.id.address);
            // Both lines pass seakey and the green colour to setSpecifiedTextsColor. The address
            // line is the city followed by the district, so city "X" and district "Y" show as
            // "XY".
            name.setSpecifiedTextsColor(StringUtil.removeNull(mList.get(position).key), seakey,
                    Color.parseColor("#39cc7e"));
            address.setSpecifiedTextsColor(StringUtil.removeNull(mList.get(position).city)
                            + StringUtil.removeNull(mList.get(position).district), seakey,
                    Color.parseColor("#39cc7e"));
            return convertView;
        }
    }
}
