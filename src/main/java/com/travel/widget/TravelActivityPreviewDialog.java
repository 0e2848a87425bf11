/*
 * Shows a full-screen, read-only preview of a trip activity, filling a bound layout from the
 * TripActivity passed to the constructor. onCreate sets the layout, binds the view fields, styles
 * the header and then copies the activity's photos, title, tags, initiator, head count, places,
 * times, notes, price and content blocks into the views. Last, it attaches the back and page
 * listeners. The comma-separated photo list is kept in imgList, which the page counter and the
 * inner pager adapter share. A tap on submit reaches the caller only through the OnClickListener
 * set with setOnClickListener.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.travel.adapter.TravelActicityDetailAdapter;
import com.travel.adapter.TravelActivityTagAdapter;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelActivityPreviewDialog extends Dialog {

    /**
     * Kept for the adapters, image loading and starting ImageCheckActivity.
     */
    Context context;
    @Bind(R.id.head_ly)
    RelativeLayout head_ly;//头部布局
    @Bind(R.id.title_back_img)
    ImageView title_back_img;//返回箭头
    @Bind(R.id.title_right_iv)
    ImageView share_iv;//分享
    @Bind(R.id.head_lind)
    View head_lind;
    @Bind(R.id.top_img_viewpager)
    MyViewPager top_img_viewpager;
    @Bind(R.id.img_index_tv)
    TextView img_index_tv;//顶部图下页码
    @Bind(R.id.title_text)
    TextView tvTitle;//头部标题
    @Bind(R.id.name_tv)
    TextView name_tv;//活动名称
    @Bind(R.id.activity_tag_rv)
    RecyclerView activity_tag_rv;//活动标签

    @Bind(R.id.biz_photo)
    CircleImageView biz_photo; //发起人头像
    @Bind(R.id.biz_name_tv)
    TextView biz_name_tv;//发起人名称
    @Bind(R.id.percent_tv)
    TextView percent_tv;  //参与人数/人数上限
    @Bind(R.id.resort_tv)
    TextView resort_tv;  //出发地
    @Bind(R.id.destination_tv)
    TextView destination_tv; //目的地
    @Bind(R.id.stratTime_tv)
    TextView stratTime_tv; //开始时间
    @Bind(R.id.endTime_tv)
    TextView endTime_tv; //结束时间
    @Bind(R.id.remarks_tv)
    TextView remarks_tv;//备注
    @Bind(R.id.price_tv)
    TextView price_tv;//价格
    @Bind(R.id.listview)
    MyListView listview;
    /**
     * Filled in setData and handed by reference to ImageCheckAdapter, so the adapter's page count
     * and the counter text in onPageSelected read the same list.
     */
    List<String> imgList = new ArrayList<String>();
    TripActivity tripActivity;
    ImageCheckAdapter mImageCheckAdapter;
    TravelActicityDetailAdapter mAdapter;

    /**
     * Holds at most one listener. A later setOnClickListener call replaces the earlier one, and
     * with null a submit tap does nothing.
     */
    private OnClickListener mListener = null;

    /**
     * Lets the caller act when the preview's submit button is tapped.
     */
    public interface OnClickListener {
        void submit();

    }

    /**
     * Only stores the context and the activity; no view work happens until onCreate. setData
     * dereferences tripActivity, so it must be non-null by the time the dialog is shown.
     */
    public TravelActivityPreviewDialog(@NonNull Context context, TripActivity tripActivity) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.tripActivity = tripActivity;
    }

    /**
     * The generated binder attaches this to submit_tv through a debouncing listener.
     */
    @OnClick(R.id.submit_tv)
    void submit() {
        if (mListener != null) {
            mListener.submit();
        }
    }

    /**
     * The order matters: the layout must exist before ButterKnife.bind can find the views, and the
     * fields must be bound before initView and setData use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_preview_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        bindListener();
    }

    private void initView() {
        //设置Dialog全屏
        Window window = getWindow();
        // The edited params take effect only once they are passed back through
        // window.setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        head_lind.setVisibility(View.GONE);
        // mutate gives this view its own copy of the background drawable, so setting its alpha to
        // 0 does not also change other users of the same drawable.
        head_ly.getBackground().mutate().setAlpha(0);
        // The share button is hidden in the preview, so the icon set below matters only if the
        // button is made visible again.
        share_iv.setVisibility(View.GONE);
        tvTitle.setText("预览");
        share_iv.setImageResource(R.mipmap.fenxiang);

    }

    /**
     * This runs last in onCreate, after setData has filled imgList, so the counter text it writes
     * uses the final list size.
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        top_img_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so selecting position 0 of three photos shows 1/3.
                img_index_tv.setText((position + 1) + "/" + imgList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void setData() {
        // Photos arrive as one comma-separated string. String.split drops trailing empty entries,
        // so "a,b," gives two entries, and a string with no comma gives one.
        String[] imgArr = StringUtil.removeNull(tripActivity.getPhoto()).split(",");
        imgList.clear();
        for (int i = 0; i < imgArr.length; i++) {
            imgList.add(imgArr[i]);
        }

        mImageCheckAdapter = new ImageCheckAdapter(context, imgList);
        top_img_viewpager.setAdapter(mImageCheckAdapter);
        // The page listener is attached only later in bindListener, so the first page's counter
        // text is set here.
        img_index_tv.setText("1/" + imgList.size());

        name_tv.setText(StringUtil.removeNull(tripActivity.getTitle()));

        // Tags are optional. When they are absent, the tag row keeps its layout visibility and
        // gets no adapter.
        if (tripActivity.tags != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity_tag_rv.setLayoutManager(layoutManager);
            activity_tag_rv.setVisibility(View.VISIBLE);
            activity_tag_rv.setAdapter(new TravelActivityTagAdapter(context, Arrays.asList(tripActivity.tags)));
        }


        // The initiator shown is the signed-in user from MyApplication, not a field of
        // tripActivity. With no user, the photo and name keep their layout defaults.
        if (MyApplication.user != null) {
            VlifeUtil.setDrawable(
                    WebImageUtil.getWebImgutl(MyApplication.user.image, 0),
                    R.drawable.zwt1_1, biz_photo, context);
            biz_name_tv.setText(StringUtil.removeNull(MyApplication.user.nickName));
        }

        //人数
        String htmlStr = "<font color='#39cc7e'>" + tripActivity.getParticipantTotal() + "</font> <font color='#999999'>/</font> "
                + tripActivity.getPeopleLimitation();
        // With 3 participants and a limit of 10, this renders a green 3, a grey slash and a plain
        // 10.
        percent_tv.setText(Html.fromHtml(htmlStr));

        //地点
        if (tripActivity.fromPlace != null) {
            resort_tv.setText(StringUtil.removeNull(tripActivity.fromPlace.getName()));
        }
        if (tripActivity.destPlace != null) {
            destination_tv.setText(StringUtil.removeNull(tripActivity.destPlace.getName()));
        }
        //时间
        stratTime_tv.setText(DateUtil.stampToDate(tripActivity.getBeginAt(), "yyyy-MM-dd HH:mm"));
        // The begin and end stamps go through the same pattern, so both show to the minute.
        endTime_tv.setText(DateUtil.stampToDate(tripActivity.getEndAt(), "yyyy-MM-dd HH:mm"));
        //费用与备注
        if (!StringUtil.removeNull(tripActivity.getExpenseDesc()).equals("")) {
            // The note is shown only when the expense description is non-empty after removeNull,
            // with a red label in front. Otherwise the view is set to GONE so it takes no space.
            String remarks = "<font color='#FF7474'>注：</font>" + tripActivity.getExpenseDesc();
            remarks_tv.setText(Html.fromHtml(remarks));
            remarks_tv.setVisibility(View.VISIBLE);
        } else {
            remarks_tv.setVisibility(View.GONE);
        }

        String priceStr = "";
        // Expense type 1 means a priced activity, and the stored price is held in fen and shown
        // in yuan, e.g. 2550 shows as 25.5. Any other type shows as free.
        if (tripActivity.getExpenseType() == 1) {
            // stripTrailingZeros with toPlainString keeps the text in plain digits, so 2500 gives
            // 25 rather than 25.00 or 2.5E+1.
            priceStr = BigDecimal.valueOf(tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString();
        } else {
            priceStr = "免费";
        }
        price_tv.setText(priceStr);

        // The activity's content blocks fill the nested MyListView through
        // TravelActicityDetailAdapter.
        mAdapter = new TravelActicityDetailAdapter(context, Arrays.asList(tripActivity.contents));
        mAdapter.setType(1);
        listview.setAdapter(mAdapter);
    }

    /**
     * Shows each entry of the shared imgList as a centre-cropped page and opens ImageCheckActivity
     * when a page is tapped.
     */
    class ImageCheckAdapter extends PagerAdapter {
        Context context;
        List<String> imgList;

        public ImageCheckAdapter(Context context, List<String> mList) {
            this.context = context;
            this.imgList = mList;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        /**
         * Each page is a new ImageView added to container and returned as its key.
         * isViewFromObject then matches that key by identity, and destroyItem removes it.
         */
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            ImageView photoView = new ImageView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                // Entries are loaded as local files, not as URLs. If building this request throws,
                // the placeholder drawable is loaded instead.
                Picasso.with(context).load(new File(imgList.get(position))).into(photoView);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.zwt3_2).into(photoView);
            }
            // The page index is reused as the view id.
            photoView.setId(position);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImageCheckActivity.class);
                    // The viewer receives the whole list as a JSON array string plus the tapped
                    // index, so it can open on the same photo.
                    intent.putExtra("urls", JSON.toJSONString(imgList));
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * The listener is read on each tap, so it can be set either before or after the dialog is
     * shown.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

}
