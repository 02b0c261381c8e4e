/*
 * Lets the user change the nickname. The field is prefilled from the Shared preferences, the
 * submit button checks the input and asks the presenter to update it, and httpCallback receives
 * the reply. Only on success is the trimmed text written back under nickname and the screen
 * closed; on failure the server's message is shown and the screen stays open.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.ui.contract.EditUserInfoContract;
import com.jalvivan.photoshopgrail.ui.presenter.EditUserInfoPresenter;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 修改昵称
 */
public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {
    private MySharedPreferences mySharedPreferences;
    private EditText et_nickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initInject() {
        // Dagger injects this activity's fields here, through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        et_nickname = findViewById(R.id.et_nickname);
        et_nickname.setText((String) mySharedPreferences.getValue("nickname", ""));
        new TitleBarUtils(this).setTitle("修改昵称").setLeftImageListener(v -> finish());
        // initListener runs from here, after et_nickname has been looked up, so the click handler
        // never sees a null field.
        initListener();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is rejected before any
            // request.
            String nickname = et_nickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.shortShowStr(this, "请输入昵称");
                return;
            }
            mPresenter.updateNickname(nickname);
        });
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(this, response.getMsg());
            return;
        }
        // The text is read again from the field when the reply arrives, so edits made while the
        // request was pending are what get saved.
        mySharedPreferences.putValue("nickname", et_nickname.getText().toString().trim());
        ToastUtils.shortShowStr(this, "保存成功");
        finish();
    }
}
