package ru.quadenex.videocomfort.camerasettings;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.AppPreferences2;
import unnamed.BaseBundle;
import unnamed.EnvironmentRepository;

public class ManageArchiveFragment extends BaseFragment {

    private static final String TAG = ManageArchiveFragment.class.getSimpleName();

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Stores the bundle as the fragment arguments, which getScreenArgs wraps again whenever
     * onCreate needs the payment filter.
     */
    @NonNull
    public static ManageArchiveFragment newInstance(@NonNull BaseBundle param) {
        final ManageArchiveFragment fragment = newEmptyInstance();
        fragment.withArguments(param);
        return fragment;
    }

    @NonNull
    public static ManageArchiveFragment newEmptyInstance() {
        return new ManageArchiveFragment();
    }

    @NonNull
    public BaseBundle getScreenArgs() {
        return new BaseBundle(getArguments());
    }

    /**
     * onCreate dereferences this to build the page URL, so injection has to be done before
     * onCreate runs.
     */
    @Inject
    EnvironmentRepository baseUrlProvider;

    /**
     * Created in onCreate rather than onCreateView, so page history survives view recreation; it
     * is destroyed only in onDestroy.
     */
    WebView webView;
    View backButton;
    View closeButton;
    View progressView;
    TextView titleView;

    /**
     * Every UI update from WebView callbacks goes through this handler, never straight to the
     * views.
     */
    final ManageArchiveHandler handler = new ManageArchiveHandler(this);
    final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
            final String message = consoleMessage.message();
            final String prefix = "js2webview://";
            final int prefixIndex = message.indexOf(prefix);

            // A js2webview:// URL written to the console is passed on to the WebViewClient
            if (prefixIndex >= 0) {
                final int prefixLength = prefix.length();

                int index = prefixIndex + prefixLength + 1;
                while (index <= message.length() && index != message.length() && isBase64Char(message.charAt(index))) {
                    index++;
                }

                // If the message ends right after the prefix, index is one past the end and
                // substring throws, which is swallowed so nothing is forwarded.
                try {
                    webViewClient.shouldOverrideUrlLoading(webView, message.substring(prefixIndex, index));
                } catch (IndexOutOfBoundsException ignored) {
                }
            }

