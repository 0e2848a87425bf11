/*
 * Builds a WebView in code, turns JavaScript on and loads the URL taken from the fragment
 * arguments.
 */
package com.ralravel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 频道的网页标签页：在页内打开参数 url 的网页，网页中的链接也在页内打开
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The arguments must be set and hold a "url" string before the view is created.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
