package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.ui.my.mediainfo.MediaInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** J75 the anchor's media info page, J77 editing the introduction: a submitted text waits for review and can't be edited meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void introductionIsSubmittedForReviewAndLockedMeanwhile() {
        server.addAnchor("13900050051", "主播乙");
        Screens.logIn("13900050051");
        Activity media = Screens.open(MediaInfoFragment.class, null);
        AppHost.until(() -> server.requests().contains("anchormanage/anchorMediaInfo"));
        TextView introButton = row(media, 13);
        assertEquals("修改", introButton.getText().toString());
        introButton.performClick();
        Activity sign = AppHost.next();
        EditText text = (EditText) Screens.child(sign, 1);
        text.setText("喜欢唱歌");
        AppHost.idle(100);
        assertTrue(AppHost.texts(sign).toString(), AppHost.texts(sign).contains("4/30"));
        AppHost.find(sign, "提交").performClick();
        AppHost.until(sign::isFinishing);
        assertEquals("资料提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("喜欢唱歌", row(media, 14).getText().toString()); // shown at once

        Activity again = Screens.open(MediaInfoFragment.class, null);
        AppHost.until(() -> "申请修改".contentEquals(row(again, 13).getText()));
        assertEquals("喜欢唱歌", row(again, 14).getText().toString());
        Screens.pause();
        row(again, 13).performClick();
        AppHost.idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // pending review: no editing
    }

    /** The n-th view of the media info page's column (its slots and their labels stand in one column). */
    private static TextView row(Activity media, int n) {
        return (TextView) ((ViewGroup) Screens.child(media, 0)).getChildAt(n - 1);
    }
}
