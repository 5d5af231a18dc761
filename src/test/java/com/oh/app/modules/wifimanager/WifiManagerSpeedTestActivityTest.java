/*
 * Two tests. The first runs an HTTP server on a free loopback port that answers each request with
 * a 512 KiB body in timed pieces. It points the activity at that server through system properties
 * and polls until a download speed appears. It then checks the figure against
 * DeviceUtils.lastAverageSpeed and the two labels. The second pauses the Choreographer and calls
 * animateAngle twice with the same angle during the sweep, checking that the sweep still ends
 * there.
 */
package com.oh.app.modules.wifimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.DeviceUtils;
import com.easy.stro.clean.FileSizeFormatter;
import com.easy.stro.clean.SpeedTestBinding;
import com.oh.app.modules.wifimanager.view.ArcView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Against a server on this machine, the download figure is the speed of the bytes that arrived;
 * the dial's sweep reaches the angle of the last reading.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiManagerSpeedTestActivityTest {
    /**
     * 524288 bytes, sent as 8 pieces of 65536.
     */
    private static final int BODY_SIZE = 512 * 1024;

    /**
     * System properties are global to the JVM and the Choreographer pause is static, so both are
     * reset after each test.
     */
    @After
    public void clearSettings() {
        System.clearProperty("speedtest.urls");
        System.clearProperty("speedtest.ping_host");
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void downloadFigureIsTheMeasuredSpeed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = context;
        // Port 0 lets the system pick a free port, which the URL below reads back; the backlog is
        // 50 and only loopback is bound.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> serve(server));
        // Daemon, so a thread blocked in accept does not keep the JVM running.
        serverThread.setDaemon(true);
        serverThread.start();
        System.setProperty("speedtest.urls", "http://127.0.0.1:" + server.getLocalPort() + "/file.bin");
        System.setProperty("speedtest.ping_host", "127.0.0.1");
        // The field is static and may hold a value from an earlier run; zeroing it makes the later
        // "> 0" check mean this run measured something.
        DeviceUtils.lastAverageSpeed = 0L;

        WifiManagerSpeedTestActivity activity = Robolectric.buildActivity(WifiManagerSpeedTestActivity.class,
                new Intent(context, WifiManagerSpeedTestActivity.class)).setup().get();
        // 1.8 s of dial sweep, then 30 samples 100 ms apart.
        for (int i = 0; i < 150 && activity.getDownloadSpeed() == 0L; i++) {
            Thread.sleep(100);
            // The sleep lets the network threads move on in real time; the idle runs whatever they
            // posted to the main looper. At most 150 passes, about 15 s.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Closing makes the blocked accept throw, which ends the serve loop.
        server.close();

        assertTrue(DeviceUtils.lastAverageSpeed > 0);
        assertEquals(DeviceUtils.lastAverageSpeed, activity.getDownloadSpeed());
        // With "/s" appended, the formatted size is split at spaces; the first piece must match
        // the number label and the second the unit label, so the unit carries the "/s".
        String[] shown = (FileSizeFormatter.formatFileSize(DeviceUtils.lastAverageSpeed, true) + "/s").split(" ");
        assertEquals(shown[0], activity.binding.downloadSpeedNumLabel.getText().toString());
        assertEquals(shown[1], activity.binding.downloadSpeedUnitLabel.getText().toString());
    }

    @Test
    public void aRepeatedReadingDuringTheSweepStillDrawsItsAngle() {
        // Frames come as time passes, as on a device.
        ShadowChoreographer.setPaused(true);
        // Inflated with no parent, just to reach the dial.
        ArcView arc = SpeedTestBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).arcView;
        // Two readings over 10 MB/s 100 ms apart, each forced to 270 degrees as WifiSpeedUpdateTask does.
        arc.animateAngle(270f, true);
        // 5 steps of 20 ms: the repeat lands 100 ms into the first animation.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        arc.animateAngle(270f, true);
        // Another 2 s of 20 ms frames after the repeat; the sweep must then sit exactly at 270,
        // with no tolerance.
        for (int i = 0; i < 100; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(270f, arc.getSweepAngle(), 0f);
    }

    /**
     * Hands each accepted socket to its own daemon thread, so several connections are served at
     * once.
     */
    private static void serve(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread connection = new Thread(() -> answer(socket));
                connection.setDaemon(true);
                connection.start();
            } catch (Exception closed) {
                return;
            }
        }
    }

    /**
     * Keeps reading on the same connection, so each request sent over it gets its own full
     * response. Any failure, such as the client closing mid-body, just ends the thread.
     */
    private static void answer(Socket socket) {
        try (Socket s = socket) {
            // ISO-8859-1 maps each byte to one char, so request lines read unchanged.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                // Header lines are skipped; only the blank line ending a request triggers the
                // response.
                if (!line.isEmpty()) continue;
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + BODY_SIZE + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                byte[] piece = new byte[64 * 1024];
                for (int sent = 0; sent < BODY_SIZE; sent += piece.length) {
                    out.write(piece);
                    out.flush();
                    // 30 ms after each of the 8 pieces spreads one body over at least about 240
                    // ms, so the speed is measured over real elapsed time.
                    Thread.sleep(30);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
