/*
 * Lets the user pick a membership tier and a payment channel, places an order through the
 * presenter, and hands the signed order to the Alipay or WeChat SDK. It then confirms the payment
 * by querying the order. Startup reads cached values from MySharedPreferences and asks the
 * presenter for tier prices and account data. The tier click handlers copy the goods ids and price
 * strings that httpCallback(MemberLevelResponse) fills in into prodCode, mPrice and vipType.
 * Tapping pay runs pay(). Its AddPayOrderResponse callback stores orderId and branches on payer
 * type: Alipay reports back through mHandler, while WeChat results arrive as a WxPayMessageBean
 * over EventBus. Both success paths re-query the order by the shared orderId, use the shared retry
 * counter querySum, and refresh the cached account values.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.bean.AddPayOrderBean;
import com.jalvivan.photoshopgrail.bean.EventBusMessage;
import com.jalvivan.photoshopgrail.bean.SignOrderBean;
import com.jalvivan.photoshopgrail.bean.WxPayMessageBean;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.AddPayOrderResponse;
import com.jalvivan.photoshopgrail.response.MemberLevelResponse;
import com.jalvivan.photoshopgrail.response.MineInformationResponse;
import com.jalvivan.photoshopgrail.response.QueryOrderResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.ui.contract.MineContract;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;
import com.jalvivan.photoshopgrail.utils.DateTimeUtil;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.PayResult;
import com.jalvivan.photoshopgrail.utils.ToastUtil;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.utils.Util;
import com.jalvivan.photoshopgrail.utils.WeChatField;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：会员中心
 */

