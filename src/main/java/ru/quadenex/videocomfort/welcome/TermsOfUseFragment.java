/*
 * Shows the terms of use from an HTML file in the app's assets inside a WebView, with an up
 * control wired to the base fragment's click handling.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.R;

import ru.quadenex.videocomfort.BaseFragment;

public class TermsOfUseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(ru.quadenex.videocomfort.R.layout.terms_of_use_fragment, container, false);
        WebView webView = (WebView) view.findViewById(ru.quadenex.videocomfort.R.id.terms_of_use);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // With caching off and the existing cache cleared, each opening reads the asset file
        // afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webView.clearCache(true);
        webView.loadUrl("file:///android_asset/terms_of_use.html");

        // R here is the imported appcompat class, so this is appcompat's up id; the app's own
        // resources above are written with their full package name.
        bindClickListener(view.findViewById(R.id.up));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        clearRootBackground();
    }
}
