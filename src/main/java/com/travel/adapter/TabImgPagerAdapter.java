/*
 * Shows one image per URL in a ViewPager, loading each with Glide into a freshly inflated page
 * that is added on instantiate and removed on destroy. All pages share one optional click
 * callback, registered through imgOnclick, and it is called without the page's position or URL.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;

import java.util.ArrayList;
import java.util.List;

public class TabImgPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this list, so the empty list here is only an initial value.
     */
    List<String> mList=new ArrayList<>();
    private Context context;
    private ImgIemOnclick imgIemOnclick;
    public TabImgPagerAdapter(Context context, List<String> list){
        this.context=context;
        mList=list;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mInflater=(LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView=mInflater.inflate(R.layout.adapter_viewpage_img,null);
        ImageView imgView=(ImageView)convertView.findViewById(R.id.img_content);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one registered after the pages are built
                // still fires. When none is set, taps do nothing.
                if(imgIemOnclick!=null){
                    imgIemOnclick.onclick();
                }
            }
        });
        Glide.with(context).load(mList.get(position)).placeholder(R.mipmap.zing_default_img).into(imgView);
        container.addView(convertView);
        return convertView;
    }
    public void imgOnclick(ImgIemOnclick imgIemOnclick){
        this.imgIemOnclick= imgIemOnclick;
    }
    public interface ImgIemOnclick{
        void onclick();
    }
}
