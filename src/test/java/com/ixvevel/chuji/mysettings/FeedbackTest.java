/*
 * Tests the feedback form and the reply list against the in-process server. The test checks the
 * refusal of an empty submission and the live character count. It then submits, and expects the
 * list page to start with the form cleared. The reply is added on the server before that page is
 * launched, so the list must show the content, the reply and the chosen type.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.databinding.FeedbackBaseBinding;
import com.ixvevel.chuji.ui.my.feedback.FeedbackFragment;
import com.ixvevel.chuji.ui.my.feedback.MyFeedbackFragment;
import com.ixvevel.module_base.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;

/** Send feedback and read the replies. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        // The server's return value is not kept; the test reaches server data through
        // AccountRoutes.
        AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void feedbackIsSentWithTheChosenTypeAndTheReplyIsListed() {
        Screens.logIn("13900050011");
        Activity form = Screens.open(FeedbackFragment.class, null);
        FeedbackBaseBinding binding = Screens.binding(form);
        AppHost.until(() -> "使用问题".contentEquals(binding.tvType.getText())); // the middle type is preselected
        binding.submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        binding.content.setText("视频卡顿");
        // The four characters typed count against a limit of 300.
        assertEquals("4/300", binding.tvCount.getText().toString());
        binding.contact.setText("qq 12345");
        Screens.pause();
        binding.submit.performClick();
        // peek leaves the intent queued, so AppHost.next can still launch it below.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MyFeedbackFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals("", binding.content.getText().toString()); // the form is cleared

        // The reply is added before the list page is launched, so its first load includes it.
        AccountRoutes.reply("视频卡顿", "已修复，请更新");
        Activity list = AppHost.next();
        AppHost.until(() -> AppHost.texts(list).contains("视频卡顿"));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("已修复，请更新"));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("【使用问题】"));
    }
}
