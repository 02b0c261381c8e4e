/*
 * Center tab fragment that inflates its layout and registers with the fragment injection
 * component, with no view setup or data loading of its own.
 */
package com.jalvivan.photoshopgrail.ui.fragment;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpFragment;
import com.jalvivan.photoshopgrail.ui.presenter.CenterPresenter;

/**
 * 中心页
 */
public class CenterFragment extends BaseMvpFragment<CenterPresenter> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
    }
}
