package com.obtenor.host;

import com.obtenor.backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stand-in for a device (there is no Android device or emulator here): starts the backend stand-in
 * on 127.0.0.1 and runs the app under Robolectric in {@link DeviceSession}, which plays the commands
 * read from the file given as argument, or from standard input. Started by stubs/device.
 */
public class Device {

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("device.backend", backend.baseUrl() + "/");
        if (args.length > 0) {
            System.setProperty("device.commands", args[0]);
        }
        Result result = new JUnitCore().run(DeviceSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("device stopped: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
