/*
 * A section header shared by home page modules that shows a part's title and subtitle and jumps to
 * that part's module from its "more" link. It takes an AttributeSet, so it can be declared in
 * layout XML. The constructor inflates and binds its views; setData fills the texts and wires the
 * click. Until setData is called the texts stay as the layout sets them and "more" has no
 * listener.
 */
package com.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.model.protobuf.composite.nano.PagePart;

/**
 * Title: 首页Part head公共控件
 */
public class TravelHomeSubHead extends RelativeLayout {
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.head_sub_title)
    TextView head_sub_title;
    @Bind(R.id.head_more)
    TextView head_more;

    Context context;

    public TravelHomeSubHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.travel_view_home_sub_head, this);
        // Binding must follow inflate so the three annotated views can be found.
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * pagePart must not be null. Calling this again replaces the texts and the "more" listener.
     */
    public void setData(final PagePart pagePart) {
        head_title.setText(StringUtil.removeNull(pagePart.getTitle()));
        head_sub_title.setText(StringUtil.removeNull(pagePart.getSubTitle()));

        head_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the notice bar's click handler, no h5 URL is set here; the jump uses only
                // the part's module code and reference fields.
                HomePageItem hpi = new HomePageItem();
                hpi.clickable = true;
                hpi.moduleCd = StringUtil.removeNull(pagePart.getModuleCd());
                hpi.refType = StringUtil.removeNull(pagePart.getRefType());
                hpi.refId = StringUtil.removeNull(pagePart.getRefId());
                ModuleManager.homeJump(hpi, context);
            }
        });
    }
}