public class VipBuyingActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_ndhy)
    LinearLayout ll_ndhy;
    @BindView(R.id.ll_yjhy)
    LinearLayout ll_yjhy;
    @BindView(R.id.ll_ydhy)
    LinearLayout ll_ydhy;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_timeleft)
    TextView tvTimeleft;
    @BindView(R.id.tv_current_ndhy_price)
    TextView tv_current_ndhy_price;
    @BindView(R.id.tv_current_ydhy_price)
    TextView tv_current_ydhy_price;
    @BindView(R.id.tv_current_yjhy_price)
    TextView tv_current_yjhy_price;
    @BindView(R.id.tv_original_price_ndhy)
    TextView tv_original_price_ndhy;
    @BindView(R.id.tv_original_price_ydhy)
    TextView tv_original_price_ydhy;
    @BindView(R.id.tv_original_price_yjhy)
    TextView tv_original_price_yjhy;
    @BindView(R.id.tv_type_vip)
    TextView tv_type_vip;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_wx)
    LinearLayout rl_wx;
    @BindView(R.id.rl_zfb)
    LinearLayout rl_zfb;
    @BindView(R.id.img_wx_zf)
    ImageView img_wx_zf;
    @BindView(R.id.img_zfb_zf)
    ImageView img_zfb_zf;
    /**
     * Tapping this frame is the checkout trigger; its handler checks the cached level and the
     * price shown in tv_price before calling pay().
     */
    @BindView(R.id.fl_zf)
    FrameLayout fl_zf;
    /**
     * Opened on the preferences file "Shared" in initViewAndData. It supplies account, ali, wx,
     * MemberUser and level, and receives MemberUser, level, dueTime and isOpenMember from the
     * account and order callbacks.
     */
    private MySharedPreferences mySharedPreferences;
    /**
     * Integer amounts exactly as the server returns them; they are only passed through
     * Util.changeF2Y when the "原价" labels are written.
     */
    private int mOriginalPriceNd;//年度会员原价
    private int mOriginalPriceYd;//月度会员原价
    private int mOriginalPriceYj;//永久会元原价
    /**
     * Display string of the selected tier, in the form "¥ " plus the converted amount; set by
     * updataVipData and null until a tier has been clicked.
     */
    private String mPrice;
    private String mPriceNd;
    private String mPriceYd;
    private String mPriceYj;
    private String memberUser;//游客码
    /**
     * Goods id sent as the single goods entry of the order. The level response sets it to the code
     * "9" goods, and each tier click overwrites it.
     */
    private String prodCode;//商品编号
    private String ndCode;//年度会员编号
    private String ydCode;//月度会员编号
    private String yjCode;//永久会员编号
    /**
     * Both receiving accounts come from the cached keys "ali" and "wx" and default to an empty
     * string; pay() copies one of them into the order depending on zfType.
     */
    private String aliPay;//支付宝收款账户
    private String wxPay;//微信收款账户

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_buying;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    //订单编号
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        tvUserName.setText(String.valueOf(mySharedPreferences.getValue("account", "")));
        // WeChat is shown selected to match the default zfType of 1.
        img_wx_zf.setSelected(true);//初始值
        aliPay = (String) mySharedPreferences.getValue("ali", "");
        wxPay = (String) mySharedPreferences.getValue("wx", "");
        memberUser = (String) mySharedPreferences.getValue("MemberUser", "");
        mPresenter.getMemberLevel();
        mPresenter.getAccountInformation();
        tvTitle.setText("会员中心");
        tvRight.setText("购买须知");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipBuyingActivity.this, MyWebUrlActivity.class);
                intent.putExtra("title", "购买须知");
                intent.putExtra("url", "file:///android_asset/PurchaseNotes.html");
                startActivity(intent);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each tier handler passes its goods id, its price string, its label and three selection
        // flags. The two layouts passed last are the ones that receive the second and third flags.
        ll_ydhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataVipData(ydCode, mPriceYd, "月度会员", true, false, false, ll_ndhy, ll_yjhy);

            }
        });
        ll_yjhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataVipData(yjCode, mPriceYj, "永久会员", false, true, false, ll_yjhy, ll_ndhy);
            }
        });
        ll_ndhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataVipData(ndCode, mPriceNd, "年度会员", false, false, true, ll_yjhy, ll_ndhy);
            }
        });
        //微信
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zfType = 1;
                img_zfb_zf.setSelected(false);
                img_wx_zf.setSelected(true);
            }
        });
        //支付宝
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zfType = 2;
                img_wx_zf.setSelected(false);
                img_zfb_zf.setSelected(true);
            }
        });
        fl_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cached level of "9" is the permanent tier, and it stops a second purchase
                // before any order is built.
                if ("9".equals((String) mySharedPreferences.getValue("level", ""))) {
                    ToastUtil.showMsg("您已经是永久会员了，无需继续购买");
                    return;
                }
                // Strips the "¥ " prefix that the price strings carry, so "¥ 98.00" becomes
                // "98.00". Empty text means no tier price has arrived yet.
                String price = tv_price.getText().toString().replace("¥ ", "");
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showMsg("数据异常,请重试");
                    return;
                }
                float priceF = Float.parseFloat(price);
                // A zero or negative amount shows a selection prompt instead of creating an order.
                if (priceF > 0) {
                    pay(price);
                } else {
                    ToastUtil.showMsg("请选择需要购买的课程");
                }
            }
        });
        ll_yjhy.performClick();
    }

    //更新数据
    private void updataVipData(String code, String price, String vipType, boolean b, boolean b1, boolean b2, LinearLayout ll_select, LinearLayout ll_unselect) {
        prodCode = code;
        mPrice = price;
        this.vipType = vipType;
        ll_ydhy.setSelected(b);
        ll_select.setSelected(b1);
        ll_unselect.setSelected(b2);
        for (int i = 0; i < ll_ydhy.getChildCount(); i++) {
            ll_ydhy.getChildAt(i).setSelected(b);
        }
        for (int i = 0; i < ll_select.getChildCount(); i++) {
            ll_select.getChildAt(i).setSelected(b1);
        }
        for (int i = 0; i < ll_unselect.getChildCount(); i++) {
            ll_unselect.getChildAt(i).setSelected(b2);
        }
        tv_price.setText(mPrice);
        tv_type_vip.setText(this.vipType);
    }

    /**
     * rl_wx and rl_zfb switch this value, and pay() reads it to choose the receiving account.
     */
    private int zfType = 1;//1:微信2：支付宝
    /**
     * The default matches the permanent tier that is preselected at startup. The value becomes the
     * order body and the suffix of the order subject.
     */
    private String vipType = "永久会员";

    //下单
    private void pay(String price) {
        // Converts the yuan string with Util.changeY2F and keeps only the text before the first
        // dot, so a result of "9800.0" becomes "9800". The same integer is used as the goods price
        // and as the order amount, so the two always agree.
        String changePrice = Util.changeY2F(Double.parseDouble(price)).split("\\.")[0];
        AddPayOrderBean addPayOrderBean = new AddPayOrderBean();
        AddPayOrderBean.AddPayOrderInfo addPayOrderInfo = new AddPayOrderBean.AddPayOrderInfo();
        addPayOrderInfo.setSubject(getString(R.string.app_name) + "-" + vipType);//商品名称
        addPayOrderInfo.setBody(vipType);
        addPayOrderInfo.setChannel(Util.getChannel(this));
        List<AddPayOrderBean.GoodsListInfo> goodsList = new ArrayList<>();
        goodsList.add(new AddPayOrderBean.GoodsListInfo(Integer.parseInt(changePrice), prodCode));
        addPayOrderInfo.setGoodsList(goodsList);
        addPayOrderInfo.setCurrencyType("CNY");
        // Only the WeChat branch checks that its client is installed, and it returns without
        // sending any request when it is missing.
        if (zfType == 1) {//微信支付
            if (Util.isWeixinAvilible(this)) {
                addPayOrderInfo.setRecAccount(wxPay);
            } else {
                ToastUtil.showMsg("请先安装微信客户端");
                return;
            }
        } else {//支付宝支付
            addPayOrderInfo.setRecAccount(aliPay);
        }
        addPayOrderInfo.setAmount(Integer.parseInt(changePrice));
        addPayOrderBean.setParam(addPayOrderInfo);
        // The order response comes back in httpCallback(AddPayOrderResponse).
        mPresenter.addPayOrder(addPayOrderBean);
    }


    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is posted to mHandler, which was created with the activity on the main thread, so
        // the result is handled on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(VipBuyingActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 下单响应
     */
    @Override
    public void httpCallback(AddPayOrderResponse response) {
        if (response.isSuccess()) {
            AddPayOrderResponse.AddPayOrderInfo result = response.getResult();
            if (result != null) {
                //支付方式
                String payerType = result.getPayerType();
                // orderId is stored before the SDK starts, so that both later query paths can use
                // it.
                orderId = result.getOrderId();
                // Payer types other than "ALI" and "WX" are ignored without any message.
                if ("ALI".equals(payerType)) {
                    payV2(result.getSignOrder());
                } else if ("WX".equals(payerType)) {
                    // For WeChat, the signed order is a JSON string that fastjson maps into
                    // SignOrderBean, and only four of its fields are used.
                    SignOrderBean signOrderBean = JSON.parseObject(result.getSignOrder(), SignOrderBean.class);
                    wxPay(signOrderBean.getReturn_code(), signOrderBean.getReturn_msg(), signOrderBean.getPrepay_id(), signOrderBean.getNonce_str());
                }
            }
        } else {
            ToastUtil.showMsg(response.getMsg());
        }
    }

    //微信支付
    private void wxPay(String status, String message, String prepayId, String nonceStr) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID"); // 将该app注册到微信
        // The client is launched only when return_code is SUCCESS and return_msg is OK, compared
        // ignoring case. Any other pair shows the order-failure toast.
        if ("SUCCESS".equalsIgnoreCase(status) && "OK".equalsIgnoreCase(message)) {
            PayReq payRequest = new PayReq();
            payRequest.appId = "YOUR_WX_APP_ID";
            payRequest.partnerId = "iui";
            payRequest.prepayId = prepayId;
            payRequest.nonceStr = nonceStr;
            // The WeChat pay request expects the timestamp in seconds, not milliseconds.
            payRequest.timeStamp = (System.currentTimeMillis() / 1000) + "";
            payRequest.packageValue = "Sign=WXPay";

            // A TreeMap keeps the six parameters in ascending key order, which is the order WeChat
            // signing needs. The keys are the lowercase wire names, not the PayReq field names.
            SortedMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("appid", payRequest.appId);
            paramMap.put("partnerid", payRequest.partnerId);
            paramMap.put("prepayid", payRequest.prepayId);
            paramMap.put("noncestr", payRequest.nonceStr);
            paramMap.put("timestamp", payRequest.timeStamp);
            paramMap.put("package", payRequest.packageValue);
            payRequest.sign = WeChatField.getSign(paramMap);
            // The outcome of this request returns through EventBus as a WxPayMessageBean and is
            // handled in onEvent.
            iwxapi.sendReq(payRequest);
        } else {
            ToastUtil.showMsg("生成订单失败,请稍后重试!");
        }
    }

    private final int SDK_PAY_FLAG = 1;
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler maps the result in two stages: first the Alipay resultStatus string to a
            // local status code, then the local code to a toast or an action. An unrecognised
            // resultStatus keeps status -1 and falls through to the generic failure branch.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because payV2 is the only sender of SDK_PAY_FLAG and always
                    // posts the map that PayTask returns.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    int status = -1;
                    switch (resultInfo) {
                        case "9000":
                            status = 0;//支付成功
                            break;
                        case "8000":
                            status = 2;//8000 正在处理中
                            break;
                        case "4000":
                            status = 3;//4000 订单支付失败
                            break;
                        case "5000":
                            status = 4;//5000 重复请求
                            break;
                        case "6001":
                            status = 5;//6001 用户中途取消支付
                            break;
                        case "6002":
                            status = 6;//6002 网络连接出错
                            break;
                        case "6004":
                            status = 1;//6004 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            break;
                        default:
                            break;
                    }
                    switch (status) {
                        // Only a local status of 0 starts the server-side order query. For
                        // example, "6004" maps to 1 and shows the same in-progress toast as
                        // "8000".
                        case 0://0 支付成功
                            MobclickAgent.onEvent(VipBuyingActivity.this, "payment_success", "付款成功");
                            mPresenter.queryOrder(orderId);
                            break;
                        case 1:
                        case 2:
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "正在处理中");
                            break;
                        case 3:
                            MobclickAgent.onEvent(VipBuyingActivity.this, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "订单支付失败");
                            break;
                        case 4:
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "重复请求");
                            break;
                        case 5:
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "已取消支付");
                            break;
                        case 6:
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "网络连接出错");
                            break;
                        default:
                            MobclickAgent.onEvent(VipBuyingActivity.this, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(VipBuyingActivity.this, "支付失败");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    //订单剩余查询次数
    private int querySum = 3;

    /**
     * 订单查询响应
     */
    @Override
    public void httpCallback(QueryOrderResponse response) {
        if (response.isSuccess()) {
            QueryOrderResponse.QueryOrderInfo result = response.getResult();
            if (result != null) {
                String orderStatus = result.getOrderStatus();
                if ("2".equals(orderStatus) || "3".equals(orderStatus)) {
                    querySum = 3;
                    ToastUtil.showMsg("支付成功");
                    // The isOpenMember flag is cached, and the account data is fetched again so
                    // that tvTimeleft and the cached level reflect the purchase.
                    mySharedPreferences.putValue("isOpenMember", "1");
                    mPresenter.getAccountInformation();

                } else {
                    if (querySum > 0) {
                        querySum--;
                        mPresenter.queryOrder(orderId);
                    } else {
                        querySum = 3;
                        ToastUtil.showMsg("支付成功");
                        ToastUtil.showMsg("订单查询失败，请先联系客服。");
                    }

                }
            }
        }
    }

    /**
     * 获取会员等级响应
     */
    @Override
    public void httpCallback(MemberLevelResponse response) {
        if (response.isSuccess()) {
            List<MemberLevelResponse.MemberLevelInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MemberLevelResponse.MemberLevelInfo memberLevelInfo = list.get(i);
                    if (memberLevelInfo != null) {
                        //会员等级
                        String code = memberLevelInfo.getCode();
                        //原价
                        int originalPrice = memberLevelInfo.getOriginalPrice();
                        //真实价格
                        int price = memberLevelInfo.getPrice();
                        // Besides its own labels, this branch writes prodCode and tv_price,
                        // because the permanent tier is already selected by the time the prices
                        // arrive.
                        if ("9".equals(code)) {
                            prodCode = memberLevelInfo.getGoodId();
                            yjCode = memberLevelInfo.getGoodId();
                            mPriceYj = String.format("¥ %s", Util.changeF2Y(price));
                            mOriginalPriceYj = originalPrice;
                            tv_current_yjhy_price.setText(mPriceYj);
                            tv_original_price_yjhy.setText(String.format("原价 ¥%s", Util.changeF2Y(mOriginalPriceYj)));
                            tv_price.setText(String.format("¥ %s", Util.changeF2Y(price)));
                        } else if ("4".equals(code)) {
                            ndCode = memberLevelInfo.getGoodId();
                            mPriceNd = String.format("¥ %s", Util.changeF2Y(price));
                            mOriginalPriceNd = originalPrice;
                            tv_current_ndhy_price.setText(mPriceNd);
                            tv_original_price_ndhy.setText(String.format("原价 ¥%s", Util.changeF2Y(mOriginalPriceNd)));
                        } else if ("2".equals(code)) {
                            ydCode = memberLevelInfo.getGoodId();
                            mPriceYd = String.format("¥ %s", Util.changeF2Y(price));
                            mOriginalPriceYd = originalPrice;
                            tv_current_ydhy_price.setText(mPriceYd);
                            tv_original_price_ydhy.setText(String.format("原价 ¥%s", Util.changeF2Y(mOriginalPriceYd)));
                        }
                    }
                }
            }
        } else {
            ToastUtil.showMsg(response.getMsg());
        }
    }

    /**
     * 会员信息响应
     */
    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", result.getLevel());
                mySharedPreferences.putValue("dueTime", result.getDueTime());
                if (String.valueOf(result.getLevel()).equals("9")) {
                    tvTimeleft.setText("永久会员");
                } else {
                    // If dueTime cannot be parsed, the exception is printed and tvTimeleft keeps
                    // its previous text.
                    try {
                        Date date = DateTimeUtil.getDate(result.getDueTime());
                        String mmdSignTime = DateTimeUtil.formatDateByFormat(date, DateTimeUtil.defaultDateFormatter);
                        tvTimeleft.setText("到期时间:" + mmdSignTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Network errors are ignored here, so a failed request leaves the screen as it was.
     */
    @Override
    public void httpError(String error) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * This callback and the two below are required by MineContract.View but have no work to do on
     * this screen.
     */
    @Override
    public void httpCallback(VersionUpdataResponse versionUpdataResponse) {

    }

    @Override
    public void httpCallback(MineInformationResponse mineInformationResponse) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {

    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean event) {
        if (event.isWxPay()) {
            QueryOrderResponse response = JSON.parseObject(Util.requestGet(orderId, true), QueryOrderResponse.class);
            if (response == null || !response.isSuccess()) {
                return;
            }
            QueryOrderResponse.QueryOrderInfo result = response.getResult();
            if (result != null) {
                String orderStatus = result.getOrderStatus();
                if ("2".equals(orderStatus) || "3".equals(orderStatus)) {
                    querySum = 3;
                    ToastUtil.showMsg("支付成功");
                    // Account data is fetched directly and the level is cached from getUserLevel.
                    // When that level is neither empty nor "0", an EventBusMessage is posted for
                    // other subscribers and the presenter fetch updates this screen.
                    AccountInformationResponse accountInformationResponse1 = JSON.parseObject(Util.requestGet("", false), AccountInformationResponse.class);
                    if (accountInformationResponse1 != null && accountInformationResponse1.isSuccess()) {
                        AccountInformationResponse.AccountInformationInfo result1 = accountInformationResponse1.getResult();
                        mySharedPreferences.putValue("MemberUser", result1.getId());
                        mySharedPreferences.putValue("level", String.valueOf(result1.getUserLevel()));
                        mySharedPreferences.putValue("dueTime", result1.getDueTime());
                        String level = String.valueOf(result1.getUserLevel());
                        if (!TextUtils.isEmpty(level) && !"0".equals(level)) {
                            EventBusMessage message = new EventBusMessage();
                            message.setLevel(level);
                            message.setDueTime(result1.getDueTime());
                            EventBus.getDefault().post(message);
                            mPresenter.getAccountInformation();
                        }
                    }
                } else {
                    // A retry happens only while querySum is still at its reset value of 3, so
                    // this path re-queries at most once, after a two-second wait. The presenter
                    // path may still be mid-retry with a lower count, and in that case nothing is
                    // done here.
                    if (querySum > 2) {
                        querySum--;
                        try {
                            Thread.sleep(2000);//休眠2秒
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        QueryOrderResponse q_response = JSON.parseObject(Util.requestGet(orderId, true), QueryOrderResponse.class);
                        if (q_response == null || !q_response.isSuccess()) {
                            return;
                        }
                        QueryOrderResponse.QueryOrderInfo result1 = q_response.getResult();
                        if (result1 == null) {
                            return;
                        }
                        String orderStatus1 = result1.getOrderStatus();
                        if ("2".equals(orderStatus1) || "3".equals(orderStatus1)) {
                            querySum = 3;
                            ToastUtil.showMsg("支付成功");
                            //更新用户信息
                            AccountInformationResponse accountInformationResponse1 = JSON.parseObject(Util.requestGet("", false), AccountInformationResponse.class);
                            if (accountInformationResponse1 != null && accountInformationResponse1.isSuccess()) {
                                AccountInformationResponse.AccountInformationInfo result2 = accountInformationResponse1.getResult();
                                mySharedPreferences.putValue("MemberUser", result2.getId());
                                mySharedPreferences.putValue("level", String.valueOf(result2.getUserLevel()));
                                mySharedPreferences.putValue("dueTime", result2.getDueTime());
                                String level = String.valueOf(result2.getUserLevel());
                                if (!TextUtils.isEmpty(level) && !"0".equals(level)) {
                                    EventBusMessage message = new EventBusMessage();
                                    message.setLevel(level);
                                    message.setDueTime(result2.getDueTime());
                                    EventBus.getDefault().post(message);
                                }
                            }
                        } else {
                            // A second unpaid answer resets the counter and points the user to
                            // support.
                            querySum = 3;
                            ToastUtil.showMsg("订单查询失败，请联系客服。");
                        }
                    }
                }
            }
        }
    }
}
