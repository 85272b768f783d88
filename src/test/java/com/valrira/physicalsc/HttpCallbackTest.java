package com.valrira.physicalsc;

import android.content.Intent;

import com.google.gson.Gson;
import com.valrira.physicalsc.activity.DialogLoginOutActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.ShopCarAddData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.net.TokenStore;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HttpCallbackTest extends AppTestBase {

    /** Records what the app's callback hands on. */
    static class Rec<T extends BaseResponse> extends HttpCallback<T> {
        T ok;
        Integer code;
        String msg;
        int calls;

        @Override
        public void onSuccess(Call<T> call, T response) {
            ok = response;
            calls++;
        }

        @Override
        public void onError(int errorNo, String strMsg) {
            code = errorNo;
            msg = strMsg;
            calls++;
        }
    }

    private static APIService api() {
        return RetrofitClient.getAPIService();
    }

    private static TokenStore store() {
        return TokenStore.getTokenStore();
    }

    @Test
    public void successHandsOnTheDataAndABusinessErrorItsMessage() {
        Rec<BaseResponse<PersonalBean>> guest = new Rec<>();
        api().getPersonal().enqueue(guest);
        waitFor("guest answer", () -> guest.calls == 1);
        assertEquals(Integer.valueOf(Backend.NOT_LOGGED_IN), guest.code);
        assertEquals("请先登录", guest.msg);
        assertTrue(store().getRequestTime() > 0);

        backend.newAccount("13900000301", "pw123456");
        signIn("13900000301");
        Rec<BaseResponse<PersonalBean>> user = new Rec<>();
        api().getPersonal().enqueue(user);
        waitFor("profile", () -> user.calls == 1);
        assertEquals("13900000301", user.ok.getData().getPhone());
        assertNull(user.code);

        Rec<BaseResponse> nullBody = new Rec<>();
        nullBody.onResponse(null, Response.<BaseResponse>error(500, ResponseBody.create(MediaType.parse("text/plain"), "x")));
        assertEquals(Integer.valueOf(-1), nullBody.code);
        assertEquals("连接服务器失败，请重试", nullBody.msg);
    }

    @Test
    public void aPostKeepsTheNewCsrfWithoutLosingTheTokenAndAGetStoresNone() {
        Backend.Account u = backend.newAccount("13900000302", "pw123456");
        String token = backend.login(u);
        store().setRefreshTokenData(new RefreshTokenData(token, null));

        Rec<BaseResponse<PersonalBean>> get = new Rec<>();
        api().getPersonal().enqueue(get);
        waitFor("get", () -> get.calls == 1);
        assertNull(store().getCsrfToken());

        Rec<BaseResponse<ShopCarAddData>> post = new Rec<>();
        api().postAddShopCar("102", 0).enqueue(post);
        waitFor("post", () -> post.calls == 1);
        assertEquals(backend.csrfOf(token), store().getCsrfToken());
        assertEquals(token, store().getToken());
        assertTrue(u.cartChapters.contains("102"));
    }

    @Test
    public void aStaleCsrfIsFetchedAgainAndThePostRetried() {
        Backend.Account u = backend.newAccount("13900000303", "pw123456");
        String token = backend.login(u);
        store().setRefreshTokenData(new RefreshTokenData(token, "stale"));
        Rec<BaseResponse<ShopCarAddData>> post = new Rec<>();
        api().postAddShopCar("103", 0).enqueue(post);
        waitFor("retried post", () -> post.calls == 1);
        assertNull(post.code);
        assertTrue(u.cartChapters.contains("103"));
        assertEquals(backend.csrfOf(token), store().getCsrfToken());
    }

    @Test
    public void anExpiredTokenLogsInAgainWithTheStoredTokenThenRetries() {
        backend.newAccount("13900000304", "pw123456");
        signIn("13900000304");
        String old = store().getToken();
        backend.expireToken(old);
        Rec<BaseResponse<PersonalBean>> call = new Rec<>();
        api().getPersonal().enqueue(call);
        waitFor("retried call", () -> call.calls == 1);
        assertEquals("13900000304", call.ok.getData().getPhone());
        String fresh = store().getToken();
        assertNotEquals(old, fresh);
        assertEquals(backend.csrfOf(fresh), store().getCsrfToken());
    }

    @Test
    public void aDeadOrDisplacedLoginClearsTheTokenAndShowsTheLogoutNotice() {
        store().setRefreshTokenData(new RefreshTokenData("unknown-token", "c"));
        Rec<BaseResponse<PersonalBean>> call = new Rec<>();
        api().getPersonal().enqueue(call);
        waitFor("logout notice", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent notice = shadowOf(app()).getNextStartedActivity();
        assertEquals(DialogLoginOutActivity.class.getName(), notice.getComponent().getClassName());
        assertFalse(notice.getBooleanExtra("isOtherLogin", true));
        assertNull(store().getToken());
        assertEquals(0, call.calls);

        Gson gson = new Gson();
        int[] codes = {40003, 40011};
        for (int code : codes) {
            store().setRefreshTokenData(new RefreshTokenData("t" + code, "c"));
            Rec<BaseResponse> rec = new Rec<>();
            rec.onResponse(null, Response.success(gson.fromJson("{\"code\":" + code + ",\"msg\":\"m\"}", BaseResponse.class)));
            notice = shadowOf(app()).getNextStartedActivity();
            assertEquals(DialogLoginOutActivity.class.getName(), notice.getComponent().getClassName());
            assertEquals(code == 40011, notice.getBooleanExtra("isOtherLogin", false));
            assertNull(store().getToken());
            assertEquals(0, rec.calls);
        }
    }
}
