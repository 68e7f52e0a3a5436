/*
 * Shared helpers for the text editor tests: they start a local content server and hand its address
 * to the app, poll a condition while Robolectric's main looper runs, and build the activity that
 * another activity started. startServer DES-encrypts the server's base URL, Base64-encodes it and
 * stores the result in both App.encodedValue and AdsConfig.baseUrlKey, so it has to run before any
 * activity that reads those fields is built.
 */
package com.bririlor.photo.suite.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.promo.ads.lib.AdsConfig;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.robolectric.Robolectric;

/** Shared steps of the tests: the local content server and waiting for the app's background work. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the content server replacement on 127.0.0.1 and points the app's keys at it, encoded the
     * way Perform_Stage.decrypt reads them.
     */
    static ContentServer startServer() throws Exception {
        return startServer(new File("stubs/content"));
    }

    static ContentServer startServer(File folder) throws Exception {
        ContentServer server = ContentServer.start(folder, 0);
        App.encodedValue = encode(server.baseUrl());
        // Both fields get the same text, so the app and whatever reads AdsConfig see the same
        // address.
        AdsConfig.baseUrlKey = App.encodedValue;
        return server;
    }

    private static String encode(String text) throws Exception {
        // A transformation named only "DES" uses the provider's default mode and padding, so the
        // decrypting side must use the same defaults to get the text back.
        Cipher cipher = Cipher.getInstance("DES");
        // DESKeySpec uses only the first 8 bytes of the key text.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("hotelpapillon".getBytes("UTF8"))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF8")));
    }

    /** Runs the main looper (and real background threads) until the condition holds, at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 10 ms of real time so background threads can make progress, then runs
        // 100 ms of main-looper time so their posted work is handled; 1000 rounds give the 10 s of
        // real waiting.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The loop can also end because the count ran out, so the condition is checked once more
        // here.
        if (!condition.call()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Builds the activity that the given one started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started, and the class-name check rejects any other
        // activity.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
