/*
 * Logs in by SMS code through EntranceModel against the test backend, then checks that a
 * token-bearing call succeeds and a wrong code is refused. sendCode and login each start a request
 * and block in TestApp.idleUntil until a callback has set one of the fields done, loggedIn or
 * error. The callbacks run on the main looper that idleUntil drives, so the fields are written and
 * read on one thread. JUnit builds a fresh instance for each test, so the fields start empty in
 * every test.
 */
package com.lm.youxianpin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.EntranceEntity;
import com.lm.youxianpin.bean.EntranceResultEntity;

import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS code login through EntranceModel against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class EntranceModelTest {
    private static final String PHONE = "13800000001";
    private boolean done;
    private EntranceResultEntity.ResultDataBean loggedIn;
    private ApiException error;

    @Test
    public void codeLogsInAndLaterCallsCarryTheToken() {
        sendCode();
        // The backend keeps the code it sent for each phone, so after sendCode it must not be
        // null.
        String code = TestApp.backend().smsCode(PHONE);
        assertNotNull(code);
        login(code);
        assertNull(error);
        assertFalse(loggedIn.getAccess_token().isEmpty());

        // as Login2Presenter keeps it; the push id call needs a known token
        App.getModel().setAccess_token(loggedIn.getAccess_token());
        // sendCode left done true; without this reset the wait below would end at once.
        done = false;
        EntranceModel.getInstance().appPush("push-1", new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done = true;
            }

            @Override
            public void onError(ApiException e) {
                error = e;
            }
        });
        // Either outcome ends the wait, and error must still be null afterwards.
        TestApp.idleUntil(() -> done || error != null, 5000);
        assertNull(error);
    }

    @Test
    public void wrongCodeIsRefused() {
        sendCode();
        // Picks a code sure to differ from the real one: 000000, unless that is the real code,
        // then 111111.
        login("000000".equals(TestApp.backend().smsCode(PHONE)) ? "111111" : "000000");
        assertNull(loggedIn);
        // Code 2222, not -1, shows the refusal came back as a non-zero result_code in the envelope
        // rather than as a transport or parsing failure.
        assertEquals(2222, error.getCode());
    }

    private void sendCode() {
        // onError is not overridden here, so if sending fails, done stays false and idleUntil
        // fails after 5 seconds.
        EntranceModel.getInstance().getCode(new CodeEntity("", PHONE, "1", ""), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done = true;
            }
        });
        TestApp.idleUntil(() -> done, 5000);
    }

    private void login(String code) {
        // The typed anonymous subclass lets PostRequest.dataType find ResultDataBean, so
        // result_data is parsed into that class.
        EntranceModel.getInstance().login(new EntranceEntity(PHONE, code), new SimpleCallBack<EntranceResultEntity.ResultDataBean>() {
            @Override
            public void onSuccess(EntranceResultEntity.ResultDataBean bean) {
                loggedIn = bean;
            }

            @Override
            public void onError(ApiException e) {
                error = e;
            }
        });
        TestApp.idleUntil(() -> loggedIn != null || error != null, 5000);
    }
}
