/*
 * Shows one reported item with its paged comments, and lets a logged-in user like it, share it,
 * comment on it or reply to a comment. A long press on a comment opens a dialog to copy it or
 * delete it. The item passed in the intent is wrapped in a FactComment that sits at index 0 of
 * list. FactAdapter draws index 0 as the full item and every later index as a one-line comment.
 * initData fetches page pageNo and either replaces the comments (page 1) or appends them; pulls, a
 * successful send and a successful delete all go through it. isThemeOrComment and commentId, set
 * when the input area opens, decide what send_tv posts.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.FactListSp3SubAdapter;
import com.dranevo.env.adapter.ImageAdapter;
import com.dranevo.env.adapter.TypeAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FactComment;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning for inflating with a null root, as showDialog does for the dialog
 * layout.
 */
@SuppressLint("InflateParams")
public class FactViewActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.m_comment_rl)
    RelativeLayout m_comment_rl;
    @Bind(R.id.comment_input_ly)
    LinearLayout comment_input_ly;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    /**
     * Holds the same list object as the activity, so edits to list appear after
     * notifyDataSetChanged.
     */
    FactAdapter mAdapter;
    @Bind(R.id.input_et)
    EditText input_et;
    @Bind(R.id.send_tv)
    TextView send_tv;
    @Bind(R.id.shear_rl)
    RelativeLayout shear_rl;
    @Bind(R.id.zan_cb)
    CheckBox zan_cb;
    @Bind(R.id.main_comment_tv)
    TextView main_comment_tv;
    Dialog mDialog;
    Context context;
    ClipboardManager myClipboard;
    ClipData myClip;
    InputMethodManager imm;
    /**
     * Index 0 is fc, the item itself; comments loaded from the server follow it in page order.
     */
    List<FactComment> list = new ArrayList<>();
    FactSp3 factSp3 = new FactSp3();
    /**
     * Read from the "isPL" intent extra; when true, the comment input opens as soon as the screen
     * is built.
     */
    boolean isPL = false;// 是否是评论过来
    /**
     * 1-based page requested by initData. It is raised before a load-more request and lowered
     * again when that page fails or comes back empty.
     */
    int pageNo = 1;
    int pageSize = 10;
    int mScreenHeight = 0;
    int mScreenWidth = 0;
    /**
     * "Theme" posts a comment on the item and "Comment" posts a reply to commentId. Any other
     * value, including the initial empty string, makes send_tv do nothing.
     */
    String isThemeOrComment = "";
    /**
     * Its factSp3 is the same object as the field factSp3, so counts changed on the field show in
     * row 0 at the next redraw.
     */
    FactComment fc = new FactComment();

    /**
     * Id of the comment being replied to, set by a tap on a comment row and read only in the
     * "Comment" send branch.
     */
    String commentId = "";
    public String plCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factlist_sp3);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        context = this;
        // initView must run first: it reads factSp3 from the intent, and initData uses
        // factSp3.blid.
        initView();
        initData();
        bindListener();
        isPL = this.getIntent().getBooleanExtra("isPL", false);
        if (isPL) {
            // Simulates a tap on the comment button, after bindListener has attached its handler.
            // This opens the input area, or the login screen when there is no user.
            m_comment_rl.performClick();
        }
    }

    private void initView() {
        title_text.setText("爆料详情");
        Display display = getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        // The width is later passed to ImageAdapter for the photo grid.
        mScreenWidth = display.getWidth();
        // Pull-down reloads the comments, and pull-up loads the next page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(this.plistview.getRefreshableView());
        mAdapter = new FactAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
        // The item must be passed as the "factSp3" extra; the lines below dereference it without a
        // check.
        factSp3 = (FactSp3) getIntent().getSerializableExtra("factSp3");
        fc.factSp3 = factSp3;
        list.add(fc);
        // dzState 1 means the current user has liked the item, so the checkbox starts checked.
        zan_cb.setChecked(factSp3.dzState == 1 ? true : false);
        zan_cb.setText(StringUtil.removeNull(factSp3.praiseNum));
        // 软件盘
        imm = (InputMethodManager) input_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取系统剪贴板
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * 获取评论列表
     */
    private void initData() {
        // Requests page pageNo of pageSize comments for the item's blid. Both callbacks run
        // asynchronously and share pageNo with the pull handlers.
        RepositoryService.sysService.findContentCommentList(StringUtil.removeNull(factSp3.blid), pageNo, pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // A page is used only when the status is "200" and the result is
                        // non-empty. Otherwise a page past the first is undone: if a pull-up to
                        // page 3 returns nothing, pageNo drops back to 2, so the next pull-up asks
                        // for 3 again.
                        if (rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
                            List<FactComment> tl = JSON.parseArray(rb.result, FactComment.class);
                            // 先清空后添加，防止下拉刷新重复
                            if (pageNo == 1) {
                                list.clear();
                                // Re-adding fc after the clear keeps the item at index 0, ahead of
                                // the fresh comments.
                                list.add(fc);
                            }
                            if (tl != null) {
                                list.addAll(tl);
                            }
                            // 更新页面数据
                            mAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Ends the pull indicator on every outcome, including an empty page or a
                        // non-200 status.
                        plistview.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Applies the same rollback as an empty page, so a failed load-more can be
                        // retried with the same page number.
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        plistview.onRefreshComplete();
                    }
                });
    }

    private void bindListener() {
        // 标题
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下拉刷新
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Starts again at page 1, and initData replaces the whole comment list.
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page; initData appends it or rolls pageNo back.
                pageNo++;
                initData();
            }
        });
        // 分享
        shear_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares under the "Revelation" type with the item's blid.
                UMConfig.getInstance().openShare(FactViewActivity.this, "Revelation", "", factSp3.blid, null);
            }
        });
        // 点赞
        zan_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user == null) {
                    Toast.makeText(context, "登录用户才能点赞哦！", Toast.LENGTH_SHORT).show();
                } else {
                    // Flips the state and count before the request is sent, so the checkbox text
                    // updates at once. For example, a liked item with praiseNum 5 becomes dzState
                    // 0 and 4. The new dzState, 0 or 1, is the value sent to the server.
                    if (factSp3.dzState == 1) {// 已点赞状态
                        factSp3.dzState = 0;
                        factSp3.praiseNum--;
                    } else {
                        factSp3.dzState = 1;
                        factSp3.praiseNum++;
                    }
                    zan_cb.setText(StringUtil.removeNull(factSp3.praiseNum));
                    // 点赞服务(0：取消点赞，1：点赞)
                    RepositoryService.sysService.praise(MyApplication.getTokenServer(), "Revelation", "", StringUtil.removeNull(factSp3.blid),
                            StringUtil.removeNull(factSp3.dzState), "1", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    VlifeEvent event = new VlifeEvent();
                                    event.isZanUpdate = true;
                                    // Posts a VlifeEvent flagged isZanUpdate so that other
                                    // EventBus subscribers can refresh their like counts.
                                    EventBus.getDefault().post(event);
                                }
                            });
                }
            }
        });
        // 评论
        m_comment_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    comment_input_ly.setVisibility(View.VISIBLE);
                    isThemeOrComment = "Theme";
                    // Marks the next send as a comment on the item rather than a reply.
                    input_et.requestFocus();
                    // toggleSoftInput flips the keyboard rather than forcing it open. setDefault
                    // hides it directly.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 切换软键盘
                    Handler handler = new Handler();
                    // After 1000 ms, selects position list.size() - 1. For example, with the item
                    // and ten comments loaded, that is position 10, the last comment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null) {
                                plistview.getRefreshableView().setSelection(list.size() - 1);
                            }
                        }
                    }, 1000);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the request from the mode set when the input area was opened. Both
                // successful branches raise commentNum and reload from page 1.
                if (isThemeOrComment.equals("Theme")) {
                    // 评论主题服务
                    RepositoryService.sysService.replyTheme(MyApplication.getTokenServer(), "Revelation", "",
                            StringUtil.removeNull(factSp3.blid), StringUtil.removeNull(input_et.getText().toString()),
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                    if (rb.status.equals("200")) {
                                        // The local count is raised before the reload, so row 0
                                        // and main_comment_tv show the new total when the adapter
                                        // redraws.
                                        factSp3.commentNum++;
                                        setDefault();
                                        pageNo = 1;
                                        initData();
                                    }
                                }
                            });
                } else if (isThemeOrComment.equals("Comment")) {
                    // 回复评论内容服务
                    RepositoryService.sysService.replyComment(MyApplication.getTokenServer(), "Revelation", "",
                            commentId, StringUtil.removeNull(input_et.getText().toString()),
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                    if (rb.status.equals("200")) {
                                        factSp3.commentNum++;
                                        setDefault();
                                        pageNo = 1;
                                        initData();
                                    }
                                }
                            });
                }
            }
        });
        // 输入框文本变化监听事件
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // send_tv is styled and made clickable only when the trimmed text is non-empty, so
                // text made only of spaces counts as empty.
                if (StringUtil.removeNull(input_et.getText().toString().trim()).equals("")) {
                    send_tv.setBackgroundResource(R.drawable.gray_bg);
                    send_tv.setTextColor(getResources().getColor(R.color.line));
                    send_tv.setClickable(false);
                } else {
                    send_tv.setBackgroundResource(R.drawable.green_bg);
                    send_tv.setTextColor(getResources().getColor(R.color.white));
                    send_tv.setClickable(true);
                }
            }
        });
    }

    /**
     * 按返回键隐藏评论输入框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, not auto-repeats. While the input area is
        // open, back clears and hides it, and returning true keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (comment_input_ly.getVisibility() == View.VISIBLE) {
                input_et.setText(null);
                comment_input_ly.setVisibility(View.GONE);
                return true;
            } else {
                // With the input area hidden, back finishes the activity.
                this.finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets the input area after a successful send or delete. The keyboard is hidden whether or
     * not it is open at this point.
     */
    private void setDefault() {
        // Hides the keyboard using the input field's window token.
        imm.hideSoftInputFromWindow(input_et.getWindowToken(), 0);// 隐藏软键盘
        input_et.setText(null);
        comment_input_ly.setVisibility(View.GONE);
        send_tv.setBackgroundResource(R.drawable.gray_bg);
        send_tv.setTextColor(getResources().getColor(R.color.line));
        send_tv.setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics timing for page "blxq"; onPause ends the same page name, so the two
        // must stay paired.
        MobclickAgent.onPageStart("blxq");
        // 统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("blxq");
        MobclickAgent.onPause(this);
    }

    // 长按dialog以及复制功能
    private void showDialog(final String text, final String Id, final String accountId) {
        // text is what gets copied, Id is the comment id used for deletion, and accountId decides
        // whether deletion is offered.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_comment_dialog, null);
        mDialog = new Dialog(context, R.style.BaseDialogStyle);
        mDialog.setContentView(view);

        // 调整dialog背景大小
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes the dialog to 90% of the first value from DensityUtil.getDimension; for example,
        // 1080 gives 972.
        lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.9);
        window.setAttributes(lp);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView delete_tv = (TextView) view.findViewById(R.id.delete_tv);
        TextView copy_tv = (TextView) view.findViewById(R.id.copy_tv);
        View line = view.findViewById(R.id.line);
        // Delete and its divider show only when the logged-in account id equals the comment's
        // accountId. With no user, they keep whatever visibility the layout gives them.
        if (MyApplication.user != null) {
            if (StringUtil.removeNull(MyApplication.user.account_id).equals(accountId)) {
                delete_tv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                delete_tv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
        // 删除
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除评论内容服务
                RepositoryService.sysService.deleteComment(MyApplication.getTokenServer(), "Revelation", "", Id,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (rb.status.equals("200")) {
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    // A successful delete lowers the local count, resets the input
                                    // area, reloads page 1 and then closes the dialog.
                                    factSp3.commentNum--;
                                    setDefault();
                                    pageNo = 1;
                                    initData();
                                    mDialog.dismiss();
                                }
                            }
                        });
            }
        });
        // 复制
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the plain comment text, not the HTML built for display.
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Draws row 0 as the full item from fc.factSp3 and every other row as one HTML-formatted
     * comment line. It also writes to the activity's main_comment_tv and input state.
     */
    class FactAdapter extends BaseAdapter {
        private Context mContext;
        private List<FactComment> mList;

        public FactAdapter(Context mContext, List<FactComment> mList) {
            this.mContext = mContext;
            this.mList = mList;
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
            // Row ids are just positions, so an id changes whenever rows are added or removed
            // ahead of a row.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a row only when there is no recycled view to reuse; the child views are
            // then fetched by id through ViewHolder.get.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_fact_view, parent, false);
            }
            LinearLayout top_ly = ViewHolder.get(convertView, R.id.top_ly);
            CircleImageView photo_icon = ViewHolder.get(convertView, R.id.photo_icon);
            TextView username_tv = ViewHolder.get(convertView, R.id.username_tv);
            TextView createtime_tv = ViewHolder.get(convertView, R.id.createtime_tv);
            TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
            MyGridView image_gv = ViewHolder.get(convertView, R.id.image_gv);
            RecyclerView type_rv = ViewHolder.get(convertView, R.id.type_rv);
            TextView location_tv = ViewHolder.get(convertView, R.id.location_tv);
            RelativeLayout shear_rl = ViewHolder.get(convertView, R.id.shear_rl);
            RelativeLayout zan_rl = ViewHolder.get(convertView, R.id.zan_rl);
            TextView comment_tv = ViewHolder.get(convertView, R.id.comment_tv);
            TextView c_comment_tv = ViewHolder.get(convertView, R.id.c_comment_tv);
            ImageView view = ViewHolder.get(convertView, R.id.delete_iv);
            MyListView myListView = ViewHolder.get(convertView, R.id.myListView);
            MyListView myListView_top = ViewHolder.get(convertView, R.id.myListView_top);

            final FactComment fc = mList.get(position);
            // Position 0 is always the item itself, because initView and initData keep fc at index
            // 0.
            if (position == 0) {
                top_ly.setVisibility(View.VISIBLE);
                c_comment_tv.setVisibility(View.GONE);
                shear_rl.setVisibility(View.GONE);
                zan_rl.setVisibility(View.GONE);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rp.addRule(RelativeLayout.LEFT_OF);
                comment_tv.setLayoutParams(rp);

                final FactSp3 obj = fc.factSp3;

                // 判断是否有待跟新内容
                if (obj.stateChangeDescs != null && obj.stateChangeDescs.size() > 0) {
                    myListView_top.setVisibility(View.VISIBLE);
                    myListView_top.setAdapter(new FactListSp3SubAdapter(mContext, obj.stateChangeDescs));
                    myListView.setVisibility(View.GONE);
                } else {
                    myListView_top.setVisibility(View.GONE);
                    myListView.setVisibility(View.GONE);
                }
                try {
                    // If loading the portrait throws, the default head image is loaded instead.
                    Picasso.with(mContext).load(StringUtil.removeNull(obj.portrait)).into(photo_icon);
                } catch (Exception e) {
                    Picasso.with(mContext).load(R.drawable.user_head).into(photo_icon);
                }
                username_tv.setText(StringUtil.removeNull(obj.userName));
                createtime_tv.setText(StringUtil.removeNull(obj.createTimeDesc));
                content_tv.setText(StringUtil.removeNull(obj.content));
                location_tv.setText(StringUtil.removeNull(obj.location));
                comment_tv.setText("评论(" + StringUtil.removeNull(obj.commentNum) + ")");
                // Updates the activity's bottom-bar count each time row 0 is drawn, so it follows
                // commentNum after each reload.
                main_comment_tv.setText(StringUtil.removeNull(obj.commentNum));

                if (StringUtil.removeNull(obj.content).equals("")) {
                    content_tv.setVisibility(View.GONE);
                } else {
                    content_tv.setVisibility(View.VISIBLE);
                }

                // 绑定照片GridView
                if (obj.thumbnailUrls != null) {
                    ImageAdapter imageAdapter = new ImageAdapter(mContext, obj.thumbnailUrls, obj.imgUrls, mScreenWidth);
                    image_gv.setAdapter(imageAdapter);
                }
                // 绑定类型RecyclerView
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                type_rv.setLayoutManager(layoutManager);
                // Both branches leave the tag strip hidden; the adapter is still attached when tag
                // names exist.
                if (obj.tagNames != null) {
                    type_rv.setVisibility(View.GONE);
                    type_rv.setAdapter(new TypeAdapter(obj.tagNames));
                } else {
                    type_rv.setVisibility(View.GONE);
                }
            } else {
                top_ly.setVisibility(View.GONE);
                c_comment_tv.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                String userName = StringUtil.removeNull(fc.userName);
                String replyUserName = StringUtil.removeNull(fc.replyUserName);
                String content = StringUtil.removeNull(fc.content);
                String createTime = StringUtil.removeNull(fc.createTimeDesc);
                // An empty replyUserName means a direct comment, shown as "user : content time".
                // Otherwise the row is shown as "user 回复 replyUser : content time".
                if (replyUserName.equals("")) {// 直接评论图文
                    // 发表人
                    sb.append("<font color='#39CC7E'>" + TextUtils.htmlEncode(userName) + "&nbsp;:&nbsp;</font>");
                    // 内容
                    sb.append("<font color='#333333'>" + TextUtils.htmlEncode(content) + "</font>&nbsp;&nbsp;");
                    // 时间
                    sb.append("<font color='#A9A6A6'><small>" + TextUtils.htmlEncode(createTime) + "</small></font>");
                } else {// 回复
                    sb.append("<font color='#39CC7E'>" + TextUtils.htmlEncode(userName) + "</font>");
                    sb.append("<font color='#333333'>&nbsp;回复&nbsp;</font>");
                    sb.append("<font color='#39CC7E'>" + TextUtils.htmlEncode(replyUserName) + "&nbsp;:&nbsp;</font>");
                    sb.append("<font color='#333333'>" + TextUtils.htmlEncode(content) + "</font>&nbsp;&nbsp;&nbsp;&nbsp;");
                    sb.append("<font color='#A9A6A6'><small>" + TextUtils.htmlEncode(createTime) + "</small></font>");
                }

                c_comment_tv.setText(Html.fromHtml(sb.toString()));

                c_comment_tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes the decoded content, the comment id and the author's account id
                        // to the long-press dialog.
                        showDialog(content, StringUtil.removeNull(fc.commentId), StringUtil.removeNull(fc.accountId));
                        // Returning true consumes the long press, so the click handler below
                        // does not run when the finger lifts.
                        return true;
                    }
                });
                c_comment_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.user != null) {
                            comment_input_ly.setVisibility(View.VISIBLE);
                            // Switches the send mode to a reply and records which comment it
                            // targets, so the next send_tv tap calls replyComment with this
                            // commentId.
                            isThemeOrComment = "Comment";
                            input_et.requestFocus();
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 切换软键盘
                            commentId = StringUtil.removeNull(fc.commentId);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
            return convertView;
        }
    }

}
