/*
 * Tests the call beauty settings through an ActivityController, so the page's lifecycle can be
 * ended on demand. Three sliders are set, and pause, stop and destroy make the page save. The
 * saved config is read from AccountRoutes as JSON. The page is then rebuilt to check that the
 * sliders come back with the saved values, and that one later change rewrites the config without
 * losing the other values. open waits for the userconfig/index request after building the page.
 * bar finds a slider as the view right after its label.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.ui.my.beauty.BeautySettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AccountRoutes;
import server.ApiServer;

/** Beauty presets for calls: a changed preset is saved to the account when the page closes and shown when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void changedPresetIsSavedOnLeavingAndShownOnReopening() {
        server.addAnchor("13900050061", "主播丙");
        Screens.logIn("13900050061");
        int uid = server.user("13900050061").uid();
        ActivityController<BeautySettingActivity> page = open();
        bar(page, "美颜").setProgress(7);
        bar(page, "美白").setProgress(4);
        bar(page, "滤镜").setProgress(2);
        // The save is made only when the page is torn down, so the config is awaited after
        // destroy.
        page.pause().stop().destroy();
        AppHost.until(() -> AccountRoutes.beautyConfig(uid) != null);
        // Index 2 of the beauty array holds the 美白 value, stored as the string "4"; index 1 holds
        // 美颜 and index 3 holds 红润.
        assertEquals("4", JSON.parseObject(AccountRoutes.beautyConfig(uid)).getJSONArray("beauty").getString(2));

        ActivityController<BeautySettingActivity> again = open();
        AppHost.until(() -> bar(again, "美颜").getProgress() == 7);
        assertEquals(4, bar(again, "美白").getProgress());
        assertEquals(2, bar(again, "滤镜").getProgress());
        bar(again, "红润").setProgress(3); // a change keeps the rest
        again.pause().stop().destroy();
        // Waiting for 红润 at index 3, then finding 美颜 still 7 and the filter level "2.0", shows
        // that the untouched values were written back too.
        AppHost.until(() -> JSON.parseObject(AccountRoutes.beautyConfig(uid)).getJSONArray("beauty").getString(3).equals("3"));
        assertEquals("7", JSON.parseObject(AccountRoutes.beautyConfig(uid)).getJSONArray("beauty").getString(1));
        assertEquals("2.0", JSON.parseObject(AccountRoutes.beautyConfig(uid)).getJSONObject("filerDic").getString("filder_level"));
    }

    private static ActivityController<BeautySettingActivity> open() {
        // Only requests after this count are searched, so the first page's load cannot satisfy the
        // reopened page's wait.
        int sent = AppHost.server().requests().size();
        ActivityController<BeautySettingActivity> page = Robolectric.buildActivity(BeautySettingActivity.class).setup();
        AppHost.until(() -> AppHost.server().requests().subList(sent, AppHost.server().requests().size()).contains("userconfig/index"));
        return page;
    }

    private static SeekBar bar(ActivityController<BeautySettingActivity> page, String name) {
        View label = AppHost.find(page.get(), name);
        ViewGroup list = (ViewGroup) label.getParent();
        // The slider is expected to be the sibling placed directly after its label in the same
        // parent.
        return (SeekBar) list.getChildAt(list.indexOfChild(label) + 1);
    }
}
