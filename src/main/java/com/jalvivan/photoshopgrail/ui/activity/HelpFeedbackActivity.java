/*
 * Collects feedback text and an optional contact and sends them through the presenter. The page
 * closes with a thank-you toast once the server reports success. On failure the server's message
 * is toasted, and the screen stays open with the typed text still in place for another attempt.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.ui.contract.HelpFeedbackContract;
import com.jalvivan.photoshopgrail.ui.presenter.HelpFeedbackPresenter;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 帮助与反馈
 */
public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackContract.View {
    private EditText et_content;
    private EditText et_contact;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        et_content = findViewById(R.id.et_content);
        et_contact = findViewById(R.id.et_contact);
        new TitleBarUtils(this).setTitle("帮助与反馈").setLeftImageListener(v -> finish());
        initListener();
    }

    @Override
    protected void initListener() {
        // Only the content field is validated; the contact may be blank and is still sent,
        // trimmed.
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            String content = et_content.getText().toString().trim();
            // Trimming before the emptiness check means content made only of whitespace is
            // rejected too, and no request is made.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.shortShowStr(this, "请输入反馈内容");
                return;
            }
            mPresenter.feedback(content, et_contact.getText().toString().trim());
        });
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(this, response.getMsg());
            return;
        }
        ToastUtils.shortShowStr(this, "感谢您的反馈");
        finish();
    }
}
