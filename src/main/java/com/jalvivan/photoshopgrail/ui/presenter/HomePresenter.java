/*
 * Issues the home screen's server requests and forwards each reply to the view overload that
 * matches its type.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.ui.contract.HomeContract;

/**
 * 首页、工具页：登录、账号信息、版本与配置
 */
public class HomePresenter extends BasePresenter<HomeContract.View> {
    /**
     * silent 为 true 时不显示加载框
     */
    public void login(User user, boolean silent) {
        // silent chooses requestSilent instead of request; both deliver the reply to the same view
        // callback.
        if (silent) {
            requestSilent(api().login(user), data -> mView.httpCallback(data));
        } else {
            request(api().login(user), data -> mView.httpCallback(data));
        }
    }

    public void getAccountInformation() {
        request(api().getAccountInformation(), data -> mView.httpCallback(data));
    }

    public void settingVersion(VersionUpdataBean bean) {
        request(api().settingVersion(bean), data -> mView.httpCallback(data));
    }
}
