/*
 * Binds the six view fields of a MyPosterActivity to their layout ids and nulls them again in
 * unbind. Each lookup fails, with the quoted field name, if its id is missing. castView fits each
 * view to its field's type, such as RecyclerView for thumbnailRv and ViewPager for mViewPager.
 */
package com.dranevo.env.fissionshare;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class MyPosterActivity$$ViewBinder<T extends MyPosterActivity>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
		target.title_back_img = finder.castView(view, R.id.title_back_img,
				"field 'title_back_img'");
		view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
		target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
		view = finder.findRequiredView(source, R.id.thumbnailRv, "field 'thumbnailRv'");
		target.thumbnailRv = finder.castView(view, R.id.thumbnailRv, "field 'thumbnailRv'");
		// The ids viewPagerContainer and view_pager fill the m-prefixed fields, as the
		// descriptions show.
		view = finder.findRequiredView(source, R.id.viewPagerContainer, "field 'mViewPagerContainer'");
		target.mViewPagerContainer = finder.castView(view, R.id.viewPagerContainer, "field 'mViewPagerContainer'");
		view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
		target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
	}

	@Override
	public void unbind(T target) {
		target.title_back_img = null;
		target.textView = null;
		target.thumbnailRv = null;
		target.mViewPagerContainer=null;
		target.mViewPager=null;
		target.nodata=null;
	}
}
