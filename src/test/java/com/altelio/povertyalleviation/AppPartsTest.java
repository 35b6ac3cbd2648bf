/*
 * Tests two parts of the app under Robolectric: the update check of AppViewModel, and the
 * PopDialog consent dialog. The update check is answered by a local HTTP server that serves files
 * from a directory. The server starts once for the class, and its base URL is set as a system
 * property before any test runs. Each test runs RxJava's io work on its own thread and drains the
 * main looper before it reads results. After each test, the RxJava hooks and the served directory
 * are reset.
 */
package com.altelio.povertyalleviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.altelio.povertyalleviation.bean.UpdateDTO;
import com.altelio.povertyalleviation.utils.PopDialog;
import com.altelio.povertyalleviation.viewmode.AppViewModel;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    /** The update server: a static file host on this machine serving stubs/, or nothing at all. */
    private static HttpServer server;
    /**
     * Static and read by the server's handler thread; a test may repoint it, and resetSchedulers
     * restores it for the next test.
     */
    private static Path served = Paths.get("stubs");

    @BeforeClass
    public static void startUpdateServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash and resolves the rest under served, so a request for
            // /a/b.json reads served/a/b.json.
            Path file = served.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // A missing file, a directory or an empty file all give an empty body and so a 404,
            // whose length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("app.update.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopUpdateServer() {
        server.stop(0);
    }

    @Before
    public void requestsOnThisThread() {
        // Every call to Schedulers.io() now yields the trampoline, so work placed on it runs on
        // the calling test thread before that call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        served = Paths.get("stubs");
    }

    @Test
    public void updateCheckDeliversTheServedVersion() {
        AppViewModel model = new AppViewModel();
        model.loadAppUpdate();
        // Under Robolectric, work posted to the main looper waits until the looper is idled, so
        // this runs anything handed to the main thread before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDTO update = model.getMutableLiveData().getValue();
        assertEquals(12, update.getVersionCode());
        assertEquals("1.2.0", update.getVersionName());
        assertEquals("apkupdate_jkgc/jkgc-1.2.0.apk", update.getApkUrl());
    }

    @Test
    public void failedUpdateCheckLeavesNoValue() {
        // With src/ as the root, the update file is not found and the request gets a 404; the test
        // expects that failure to leave the LiveData unset.
        served = Paths.get("src");
        AppViewModel model = new AppViewModel();
        model.loadAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(model.getMutableLiveData().getValue());
    }

    @Test
    public void consentDialogColoursBothTermsAndHandsOnClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopDialog dialog = new PopDialog(activity, R.layout.popwin_layout, new int[]{R.id.agree, R.id.disagree});
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // record the last view clicked.
        View[] clicked = new View[1];
        dialog.setOnCenterItemClickListener((which, view) -> {
            assertSame(dialog, which);
            clicked[0] = view;
        });
        dialog.show();

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.popcontent)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        for (ForegroundColorSpan span : spans) {
            assertEquals(Color.parseColor("#FF0090FF"), span.getForegroundColor());
        }
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // The consent dialog must not be cancelable, so the back key cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        // Integer division: a 320 px wide display gives 320 * 4 / 5 = 256, and a 321 px one gives
        // 1284 / 5 = 256 as well.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5, dialog.getWindow().getAttributes().width);

        // Each click must reach the listener with the clicked view itself, and the second click
        // overwrites the first in clicked.
        dialog.findViewById(R.id.disagree).performClick();
        assertSame(dialog.findViewById(R.id.disagree), clicked[0]);
        dialog.findViewById(R.id.agree).performClick();
        assertSame(dialog.findViewById(R.id.agree), clicked[0]);
    }
}
