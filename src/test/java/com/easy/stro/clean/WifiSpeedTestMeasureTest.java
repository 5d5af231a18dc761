package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The speed test downloads from the addresses of its setting (a server on this machine here) and
 * its speed is the bytes that arrived over the time they took.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTestMeasureTest {
    private static final int BODY_SIZE = 1024 * 1024;

    @After
    public void clearSetting() {
        System.clearProperty("speedtest.urls");
    }

    @Test
    public void speedIsComputedFromTheBytesThatArrived() throws Exception {
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> serve(server));
        serverThread.setDaemon(true);
        serverThread.start();
        String base = "http://127.0.0.1:" + server.getLocalPort();
        System.setProperty("speedtest.urls", base + "/one.bin," + base + "/two.bin");

        List<Long> samples = new ArrayList<>();
        for (Long sample : WifiManagerSpeedTest.INSTANCE.getSpeedSamples()) {
            samples.add(sample);
        }
        server.close();

        assertEquals(WifiManagerSpeedTest.SAMPLE_COUNT, samples.size());
        // Both downloads arrived whole, and the speed is those bytes over the time they took.
        assertEquals(2L * BODY_SIZE, WifiManagerSpeedTest.getLastBytes());
        long expected = 2L * BODY_SIZE * 1000 / WifiManagerSpeedTest.getLastElapsedMs();
        assertEquals(expected, DeviceUtils.lastAverageSpeed);
        assertEquals(expected, (long) samples.get(samples.size() - 1));
        assertEquals(FileSizeFormatter.formatFileSize(expected, true) + "/s", DeviceUtils.lastAverageSpeedText);
        // The server sends about 2 MB/s per download: the figure is of that order, not instant.
        assertTrue("speed " + expected, expected > 500_000L && expected < 20_000_000L);
    }

    /** A small HTTP server: every GET gets BODY_SIZE bytes, sent in 64 KB pieces 30 ms apart. */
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

    private static void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isEmpty()) continue;
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + BODY_SIZE + "\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                byte[] piece = new byte[64 * 1024];
                for (int sent = 0; sent < BODY_SIZE; sent += piece.length) {
                    out.write(piece);
                    out.flush();
                    Thread.sleep(30);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
