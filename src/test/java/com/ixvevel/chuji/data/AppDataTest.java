/*
 * Calls the app's API and error layers directly, with no screens involved. One test fetches the
 * app init from the local server and checks that storing a second AppInit still leaves exactly one
 * row. The other passes three kinds of failure to ErrorHandler.showError and checks both the code
 * it returns and the toast it shows.
 */
package com.ixvevel.chuji.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.module_base.db.DbUtil;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.http.RetrofitClientManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import server.ApiServer;

/** The app's configuration fetched from the server and kept locally, and how failed requests are told to the user. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void appInitComesFromTheStandInAndOneIsKept() {
        // blockingFirst waits on this thread for the first emission, so no looper stepping is
        // needed.
        BaseResponse<AppInit> answer = ApiClient.userApi().getAppInit().blockingFirst();
        // Confirms the app's Retrofit base URL points at the local server, which the request log
        // check below relies on.
        assertEquals(server.baseUrl(), RetrofitClientManager.API);
        assertEquals(1, answer.getCode());
        assertTrue(server.requests().contains("common/appInit"));

        AppConfig.setAppInit(answer.getData());
        AppInit newer = new AppInit();
        newer.setAppname("chuji");
        AppConfig.setAppInit(newer);
        // One row after two saves means a new AppInit replaces the stored one rather than adding
        // to it.
        assertEquals(1, DbUtil.getAppInitEntityHelper().queryBuilder().count());
        assertEquals("chuji", AppConfig.getAppInit().getAppname());
    }

    @Test
    public void errorsTellNetworkFromServerFailure() {
        // A connection failure returns 1 and the network toast.
        assertEquals(1, ErrorHandler.showError(new ConnectException()));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());

        HttpException serverError = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        // An HTTP 500 with an empty body returns 2 and shows the status code in its toast.
        assertEquals(2, ErrorHandler.showError(serverError));
        assertEquals("加载失败 code : 500", ShadowToast.getTextOfLatestToast());

        HttpException refused = new HttpException(Response.error(403, ResponseBody.create(null, "{\"code\":403,\"msg\":\"账号已被封禁\"}")));
        // A 403 whose JSON body carries code and msg returns 0 and shows the msg from the body.
        assertEquals(0, ErrorHandler.showError(refused));
        assertEquals("账号已被封禁", ShadowToast.getTextOfLatestToast()); // the server's own message
    }
}
