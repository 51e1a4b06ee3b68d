/*
 * Walks through the Big V application wizard under Robolectric against the local ApiServer. Each
 * test logs in through the start screen with open(), hosts one wizard page in a ContainerActivity,
 * fills fields found by their visible text or hint, and presses 提交 through submit(). The toast
 * after each press names the first check that failed, so the tests pin the order of the checks.
 * What the server received is read back through ApplyRoutes, and started activities come from the
 * application's queue: nextStarted removes an intent, while nextStartedOrNull only looks.
 */
package com.ixvevel.chuji.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.apply.ApplyBigVFragment;
import com.ixvevel.chuji.ui.apply.ApplyIdentityFragment;
import com.ixvevel.chuji.ui.apply.ApplySuccessFragment;
import com.ixvevel.chuji.ui.apply.ApplyUserInfoFragment;
import com.ixvevel.chuji.ui.apply.MediumInfoFragment;
import com.ixvevel.chuji.ui.apply.SelectAreaFragment;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.ContainerActivity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer;
import server.ApplyRoutes;

/** The Big V intro, step 1 (personal information), expertise tags, step 2 (media), step 3 (identity), the waiting-for-review page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void introOpensTheAgreementAndStartsStepOne() {
        // The intro page is opened with no arguments.
        Activity intro = open("13900060101", ApplyBigVFragment.class, null);
        AppHost.find(intro, "《大V直播服务协议》").performClick();
        // The agreement link queues a WebViewActivity carrying the agreement URL, under the
        // server's base URL, and its title.
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/anchor_agreement", agreement.getStringExtra("webUrl"));
        assertEquals("大V直播服务协议", agreement.getStringExtra("title"));
        // 开始认证 queues step one, named by the fragment extra.
        AppHost.find(intro, "开始认证").performClick();
        assertEquals(ApplyUserInfoFragment.class.getCanonicalName(), nextStarted().getStringExtra("fragment"));
    }

    @Test
    public void stepOneRefusesAMissingFieldThenSendsTheFormAndKeepsTheDraft() {
        Activity form = open("13900060102", ApplyUserInfoFragment.class, null);
        ((TextView) AppHost.find(form, "紧急联系电话")).setText("1390006");
        submit(form);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.find(form, "1390006")).setText("13900069999");
        submit(form);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        tap(form, "生日");
        // Confirming the date dialog without changing it fills in 1995-01-01.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(AppHost.texts(form).contains("1995-01-01"));
        tap(form, "擅长领域");
        // The expertise field opens the tag page as an activity of its own.
        Activity tags = AppHost.next();
        AppHost.until(() -> AppHost.texts(tags).contains("唱歌"));
        tap(tags, "唱歌");
        tap(tags, "聊天");
        tap(tags, "提交");
        // Submitting the tags closes their page and writes the chosen names, joined by a comma,
        // back into the form.
        assertTrue(tags.isFinishing());
        assertTrue(AppHost.texts(form).contains("唱歌,聊天"));
        tap(form, "在线时间");
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(AppHost.texts(form).contains("09:00-24:00"));
        submit(form);
        assertEquals("请填写个人介绍", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.find(form, "个人介绍")).setText("爱唱歌");
        submit(form);
        // peek leaves the intent queued while the server answers and the next step starts;
        // nextStarted then takes it.
        AppHost.until(() -> nextStartedOrNull() != null);

        assertEquals(MediumInfoFragment.class.getCanonicalName(), nextStarted().getStringExtra("fragment"));
        // The form as the server got it; the two chosen tags arrive as the id list "[1,3]".
        Map<String, String> sent = ApplyRoutes.application(server, "13900060102");
        assertEquals("[1,3]", sent.get("goods"));
        assertEquals("13900069999", sent.get("phone"));
        assertEquals("1995-01-01", sent.get("birth"));
        assertEquals("160", sent.get("height")); // untouched height and weight go as 160 cm, 45 kg
        assertEquals("45", sent.get("weight"));
        assertEquals("用户0102", sent.get("nickname"));
        // The filled form is also kept on the device under the current uid.
        assertEquals("13900069999", AppConfig.getApplyInfo(UserInfoUtils.getInstance().getUid()).getEmergentmobile());
    }

    @Test
    public void stepTwoIsSubmittedAndItsVideoIconTappedWhereAFingerFindsThem() {
        Activity media = open("13900060106", MediumInfoFragment.class, null);
        submit(media);
        assertEquals("请上传真实头像", ShadowToast.getTextOfLatestToast()); // the first of what step 2 asks for
        // AppHost.tap taps where the view sits on screen rather than calling performClick.
        AppHost.tap(AppHost.find(media, "添加视频"));
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) media).getSupportFragmentManager().getFragments().get(0);
        // The source chooser is a DialogFragment added to the page's child fragment manager under
        // the empty tag.
        Dialog sources = ((androidx.fragment.app.DialogFragment) page.getChildFragmentManager().findFragmentByTag("")).getDialog();
        assertTrue(sources.isShowing());
        assertEquals("从相册选择", ((TextView) find(sources.getWindow().getDecorView(), "从相册选择")).getText().toString());
    }

    @Test
    public void tagsComePreselectedAndAtMostFourMayBeChosen() {
        Bundle args = new Bundle();
        // The goods list [2] reaches the page as its argument, and the tag with that id shows as
        // already chosen.
        args.putIntegerArrayList("goods", new ArrayList<>(List.of(2)));
        Activity tags = open("13900060103", SelectAreaFragment.class, args);
        AppHost.until(() -> AppHost.texts(tags).contains("唱歌"));
        tap(tags, "跳舞"); // preselected: this tap takes it off
        tap(tags, "提交");
        assertEquals("请选择擅长领域", ShadowToast.getTextOfLatestToast());
        // After the list was cleared, the first four taps choose four tags and the fifth is
        // refused with a toast.
        for (String tag : new String[]{"唱歌", "跳舞", "聊天", "游戏", "情感"}) {
            tap(tags, tag);
        }
        assertEquals("不能超过4个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void identityStepUploadsThePhotosAndSubmitsTheApplicationWhichTheOperatorApproves() throws Exception {
        Activity identity = open("13900060104", ApplyIdentityFragment.class, null);
        // Storage read and write are granted before the photo picker is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        submit(identity);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.find(identity, "真实姓名")).setText("张三");
        ((TextView) AppHost.find(identity, "身份证号")).setText("4403011990010");
        submit(identity);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.find(identity, "4403011990010")).setText("44030119900101123X");
        submit(identity);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        for (String side : new String[]{"身份证正面", "身份证反面", "手持身份证"}) {
            // Counts the uploads so far, so that the wait below sees this photo's own upload
            // request.
            int uploads = Collections.frequency(server.requests(), "upload/image");
            click(find(identity.getWindow().getDecorView(), side));
            // The album entry starts the picker for a result, which is answered below instead of
            // being run.
            tap(ShadowDialog.getLatestDialog(), "从相册选择");
            AppHost.idle(10);
            File photo = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
                // A fixed seed gives the same random pixels on each run, and random pixels
                // compress poorly, so the JPEG stays large.
                int[] pixels = new java.util.Random(7).ints(600 * 600).toArray(); // a photo's worth of detail: many upload chunks
                bitmap.setPixels(pixels, 0, 600, 0, 0, 600, 600);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath())));
            int toasts = ShadowToast.shownToastCount();
            // Delivers the picked file path as the answer to the request the page started.
            shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
            nextStarted(); // the picker, done with
            AppHost.until(() -> Collections.frequency(server.requests(), "upload/image") > uploads);
            AppHost.until(() -> ShadowToast.shownToastCount() > toasts); // the upload's answer is in
        }
        submit(identity);
        // Waits until either the next step is queued or the app shows a toast that photos are
        // still uploading.
        AppHost.until(() -> nextStartedOrNull() != null || "图片正在上传".equals(ShadowToast.getTextOfLatestToast()));
        Intent result = nextStarted();
        assertEquals(ApplySuccessFragment.class.getCanonicalName(), result.getStringExtra("fragment"));
        // The result page receives examine_type 3 in its bundle.
        assertEquals(3, result.getBundleExtra("BUNDLE").getInt("examine_type"));
        Map<String, String> sent = ApplyRoutes.application(server, "13900060104");
        assertEquals("44030119900101123X", sent.get("identity"));
        assertTrue(sent.get("identityfrontphoto").startsWith(server.baseUrl() + "files/"));
        // Submitting sets the user's applystatus on the server to 1.
        assertEquals(1, server.user("13900060104").get("applystatus"));
        Activity waiting = AppHost.launch(ContainerActivity.class, result); // the page says the application waits for review
        assertTrue(AppHost.texts(waiting).containsAll(List.of("申请已提交", "资料审核中")));
        tap(waiting, "确定");
        assertTrue(waiting.isFinishing());

        // After the operator side approves, logging in again loads usertype 2 for the user.
        ApplyRoutes.approve(server, "13900060104");
        AppHost.logIn("13900060104");
        assertEquals(2, UserInfoUtils.getInstance().getUserDataEntity().getUsertype());
    }

    @Test
    public void resultPageMarksTheUserUnderReviewAndBackClosesTheWholeWizard() {
        // The intro stays open underneath, so the back press below can be seen to close it as
        // well.
        Activity intro = open("13900060105", ApplyBigVFragment.class, null);
        Bundle args = new Bundle();
        args.putInt("examine_type", 3);
        Activity result = AppHost.launch(ContainerActivity.class, ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), ApplySuccessFragment.class.getCanonicalName(), args));
        // Opening the result page with examine_type 3 sets the logged-in user's local applystatus
        // to 1.
        assertEquals(1, UserInfoUtils.getInstance().getUserDataEntity().getApplystatus());
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertTrue(intro.isFinishing());
    }

    /** Logs in as the app starts (settings first), then opens the screen as BaseViewModel.startContainerActivity does. */
    private Activity open(String mobile, Class<?> fragment, Bundle args) {
        // Waiting for AppConfig.getAppInit makes sure the settings are stored before the login.
        // The loop then takes every queued start, so callers see only what the opened page starts.
        // args may be null, as most tests pass.
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.until(() -> AppConfig.getAppInit() != null);
        AppHost.logIn(mobile);
        AppHost.next();
        while (nextStartedOrNull() != null) {
            nextStarted();
        }
        return AppHost.launch(ContainerActivity.class, ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), fragment.getCanonicalName(), args));
    }

    private void submit(Activity form) {
        AppHost.tap(AppHost.find(form, "提交")); // where a finger finds it on the screen
        try {
            Thread.sleep(1000); // a second tap on the same view counts after a real second
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown view with this text, or the row holding it, as a finger would. */
    private static void tap(Activity activity, String label) {
        click(AppHost.find(activity, label));
    }

    /**
     * Works like the activity form, but searches from the dialog window's decor view.
     */
    private static void tap(Dialog dialog, String label) {
        click(find(dialog.getWindow().getDecorView(), label));
    }

    private static void click(View view) {
        // Walks up from the labelled view to the first ancestor with a click listener. It stops at
        // the root, which is then clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles ten milliseconds so that work posted by the click runs before the next check.
        AppHost.idle(10);
    }

    /** The view showing the label, as text or (a picture) as its description. */
    private static View find(View view, String label) {
        // Matches a TextView whose text equals the label exactly, or any view whose content
        // description is the label. The search is depth-first and returns the first match, or null
        // when none matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) || label.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Removes and returns the next queued start, or null when there is none.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Looks without removing, so a later nextStarted still gets the same intent.
     */
    private static Intent nextStartedOrNull() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
