/*
 * Presenter for the member page. Each public method starts one server call through BasePresenter's
 * request helper and hands the returned data, whatever the call, to the single mView.httpCallback.
 * Nothing is kept between calls, so they can run in any order. The callbacks dereference mView
 * only when data arrives.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.bean.AddPayOrderBean;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.ui.contract.MineContract;

/**
 * 我的、会员购买：会员等级、下单、订单查询、退出登录、版本与配置
 */
public class MinePresenter extends BasePresenter<MineContract.View> {
    public void getMemberLevel() {
        request(api().getMemberLevel(), data -> mView.httpCallback(data));
    }

    public void getAccountInformation() {
        request(api().getAccountInformation(), data -> mView.httpCallback(data));
    }

    public void addPayOrder(AddPayOrderBean bean) {
        request(api().addPayOrder(bean), data -> mView.httpCallback(data));
    }

    public void queryOrder(String orderId) {
        request(api().queryOrder(orderId), data -> mView.httpCallback(data));
    }

    public void logOut() {
        request(api().logOut(), data -> mView.httpCallback(data));
    }

    /**
     * silent 为 true 时不显示加载框
     */
    public void getMineInformation(boolean silent) {
        // When silent is true, requestSilent runs the same call without the loading dialog, so it
        // suits a background refresh; both branches report to the same callback.
        if (silent) {
            requestSilent(api().getMineInformation(), data -> mView.httpCallback(data));
        } else {
            request(api().getMineInformation(), data -> mView.httpCallback(data));
        }
    }

    public void settingVersion(VersionUpdataBean bean) {
        request(api().settingVersion(bean), data -> mView.httpCallback(data));
    }
}
