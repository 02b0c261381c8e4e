/*
 * Profile tab that shows the stored account name when the user is logged in, and the not-logged-in
 * string otherwise.
 */
package com.jalvivan.photoshopgrail.ui.fragment;

import android.widget.TextView;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpFragment;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;

/**
 * 我的：显示用户名
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        TextView tvUserName = mRootView.findViewById(R.id.tv_user_name);
        // Reads "account" from the "Shared" preferences, the same file and key the phone-code
        // login writes, falling back to an empty string; the cast assumes the value was stored as
        // a string.
        if (CommUtils.isLogin(getContext())) {
            tvUserName.setText((String) new MySharedPreferences(getContext(), "Shared").getValue("account", ""));
        } else {
            tvUserName.setText(R.string.login_not);
        }
    }
}
