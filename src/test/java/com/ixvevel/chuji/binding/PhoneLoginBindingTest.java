/*
 * Inflates the phone-login layout through DataBindingUtil into a bare Activity themed with
 * AppTheme, binds a fresh PhoneLoginViewModel, and checks the binding in both directions. A model
 * field set off the main thread reaches the view only after the main looper runs. A click calls
 * into the model, and text typed into a view is written back into the model at once.
 */
package com.ixvevel.chuji.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.PhoneLoginLayoutBinding;
import com.ixvevel.chuji.ui.login.PhoneLoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The phone-login layout bound through its binding class to its view model, both ways. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginBindingTest {

    @Test
    public void layoutFollowsTheViewModelAndWritesBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ContextThemeWrapper makes the layout inflate with the app theme rather than the
        // plain Activity's theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
        PhoneLoginLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_login, content, true);
        final PhoneLoginViewModel viewModel = new PhoneLoginViewModel(RuntimeEnvironment.getApplication());
        binding.setVariable(11, viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(activity).contains("手机登录")); // the included toolbar shows the title

        // The field is set on a worker thread that is joined, so the set has finished before the
        // first check. The view must still show its old empty text until the main looper is idled.
        Thread worker = new Thread(() -> viewModel.mobile.set("13800000000"));
        worker.start();
        worker.join();
        assertEquals("", binding.etPassword.getText().toString()); // bound on the main looper only
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", binding.etPassword.getText().toString());

        binding.tvRegister.performClick(); // loginCommand reads the mobile written above
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Typing into etAccount must update captcha immediately, with no looper idle, through the
        // two-way binding.
        binding.etAccount.setText("4321");
        assertEquals("4321", viewModel.captcha.get());
    }
}
