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

/** J78 beauty presets for calls: a changed preset is saved to the account when the page closes. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void changedPresetIsSavedOnLeaving() {
        server.addAnchor("13900050061", "主播丙");
        Screens.logIn("13900050061");
        int uid = server.user("13900050061").uid();
        ActivityController<BeautySettingActivity> page = Robolectric.buildActivity(BeautySettingActivity.class).setup();
        AppHost.until(() -> server.requests().contains("userconfig/index"));
        View whitening = AppHost.find(page.get(), "美白");
        ViewGroup list = (ViewGroup) whitening.getParent();
        ((SeekBar) list.getChildAt(list.indexOfChild(whitening) + 1)).setProgress(5);
        page.pause().stop().destroy();
        AppHost.until(() -> AccountRoutes.beautyConfig(uid) != null);
        assertEquals("5", JSON.parseObject(AccountRoutes.beautyConfig(uid)).getJSONArray("beauty").getString(2));
    }
}
