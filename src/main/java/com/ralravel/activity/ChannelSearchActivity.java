/*
 * A search screen with two tabs in a ViewPager, each backed by a fragment. A search can start from
 * the keyboard's search action or from the search button. Either way it posts a SearchEvent on the
 * default EventBus, carrying the trimmed query and the index of the visible tab. This class never
 * calls the fragments directly; the event is the only link between them.
 */
package com.ralravel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevo.env.R;
import com.ralravel.adapter.FragmentViewPageAdapter;
import com.ralravel.event.SearchEvent;
import com.ralravel.fragment.SearchChannelFragment;
import com.ralravel.fragment.SearchSenseFragment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 发现页的搜索：频道和新鲜事两个标签页，搜索词以 SearchEvent 发给两个标签页，各自重新加载
 */
public class ChannelSearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EditText searchEt;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zing_activity_channel_search);
        searchEt = (EditText) findViewById(R.id.search_et);
        viewPager = (ViewPager) findViewById(R.id.search_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.search_tab_layout);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SearchChannelFragment());
        fragments.add(new SearchSenseFragment());
        // The titles array is read by page index, so its order must match the fragments list: "频道"
        // for page 0, "新鲜事" for page 1.
        viewPager.setAdapter(new FragmentViewPageAdapter(getSupportFragmentManager(), fragments, new String[]{"频道", "新鲜事"}));
        // Creates one tab per adapter page, using getPageTitle, and keeps the selected tab and the
        // pager in sync.
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.search_back_tv).setOnClickListener(this);
        findViewById(R.id.search_tv).setOnClickListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_back_tv) {
            finish();
        } else if (v.getId() == R.id.search_tv) {
            search();
        }
    }

    private void search() {
        SearchEvent event = new SearchEvent();
        // The query is trimmed. An empty query is still posted.
        event.str = searchEt.getText().toString().trim();
        // The index of the tab on screen: 0 for the first fragment, 1 for the second.
        event.position = viewPager.getCurrentItem();
        // Reaches every subscriber registered for SearchEvent at the moment of posting.
        EventBus.getDefault().post(event);
    }
}
