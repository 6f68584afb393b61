/*
 * Shows one web page in a WebView, with its address taken from the fragment arguments, under a
 * toolbar that offers back navigation and a reload action. onCreate reads the URL. onViewCreated
 * sets up the WebView with zoom, DOM storage and JavaScript, then calls loadPage, which the reload
 * menu item also uses. Two nested clients report back to the screen: the chrome client shows or
 * hides the loading indicator as the page loads, and the view client retries an empty page once
 * and reports load errors.
 */
package ru.quadenex.videocomfort.screens.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.screen_info_page.*
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import unnamed.CrashReporter
import unnamed.WebFragmentArgs

class WebFragment : BaseFragment() {

    /**
     * Stays null until onCreate finds arguments; loadPage always reads this field, so it keeps the
     * starting URL even after the user follows links.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val args = WebFragmentArgs.fromBundle(it)

            url = args.url
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.screen_info_page, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(::onNavigationClick)
        toolbar.setOnMenuItemClickListener(::onToolbarMenuItemClick)

        webView.also { webview ->
            webview.requestFocus()
            webview.webViewClient = PageWebViewClient()
            // Progress below 100 shows the indicator and exactly 100 hides it, so a load reporting
            // 40 and then 100 shows it and then hides it; exceptions from either call are
            // swallowed.
            webview.webChromeClient = ProgressWebChromeClient { progress ->
                try {
                    if (progress < 100) {
                        contentLoading.show()
                    }
                    if (progress == 100) {
                        contentLoading.hide()
                    }
                } catch (e: Exception) {
                }
            }

            with(webview.settings) {
                builtInZoomControls = true
                setDisplayZoomControls(false)
                setSupportZoom(true)
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadsImagesAutomatically = true
                setAllowFileAccess(true)
            }
            webview.setInitialScale(100)
        }

        loadPage()
    }

    private fun onNavigationClick(view: View) {
        goBack()
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reload -> {
                // Passing true also clears disk-cached files; loadPage then reloads the URL from
                // the arguments, not the page currently shown.
                webView.clearCache(true)

                loadPage()
            }

            else -> return false
        }

        return true
    }

    private fun loadPage() {
        // A missing URL takes the direct-load branch; the suffix check is case-sensitive, so an
        // address ending in capital PDF is loaded directly.
        val url = url ?: ""
        // PDF files are shown through the Google Docs viewer
        if (url.endsWith("pdf")) {
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
        } else {
            webView.loadUrl(url)
        }
    }

    class WebViewException(message: String) : Exception(message)
    class ProgressWebChromeClient(private val onProgress: (Int) -> Unit) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            onProgress(newProgress)
        }
    }

    class PageWebViewClient : WebViewClient() {
        /**
         * Holds the last URL that was retried, so a blank page A reloads once, a second blank A
         * does not, and a later blank B reloads again.
         */
        private var reloadedUrl: String? = null
        /**
         * Returning false lets the WebView itself open every link instead of handing it to another
         * app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Reload once a page that finished without any content
            if (view != null && view.contentHeight == 0 && url != reloadedUrl) {
                reloadedUrl = url
                view.reload()
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // A null description becomes the text "null" through toString.
            CrashReporter.recordException(this, WebViewException(description.toString()))
        }
    }
}
