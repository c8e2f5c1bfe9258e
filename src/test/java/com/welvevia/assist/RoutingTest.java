package com.welvevia.assist;

import static com.welvevia.assist.Desk.awaitMcs;
import static com.welvevia.assist.Desk.countMcs;
import static com.welvevia.assist.Desk.mcs;
import static com.welvevia.assist.Desk.pause;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvevia.assist.Desk.Browser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Assist started with mcs=127.0.0.1 routing acts for the panels a HardwareConfig
 * names, each from the loopback address Surface derives (127.0.poe+127.8*port-7), and accesses
 * faders through them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RoutingTest {
    static final Path STUB_LOG = Paths.get(Desk.BASEDIR, "target", "stubs.log");
    static final String FADER = "127.0.128.1", WILD = "127.0.128.9", SUMMA_FADER = "127.0.129.1", SPILL = "127.0.130.1", MAIN = "127.0.131.1";
    /**
     * IP:PORT of Assist's own connection to port 49153, used to target the config and audio pack
     * at it rather than at the panel connections.
     */
    static String mcsConnection;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(STUB_LOG);
        Desk.start("127.0.0.1", "mcs=127.0.0.1", "routing", "online");
        mcsConnection = awaitMcs("connected", " 49153").split(" ")[1];
        awaitMcs(mcsConnection + " memoryRequest", "ALL_DEFAULTS");
    }

    /**
     * Builds one panel entry of the hardwareConfig JSON; ProxyTest uses it too.
     */
    static String panel(int section, String type, int poe, int port) {
        return String.format("{\"section\":%d,\"type\":\"%s\",\"poe\":%d,\"port\":%d}", section, type, poe, port);
    }

    static String controlPress(String from, String dci, boolean isPress) {
        return awaitMcs(from + ":", " controlPress", "\"dci\":\"" + dci + "\"", "\"isPress\":" + isPress);
    }

    @Test
    @Order(1)
    void surfaceActsForEachPanelFromItsDerivedAddress() throws Exception {
        mcs("@" + mcsConnection + " hardwareConfig {\"primary\":\"\",\"secondary\":\"\",\"firstOfSections\":[],\"mainJoy\":[],\"mainMon\":[],\"dualFader\":[],"
                + "\"meterPanel\":[],\"sections\":[{\"panels\":[" + panel(1, "FADER", 1, 1) + "," + panel(1, "WILD", 1, 2) + "]},"
                + "{\"panels\":[" + panel(2, "SUMMA_FADER", 2, 1) + "," + panel(3, "MAIN_MON", 3, 1) + "," + panel(4, "SUMMA_MAIN", 4, 1) + "]}]}");
        awaitMcs(FADER + ":", "panelIdentity", "PANEL_GEODE", "\"layout\":\"FADER\"");
        awaitMcs(WILD + ":", "panelIdentity", "PANEL_GEODE", "\"layout\":\"WILD\"");
        awaitMcs(SUMMA_FADER + ":", "panelIdentity", "\"layout\":\"SUMMA_FADER\"");
        awaitMcs(SPILL + ":", "panelIdentity", "DANGLY_GEODE", "\"layout\":\"MAIN_MON\"");
        awaitMcs(MAIN + ":", "panelIdentity", "\"layout\":\"SUMMA_MAIN\"");
        assertEquals(true, new String(Files.readAllBytes(STUB_LOG)).contains("ifconfig eth0:12 127.0.128.9/32"));

        // Each of the four panels gets panelInfo from the MCS and must answer with panelJoin; MAIN
        // is not among them.
        for (String panel : new String[]{FADER, WILD, SUMMA_FADER, SPILL}) {
            mcs("@" + panel + " panelInfo {\"multicast\":\"\",\"piVersion\":\"\"}");
            awaitMcs(panel + ":", "panelJoin");
        }
        awaitMcs(WILD + ":", "panelMapChange", "\"key\":\"PNL:27:1:0\"", "\"key\":\"P:4:1:3\"");
        awaitMcs(FADER + ":", "panelMapChange", "\"key\":\"FS:33:1:15\"");
        controlPress(FADER, "24.16.4", true);
        controlPress(FADER, "24.16.4", false);
        awaitMcs(SPILL + ":", "panelMapChange", "\"key\":\"FS:13:4:0\"", "\"key\":\"FS:41:4:0\"");
        // countMcs only counts lines already printed, so the pause gives a missing SUMMA_FADER map
        // change time to show up before it is counted as zero.
        pause(300);
        assertEquals(0, countMcs(SUMMA_FADER + ":", "panelMapChange"));
    }

    @Test
    @Order(2)
    void browserCommandsReachTheirPanelsAndPanelMessagesGoUp() {
        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"areaSection\"}");
        String press = "\"key\":\"controlPress\",\"data\":{\"section\":%d,\"dci\":\"%s\",\"isPress\":true}";
        // A surface command for section 2 must reach SUMMA_FADER, while the wild, spill and main
        // commands use section 0 and go to their own panels.
        browser.send("{\"cmd\":\"surface\"," + String.format(press, 2, "2.6.7") + "}");
        browser.send("{\"cmd\":\"wild\"," + String.format(press, 0, "1.1.1") + "}");
        browser.send("{\"cmd\":\"spill\"," + String.format(press, 0, "2.2.2") + "}");
        browser.send("{\"cmd\":\"main\"," + String.format(press, 0, "3.3.3") + "}");
        controlPress(SUMMA_FADER, "2.6.7", true);
        controlPress(WILD, "1.1.1", true);
        controlPress(SPILL, "2.2.2", true);
        controlPress(MAIN, "3.3.3", true);

        mcs("@" + WILD + " areaSection {\"areas\":[{\"sections\":[{\"section\":1,\"path\":\"CH7\",\"psm\":\"AB\"}]}]}");
        browser.await("\"cmd\":\"areaSection\"", "\"path\":\"CH7\"");
    }

    @Test
    @Order(3)
    void accessPressesTheLayerThenTheBlockOnTheNextLayerOled() {
        new Browser().send("{\"cmd\":\"access\",\"section\":1,\"layer\":2,\"sublayer\":1,\"index\":3}");
        controlPress(WILD, "33.20.3", true);
        pause(300);
        // The block on FADER must not be pressed until the MCS sends the next layerOled to that
        // panel.
        assertEquals(0, countMcs(FADER + ":", "\"dci\":\"2.6.11\""));
        mcs("@" + FADER + " layerOled {\"section\":1,\"index\":10,\"components\":[],\"oled\":\"\"}");
        controlPress(WILD, "33.20.3", false);
        controlPress(FADER, "2.6.11", true);
        controlPress(FADER, "2.6.11", false);
    }

    @Test
    @Order(4)
    void accessOnSummaSetsTheLayerAndPressesTheBlockAtOnce() {
        mcs("@" + mcsConnection + " audioPack {\"name\":\"Summa 128\"}");
        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"audioPack\"}");
        // Waiting for the snapshot makes sure Assist holds the Summa audio pack before the access
        // command arrives.
        browser.await("Summa 128");
        browser.send("{\"cmd\":\"access\",\"section\":2,\"layer\":0,\"sublayer\":1,\"index\":3}");
        // On Summa the layer is set at once with an absoluteValue at position 1, and no layerOled
        // is needed before the block press.
        awaitMcs(SUMMA_FADER + ":", "absoluteValue", "\"dci\":\"81.0.2\"", "\"position\":1");
        controlPress(SUMMA_FADER, "2.6.15", true);
        controlPress(SUMMA_FADER, "2.6.15", false);
    }
}
