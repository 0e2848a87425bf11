/*
 * Builds a self-playing image carousel from a PagePart's items and turns a tap into home-page
 * navigation. The constructor inflates the layout into this view and keeps the items in ppiList.
 * It builds the image URLs in the same order through getImageList, then configures and starts the
 * banner. Each click is mapped back to its item to fill a HomePageItem for ModuleManager.homeJump.
 * setScalePadding can afterwards resize the banner to a given aspect ratio.
 */
package com.travel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.travel.activity.SearchMainScenicActivity.GlideImageLoader;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelHomeBanner extends RelativeLayout {

    View root = null;
    Banner travel_home_banner;
    Context context;
    List<PagePartItem> ppiList;
    public TravelHomeBanner(Context context, PagePart pagePart) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the parent and attach set to true adds the layout as a child of
        // this view and returns this view, so root refers to the TravelHomeBanner itself.
        root = inflater.inflate(R.layout.travel_view_home_banner, this, true);
        travel_home_banner = (Banner) root.findViewById(R.id.travel_home_banner);
        ppiList = Arrays.asList(pagePart.items);
        if (ppiList != null) {
            travel_home_banner.setVisibility(VISIBLE);
            // Slides advance every 3000 ms.
            travel_home_banner.setDelayTime(3000);
            // getImageList reads ppiList, so the list must be assigned before this call.
            travel_home_banner.setImages(getImageList());
            travel_home_banner.setBannerStyle(1);
            travel_home_banner.setIndicatorGravity(6);
            travel_home_banner.setImageLoader(new GlideImageLoader());
            travel_home_banner.start();

            travel_home_banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position is shifted down by one before indexing, so position 1
                    // selects the first item in ppiList.
                    PagePartItem ppi = ppiList.get(position-1);
                    HomePageItem hpi = new HomePageItem();
                    hpi.imgUrl = WebImageUtil.getWebImgutl(ppi.getImg(),1);
                    hpi.clickable = true;

                    // Only link type 1 copies the item's URL into h5Url. For any other type, h5Url
                    // keeps the HomePageItem default.
                    if (ppi.getLinkType() == 1) {
                        hpi.h5Url = StringUtil.removeNull(ppi.getUrl());
                    }

                    hpi.moduleCd = StringUtil.removeNull(ppi.getModuleCd());
                    hpi.refType = StringUtil.removeNull(ppi.getRefType());
                    hpi.refId = StringUtil.removeNull(ppi.getRefId());

                    ModuleManager.homeJump(hpi,context);
                }
            });
        }
    }

    public void setScalePadding(int wid ,int hei , int padding){
        int screenWid = DisplayUtils.getScreenWidth(context);
        // The multiply and divide run in int before widening, so any fraction is dropped. A 1080
        // px screen with wid 750 and hei 300 gives 324000 / 750 = 432, and a wid of 0 throws
        // ArithmeticException.
        double tempHei = screenWid * hei / wid;
        int height = (int) tempHei;

        ViewGroup.LayoutParams lp = travel_home_banner.getLayoutParams();
        lp.width = screenWid;
        lp.height = height;
        travel_home_banner.setLayoutParams(lp);
        // The same padding goes on all four sides inside the computed size, so the images shrink
        // while the banner keeps that size.
        travel_home_banner.setPadding(padding, padding, padding, padding);

    }

    private List<String> getImageList(){
        List<String> imageList = new ArrayList<String>();

        for (int i = 0; i < ppiList.size(); i++) {
            PagePartItem ppi = ppiList.get(i);
            // This uses the same size argument 1 as the click handler, so a slide's image and the
            // clicked item's imgUrl come from the same URL.
            imageList.add(WebImageUtil.getWebImgutl(ppi.getImg(),1));
        }
        return imageList;
    }
}