            return true;
        }

        // Accepts only the standard Base64 alphabet and '=' padding; a URL-safe '-' or '_' ends
        // the scan.
        private boolean isBase64Char(char letter) {
            return letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z'
                    || letter >= '0' && letter <= '9' || letter == '+' || letter == '/' || letter == '=';
        }
    };
    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(@NonNull WebView view, @NonNull SslErrorHandler handler, @NonNull SslError sslError) {
            String errors = "Received SSL error\n";
            errors += "PrimaryError: " + sslError.getPrimaryError();
            errors += "\n";
            errors += "Certificate: " + sslError.getCertificate();
            // The parameter named handler shadows the fragment's message handler here; cancel()
            // stops the load on any SSL error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("js2webview://")) {
                String name = null;
                try {
                    final String substring = url.substring("js2webview://".length());
                    // The text after the prefix is decoded as standard Base64 and then read as
                    // UTF-8 JSON.
                    final String json = new String(Base64.decode(substring, Base64.DEFAULT), UTF8);

                    final JSONObject json_obj = new JSONObject(json);
                    // optString yields an empty string for a missing key, so name is null only
                    // when decoding or parsing threw.
                    name = json_obj.optString("name");
                    if (0 == name.length()) {
                        String msg = "The name is empty: %s";
                        String.format(msg, url);
                    }
                } catch (Exception e) {
                    String msg = "Error extracting parameters from URL: %s";
                    String.format(msg, url);
                }

                // Posted even when name is null or empty; updateNavigation then keeps the current
                // title while back is available.
                handler.sendMessage(handler.obtainMessage(ManageArchiveHandler.UpdateNavMsg, name));
                return true;
            } else {
                // Any other URL gets the default handling, so the WebView loads it itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            handler.sendEmptyMessage(ManageArchiveHandler.HideProgressMsg);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Loading errors also reveal the WebView, so a failed load does not leave the progress
            // view showing.
            handler.sendEmptyMessage(ManageArchiveHandler.HideProgressMsg);
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(getContext());
        // Hidden until the first onPageFinished or onReceivedError posts HideProgressMsg.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Together with clearCache below, every load goes to the server instead of a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setUseWideViewPort(true);

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", Locale.getDefault().getLanguage());
        String token = AppPreferences2.getToken();
        // The Authorization header is added only when a non-empty token is stored.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer token=" + token);
        }

        webView.clearCache(true);

        // path() replaces whatever path the parsed base URI already had (the repository names
        // its base-URL getter getCurrentEnvironmentName, as AuthFragment reads it).
        final Uri.Builder builder = Uri.parse(baseUrlProvider.getCurrentEnvironmentName()).
                buildUpon().path("mobile/payment/manage");

        // Example: a filter of "x" gives <base>/mobile/payment/manage?payment_filter=x; an empty
        // or null filter adds no parameter.
        final String paymentFilter = getScreenArgs().getPaymentFilter();
        if (!TextUtils.isEmpty(paymentFilter))
            builder.appendQueryParameter("payment_filter", paymentFilter);

        webView.loadUrl(builder.toString(), headers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout has to provide back, close_button, progress, title and web_panel, which
        // onViewCreated looks up.
        View view = inflater.inflate(R.layout.fragment_manage_archive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(this);

        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        progressView = view.findViewById(R.id.progress);
        titleView = (TextView) view.findViewById(R.id.title);

        final ViewGroup webPanel = view.findViewById(R.id.web_panel);
        // addView needs webView to have no parent, which onDestroyView ensures by detaching it
        // from the previous view.
        webPanel.addView(webView);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Because the WebView outlived the old view, the new back button and progress view take
        // their state from it.
        backButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
        progressView.setVisibility(webView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backButton.setOnClickListener(null);
        backButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        progressView = null;
        titleView = null;
        // Detached so the same WebView can be attached to the panel of the next view.
        final ViewGroup webParent = (ViewGroup) webView.getParent();
        if (null != webParent) {
            webParent.removeView(webView);
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first, so no queued update runs against the destroyed
        // WebView.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.close_button:
                // The close button uses BaseFragment's goBack, not the web history that this
                // class's goBack steps through.
                super.goBack();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void goBack() {
        // UpdateNavMsg carries no object, so the title is passed as null: it stays as it is while
        // history remains, otherwise the default title is shown.
        webView.goBack();
        handler.sendEmptyMessage(ManageArchiveHandler.UpdateNavMsg);
    }

    void showWebView() {
        webView.setVisibility(View.VISIBLE);
        // Messages can arrive after onDestroyView, when progressView is null, but webView exists
        // until onDestroy.
        if (null != progressView)
            progressView.setVisibility(View.GONE);
    }

    final void updateNavigation(@Nullable String title) {
        // Skipped while there is no view; onViewStateRestored sets the back button again for a new
        // view.
        if (null != backButton && null != titleView) {
            boolean visibleBack = webView.canGoBack();
            if (visibleBack) {
                backButton.setVisibility(View.VISIBLE);
                if (null != title) {
                    titleView.setText(title);
                }
            } else {
                backButton.setVisibility(View.INVISIBLE);
                titleView.setText(R.string.rs_settings_manage_archive_title);
            }
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep a finished fragment reachable.
     */
    private static class ManageArchiveHandler extends Handler {

        public static final int HideProgressMsg = 1;
        public static final int UpdateNavMsg = 2;

        private final WeakReference<ManageArchiveFragment> fragmentRef;

        public ManageArchiveHandler(ManageArchiveFragment fragment) {
            // Bound to the main looper, so view updates run on the UI thread whatever thread posts
            // them.
            super(Looper.getMainLooper());

            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ManageArchiveFragment fragment = fragmentRef.get();
            // Once the fragment has been collected, messages are dropped without effect.
            if (null != fragment) {
                switch (msg.what) {
                    case HideProgressMsg:
                        fragment.showWebView();
                        break;
                    case UpdateNavMsg:
                        fragment.updateNavigation((String) msg.obj);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }
}
