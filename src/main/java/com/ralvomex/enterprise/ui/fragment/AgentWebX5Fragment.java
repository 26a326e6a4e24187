/*
 * Hosts one WebView for a page address taken from the fragment arguments. getInstance stores the
 * bundle. onViewCreated finds the web view and progress bar, sets the settings and both clients,
 * then loads the address, or hides the bar when there is none. onResume and onPause are forwarded
 * to the web view, and onDestroyView stops, detaches and destroys it, then clears the field so
 * later callbacks skip it.
 */
package com.ralvomex.enterprise.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.ui.activity.WebViewActivity;

/**
 * Shows the page whose address is in the arguments under WebViewActivity.URL_KEY, with JavaScript
 * on. Web links open inside the view; other schemes such as tel: go to the system.
 */
public class AgentWebX5Fragment extends Fragment {
    /**
     * Set in onViewCreated and nulled in onDestroyView; the null checks in the lifecycle methods
     * rely on this.
     */
    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Keeps the given bundle as the arguments, so keys put into it before the fragment's view is
     * created are still read.
     */
    public static AgentWebX5Fragment getInstance(Bundle bundle) {
        AgentWebX5Fragment fragment = new AgentWebX5Fragment();
        // With a null bundle the arguments stay unset, and onViewCreated then finds no address and
        // loads nothing.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_agent_web_x5, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = view.findViewById(R.id.web_view);
        mProgressBar = view.findViewById(R.id.pb_web);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage. A wide viewport plus overview mode scales a
        // page laid out wider than the screen down to fit.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the web view load http and https itself. Any other scheme,
                // for example tel:123, is handed to the system as ACTION_VIEW.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress runs from 0 to 100. At 60 the bar shows 60 and stays visible, and at
                // 100 it hides.
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        // getArguments is null when getInstance got no bundle.
        String url = getArguments() == null ? null : getArguments().getString(WebViewActivity.URL_KEY);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            // With no page loading, no progress callback will come, so the bar is hidden here or
            // it would stay visible.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Resumes the web view's page work when the fragment is visible again.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        // The web view is paused before the fragment's own pause step.
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Loading stops and the view is removed from its parent before destroy, since a
            // WebView is to be destroyed only after it leaves the view hierarchy.
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Cleared so that pause or resume after the view is gone skips it.
            mWebView = null;
        }
        super.onDestroyView();
    }
}
