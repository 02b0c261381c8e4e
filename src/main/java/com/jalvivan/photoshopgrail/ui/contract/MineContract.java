/*
 * Callbacks for the profile and membership-purchase views, with one overload per reply type:
 * profile data, version check, plain results, payment order creation and lookup, membership levels
 * and account information. A request with a new reply type needs a new overload here before a view
 * can receive it.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.AddPayOrderResponse;
import com.jalvivan.photoshopgrail.response.MemberLevelResponse;
import com.jalvivan.photoshopgrail.response.MineInformationResponse;
import com.jalvivan.photoshopgrail.response.QueryOrderResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;

/**
 * 我的、会员购买页
 */
public interface MineContract {
    interface View extends BaseView {
        void httpCallback(MineInformationResponse response);

        void httpCallback(VersionUpdataResponse response);

        void httpCallback(BaseResponse response);

        void httpCallback(AddPayOrderResponse response);

        void httpCallback(QueryOrderResponse response);

        void httpCallback(MemberLevelResponse response);

        void httpCallback(AccountInformationResponse response);
    }
}
