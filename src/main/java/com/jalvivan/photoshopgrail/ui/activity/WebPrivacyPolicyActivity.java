/*
 * Shows policy HTML in a WebView. initViewAndData reads the title extra and builds the title bar,
 * whose left image closes the screen. It then takes the page text from the application object
 * before initView creates the WebView, enables JavaScript and renders that text as inline HTML. A
 * JsInteration object is exposed to the page's script under the name android, and its back
 * callback records a value in mIsAtention. The LoginContract.View callbacks are all empty, so
 * presenter results have no effect here.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VerificationCodeResponse;
import com.jalvivan.photoshopgrail.ui.contract.LoginContract;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;

public class WebPrivacyPolicyActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View{
    private Context mContext;
    private TitleBarUtils titleBarUtils;
    private String url;
    private WebView urlWebView;
    private String title;
    private String resId;
    private int isEnshrine = 2;
    private boolean isScJr;
    private String mIsAtention;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        url =getIntent().getStringExtra("url");
        // The policy HTML held by the application replaces the intent extra
        url=((MyApplication) getApplication()).getPolicy();

        title = getIntent().getStringExtra("title");
        // The title bar's left image finishes the activity, acting as the back button.
        new TitleBarUtils(this).setTitle(title).setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    public void initView() {
        urlWebView = findViewById(R.id.webView);
        urlWebView.getSettings().setJavaScriptEnabled(true);
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /***重新定义跳转WebView，如果不重新定义跳转WebView，会找跳转内置浏览器打开，没有就报错****/
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Registered before the content loads, so scripts in the page can call android.back(...).
        urlWebView.addJavascriptInterface(new JsInteration(), "android");
        // The string is content, not a location: it loads with a null base URL as text/html in
        // utf-8.
        urlWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    public class JsInteration {
        @JavascriptInterface
        public void back(String artGalleryId) {
            // Keeps the text before the first '#', so "12#1" stores "12".
            String[] as = artGalleryId.split("#");
            mIsAtention = as[0];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void httpCallback(BaseResponse response) {

    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpCallback(VerificationCodeResponse response) {

    }

    @Override
    public void httpError(String message) {

    }

    @Override
    public void httpCallback(LoginResponse response) {

    }
}
