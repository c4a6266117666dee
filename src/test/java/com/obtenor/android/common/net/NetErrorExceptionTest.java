/*
 * Checks how NetErrorException.apiError sorts failures into BaseView hooks. A recording view
 * stores which hook was called. One test goes through the app's Retrofit client and the backend:
 * an issued token yields the user info, while a token the store never issued yields onError. The
 * other two tests call OkHttp directly: a freed port gives onEmpty, and a socket that never
 * answers gives onTimeout.
 */
package com.obtenor.android.common.net;

import static org.junit.Assert.assertEquals;

import com.obtenor.android.AppTest;
import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.user.bean.UserInfoBean;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.ScopeProvider;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** How a failed request reaches the view: 401 (bad token) -> onError, no server -> onEmpty, timeout -> onTimeout. */
public class NetErrorExceptionTest extends AppTest {

    /** Records which BaseView outcome NetErrorException chose. */
    static class View implements BaseView {
        /**
         * Stays null until apiError calls one of the three hooks; tests poll or assert it.
         */
        String outcome;

        public void showLoading() {
        }

        public void dismissLoading() {
        }

        public void onEmpty(Object tag) {
            outcome = "empty";
        }

        public void onError(String msg) {
            outcome = "error";
        }

        public void onTimeout(Object tag) {
            outcome = "timeout";
        }

        /**
         * UNBOUND never disposes, so the subscription lasts until the reply or the error arrives.
         */
        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
    }

    /** getUserInfo through the app's Retrofit client, as the presenters subscribe. */
    private static void userInfo(String token, View view, UserInfoBean[] reply) {
        // Replies come back on the main looper, which is why callers wait with waitFor, since it
        // idles that looper.
        RetrofitClient.getInstance().getApi().getUserInfo(token).compose(RxScheduler.Obs_io_main())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(UserInfoBean bean) {
                        // A one-slot array lets the caller read the reply that the anonymous
                        // observer stores.
                        reply[0] = bean;
                    }

                    public void onError(Throwable e) {
                        NetErrorException.apiError(e, view);
                    }

                    public void onComplete() {
                    }
                });
    }

    @Test
    public void aTokenEndpointServesAValidTokenAndAnswers401ToAnUnknownOne() {
        View view = new View();
        UserInfoBean[] reply = new UserInfoBean[1];
        // login() stores and returns a token the backend issued, so this request succeeds.
        userInfo(login(), view, reply);
        waitFor(() -> reply[0] != null);
        assertEquals("张晓明", reply[0].getData().getNickName());

        // The view's outcome is still null here, because the success path above set only the
        // reply.
        userInfo("AaccessToken", view, reply);
        waitFor(() -> view.outcome != null);
        assertEquals("error", view.outcome);
    }

    /**
     * Returns the IOException, or null when any HTTP response came back; execute returns a
     * response whatever its status.
     */
    private static IOException call(OkHttpClient client, int port) {
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/api/getIndex").build()).execute();
            return null;
        } catch (IOException e) {
            return e;
        }
    }

    @Test
    public void noServerIsOnEmpty() throws IOException {
        int port;
        // Port 0 picks a free port; closing the socket frees it again, so nothing is listening
        // when the call connects.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        View view = new View();
        NetErrorException.apiError(call(new OkHttpClient(), port), view);
        assertEquals("empty", view.outcome);
    }

    @Test
    public void aServerThatNeverAnswersIsOnTimeout() throws IOException {
        // Bound but never accepted or read, so the connection opens and then waits for a reply
        // that never comes.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The 300 ms read timeout makes the call fail quickly with a timeout instead of
            // waiting for OkHttp's default.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build();
            View view = new View();
            IOException e = call(client, silent.getLocalPort());
            NetErrorException.apiError(e, view);
            assertEquals("timeout", view.outcome);
        }
    }
}
