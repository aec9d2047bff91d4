package com.lanrano.alerto_sos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Base of the tests that reach the app's server: starts the backend stand-in (stubs/backend) once
 * per JVM, and waits for network callbacks. Surefire sets java.vm.name to Dalvik (see pom.xml), so
 * Retrofit calls back on the main thread as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Runs the main looper until the condition holds; fails after 30 s (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no callback within 30 s");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
