/*
 * Binds consult rows, media type 16, in one of two modes fixed when the delegate is built. In
 * detail mode the row shows only a web view that loads the consult page from the shared endpoint.
 * In list mode it shows the image, title and text through the base class helpers.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.utils.WebImageUtil;

/**
 *
 * 展示咨询信息
 *
 */
public class ConsultItemDelagate extends SenseViewDelegate {
    // 传递参数是否是详情
    private boolean isDetails;

    /**
     * isDetails is per delegate, not per item, so every consult row bound by one instance uses the
     * same mode.
     */
    public ConsultItemDelagate(SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
                               boolean isDetails, boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
        this.isDetails = isDetails;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_consult_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        return item.content.getMediaType() == 16;
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position,
                                 ChannelViewStyle viewStyle) {

        // All three views are hidden before the mode is chosen, so a recycled row does not keep
        // visibility left over from an earlier bind.
        holder.getView(R.id.sense_img).setVisibility(View.GONE);
        holder.getView(R.id.tv_content_title).setVisibility(View.GONE);
        holder.getView(R.id.webview).setVisibility(View.GONE);
        if (isDetails) {
            holder.getView(R.id.webview).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_info).setVisibility(View.GONE);
            if (sense.content.news != null) {
                // Loading is gated on a non-empty src, which gives the page path. A
                // null news or an empty src leaves the web view without a new page.
                if (!sense.content.news.getSrc().equals("")) {
                    String contentid = sense.content.news.getSrc();
                    WebView webView = (WebView) holder.getView(R.id.webview);
                    // The page address is the endpoint, a slash and src; for src "abc" it is
                    // endpoint + "/abc".
                    String url = WebImageUtil.endpoint + "/" + contentid;
                    webView.loadUrl(StringUtil.removeNull(url));
                    // Wide viewport with overview mode makes the page fit the web view's width.
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                }
            }

        } else {
            // List mode shows the image and title again, since they were hidden above.
            holder.getView(R.id.sense_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content_title).setVisibility(View.VISIBLE);
            showTextContent(holder, sense, position);
            showConsultImg(context, holder, sense);
        }
    }
}
