/*
 * A WebView that shows a thin horizontal progress bar across its top while a page loads. The
 * constructor adds the bar as a child view and installs a WebChromeClient whose progress callback
 * shows, updates and hides the bar. onScrollChanged moves the bar to the current scroll offset, so
 * the bar stays at the top of the visible area instead of scrolling away with the content.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView
 */
public class MyWebView extends WebView {
    private ProgressBar progressbar;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels. At density 2.0 the bar is 6 px tall.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's own LayoutParams carry an x,y position as well as a size. The bar starts at
        // 0,0, and onScrollChanged later moves it.
        progressbar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressbar);
        // This client is the only thing that drives the bar, so replacing it with another
        // setWebChromeClient call leaves the bar frozen.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value makes it visible again, so the next
                // page load shows it once more.
                if (newProgress == 100) {
                    progressbar.setVisibility(GONE);
                } else {
                    if (progressbar.getVisibility() == GONE) {
                        progressbar.setVisibility(VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条随页面滚动保持在可见区顶部
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        // The position is in content coordinates, so setting it to the scroll offsets pins the bar
        // to the top-left of what is on screen.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
