package com.selsator.caremetelemedicine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The REST stand-in, started once per test JVM on a free port; the app is pointed at it. */
public final class TestServer {

    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            // Port 0 lets the system pick a free port.
            StubServer server = StubServer.start(0);
            System.setProperty("careme.base_url", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's network calls run on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 000 ms. The condition is checked before the deadline, so it always
        // gets at least one try.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the main-thread tasks that background answers have posted. Without this,
            // results never reach the UI under Robolectric's paused looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** FileProvider keeps its roots in a static cache, but each Robolectric test has folders of its own. */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        // Reaches a private field by its name. A rename in the library makes this throw
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private TestServer() {
    }
}
