package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.base.BaseView;

/**
 * 中心页
 */
public class CenterPresenter extends BasePresenter<BaseView> {
}
