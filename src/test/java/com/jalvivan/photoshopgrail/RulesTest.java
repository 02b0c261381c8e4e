/*
 * Runs under Robolectric with the real application context and checks app rules that need no
 * screen: the purchase gate Util.pageTo, conversion between fen and yuan, the day count of
 * Util.timeCompare, typed storage in MySharedPreferences and the JSON body AiwaliRequest builds
 * for an ad request. The tests share the preferences file named "Shared" through the field sp, and
 * each expected gate result depends on the keys written just before that call, so the order of
 * putValue calls in pageTo matters.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvivan.photoshopgrail.sdk.advert.AiwaliRequest;
import com.jalvivan.photoshopgrail.utils.DateTimeUtil;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives every test a fresh application and data, so values written in one test
     * never reach another.
     */
    private final MySharedPreferences sp = new MySharedPreferences(context, "Shared");

    // Purchase check: member switch off passes; on, an empty or "0" level fails and a paid one passes.
    @Test
    public void pageTo() {
        assertTrue(Util.pageTo(context));
        sp.putValue("isOpenMember", "1");
        assertFalse(Util.pageTo(context));
        sp.putValue("level", "0");
        assertFalse(Util.pageTo(context));
        sp.putValue("level", "9");
        assertTrue(Util.pageTo(context));
    }

    // Price conversion fen<->yuan and days to the due time.
    @Test
    public void priceAndDueTime() {
        assertEquals("19.90", Util.changeF2Y(1990));
        // changeY2F returns a string that may carry a decimal part, so only the digits before the
        // dot are compared: 19.9 yuan is 1990 fen.
        assertEquals("1990", Util.changeY2F(19.9).split("\\.")[0]);
        // Round trip: 1990 fen gives "19.90", which parses to 19.9 and converts back to 1990 fen.
        assertEquals("1990", Util.changeY2F(Double.parseDouble(Util.changeF2Y(1990))).split("\\.")[0]);
        // Three days and two hours ahead; the extra two hours keep the count at 3 even though some
        // milliseconds pass before timeCompare runs.
        String due = DateTimeUtil.formatDateByFormat(new Date(System.currentTimeMillis() + 3 * 86400000L + 7200000), "yyyy-MM-dd HH:mm:ss");
        assertEquals(3, Util.timeCompare(due));
        // An empty due time counts as zero days.
        assertEquals(0, Util.timeCompare(""));
    }

    // Stored values keep their type; null removes the key.
    @Test
    public void preferences() {
        sp.putValue("s", "a");
        sp.putValue("b", true);
        sp.putValue("i", 7);
        assertEquals("a", sp.getValue("s", ""));
        assertEquals(true, sp.getValue("b", false));
        assertEquals(7, sp.getValue("i", 0));
        sp.putValue("s", null);
        assertNull(sp.getValue("s", null));
    }

    // The ad request body is built from the device.
    @Test
    public void adRequestBody() {
        // Gson turns the request object into a JSON tree, so the checks see the field names as
        // Gson writes them.
        JsonObject body = new Gson().toJsonTree(AiwaliRequest.getBean(context)).getAsJsonObject();
        JsonObject app = body.getAsJsonObject("app");
        assertEquals(context.getString(R.string.app_name), app.get("name").getAsString());
        assertEquals(context.getPackageName(), app.get("package").getAsString());
        // The version and the slot width of 720 are fixed values, not read from the device.
        assertEquals("1.0.0", app.get("version").getAsString());
        assertEquals(720, body.getAsJsonObject("slot").getAsJsonObject("size").get("width").getAsInt());
        assertFalse(body.getAsJsonObject("device").get("ua").getAsString().isEmpty());
        assertFalse(body.get("requestId").getAsString().isEmpty());
    }
}
