/*
 * Opens ToolActivity through HomeTest.startSignedIn and waits until the banner's first page has a
 * drawable. The clarity button then goes to LoginActivity until isLogin and a paid level are
 * stored, after which the same click must open the picker that HomeTest.assertPicker checks for
 * the clarity value.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.ToolActivity;
import com.jalvivan.photoshopgrail.utils.JumpConstant;

import org.junit.Test;

public class ToolTest extends AppTestBase {
    // The tool screen's banner shows its picture, a button runs the gate, the back button closes it.
    @Test
    public void toolScreen() {
        ToolActivity tool = HomeTest.startSignedIn(ToolActivity.class);
        // The banner's first child is taken as its pager, whose pages are image views.
        ViewGroup pager = (ViewGroup) ((ViewGroup) tool.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);

        View clarity = tool.findViewById(R.id.ll_bt_clarity);
        clarity.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tool).getComponent().getClassName());
        // Only after both values are stored does the same click pass the gate.
        prefs().putValue("isLogin", true);
        prefs().putValue("level", "9");
        clarity.performClick();
        HomeTest.assertPicker(tool, JumpConstant.Value_Clarity);

        tool.findViewById(R.id.iv_back).performClick();
        assertTrue(tool.isFinishing());
    }
}
