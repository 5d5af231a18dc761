package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;

import android.net.wifi.WifiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the Wi-Fi manager's cards are made of: the connected network's name, and the devices seen
 * on it (the ARP table) with their maker looked up from the MAC address.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDevicesTest {
    @Test
    public void networkNameAndDevicesWithTheirMakers() throws Exception {
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID("HomeNet");
        shadowInfo.setLinkSpeed(433);
        ((ShadowWifiManager) Shadow.extract(DeviceUtils.wifiManager)).setConnectionInfo(info);

        assertEquals("HomeNet", DeviceUtils.getSsid());

        File arp = File.createTempFile("arp", ".txt");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.20     0x1         0x2         00:03:93:12:34:56     *        wlan0\n"
                + "192.168.1.30     0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "192.168.1.40     0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0\n")
                .getBytes(StandardCharsets.UTF_8));
        DeviceUtils.scanDevices(arp);

        // The incomplete entry is left out; a known prefix names its maker, an unknown one shows the address.
        assertEquals(2, DeviceUtils.devices.size());
        assertEquals(new com.easy.stro.clean.WifiDevice("192.168.1.20", "00:03:93:12:34:56", "Apple", "Apple"), DeviceUtils.devices.get(0));
        assertEquals(new com.easy.stro.clean.WifiDevice("192.168.1.40", "aa:bb:cc:dd:ee:ff", "", "192.168.1.40"), DeviceUtils.devices.get(1));
    }
}
