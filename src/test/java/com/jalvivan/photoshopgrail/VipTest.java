/*
 * Checks the membership purchase screen against the test server: prices come from the server,
 * choosing a plan changes the shown price and name, and the pay button uses WeChat or Alipay. Each
 * test calls AccountTest.loggedIn and stores the receiving account ids from version/settingVersion
 * before the screen opens. The PayTask class in use answers with a static status, so @After sets
 * it back to "4000" and one test's status never leaks into the next.
 */
package com.jalvivan.photoshopgrail;

import static com.jalvivan.photoshopgrail.AccountTest.call;
import static com.jalvivan.photoshopgrail.AccountTest.click;
import static com.jalvivan.photoshopgrail.AccountTest.loggedIn;
import static com.jalvivan.photoshopgrail.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvivan.photoshopgrail.bean.WxPayMessageBean;
import com.jalvivan.photoshopgrail.response.QueryOrderResponse;
import com.jalvivan.photoshopgrail.ui.activity.VipBuyingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

public class VipTest extends AppTestBase {
    @After
    public void unpaid() {
        PayTask.setResultStatusForTests("4000");
    }

    private static VipBuyingActivity vipScreen() throws IOException {
        loggedIn();
        // Each receiving account is stored under its payerType in lower case, with its id as the
        // value.
        for (JsonElement e : call("version/settingVersion", "", "{}").getAsJsonObject("result").getAsJsonArray("recAccountList")) {
            JsonObject a = e.getAsJsonObject();
            prefs().putValue(a.get("payerType").getAsString().toLowerCase(), a.get("id").getAsString());
        }
        VipBuyingActivity vip = start(VipBuyingActivity.class);
        // The screen counts as ready only once the server's price is shown and MemberUser is
        // stored, so no click comes before the data has arrived.
        waitFor(() -> text(vip, R.id.tv_current_yjhy_price).equals("¥ 198.00") && !"".equals(prefs().getValue("MemberUser", "")));
        return vip;
    }

    private static String text(VipBuyingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test // Server prices shown, plan choice, WeChat pay needs WeChat, Alipay creates an order and answers unpaid
    public void pricesPlansAndPayMethods() throws IOException {
        VipBuyingActivity vip = vipScreen();
        assertEquals("¥ 98.00", text(vip, R.id.tv_current_ndhy_price));
        assertEquals("¥ 198.00", text(vip, R.id.tv_price));
        // Choosing the yearly plan moves its price into the total and its name into the plan type.
        click(vip.findViewById(R.id.ll_ndhy));
        assertEquals("¥ 98.00", text(vip, R.id.tv_price));
        assertEquals("年度会员", text(vip, R.id.tv_type_vip));
        // The default WeChat payment shows the install prompt, because no WeChat app exists under
        // Robolectric.
        click(vip.findViewById(R.id.fl_zf));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // With Alipay chosen, PayTask answers "4000", which leads to the payment-failed toast.
        click(vip.findViewById(R.id.rl_zfb));
        click(vip.findViewById(R.id.fl_zf));
        waitToast("订单支付失败");
        // orderId is a private field, read by reflection so the test can query the server
        // directly.
        String order = ReflectionHelpers.getField(vip, "orderId");
        JsonObject answer = call("order/query?orderId=" + order, (String) prefs().getValue("token", ""), null);
        // Status "1" is the server's mark for an order that is not paid.
        assertEquals("1", answer.getAsJsonObject("result").get("orderStatus").getAsString());
    }

    @Test // An order Alipay calls paid but the server does not is re-queried, then the query failure is shown; once the server has it paid, the query and the WeChat event both refresh the level
    public void orderQueryLoopAndWeChatEvent() throws IOException {
        VipBuyingActivity vip = vipScreen();
        // With "9000", Alipay reports success while the server still has the order unpaid.
        PayTask.setResultStatusForTests("9000");
        click(vip.findViewById(R.id.rl_zfb));
        click(vip.findViewById(R.id.fl_zf));
        waitToast("订单查询失败，请先联系客服。");
        // The order is marked paid only now, so the earlier queries could not find it paid.
        server.markPaid(ReflectionHelpers.getField(vip, "orderId"));
        QueryOrderResponse unpaid = new QueryOrderResponse();
        unpaid.setSuccess(true);
        unpaid.setResult(new QueryOrderResponse.QueryOrderInfo());
        unpaid.getResult().setOrderStatus("1");
        // The callback gets an unpaid reply directly, yet the level must still reach 9 now that
        // the server has the order paid.
        vip.httpCallback(unpaid);
        waitFor(() -> "9".equals(prefs().getValue("level", "")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The level and the toasts are reset, so the WeChat event alone must bring both back.
        prefs().putValue("level", "0");
        // Posted the way a WeChat pay result arrives, for the screen's EventBus subscriber.
        EventBus.getDefault().post(new WxPayMessageBean(true));
        waitFor(() -> "9".equals(prefs().getValue("level", "")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
