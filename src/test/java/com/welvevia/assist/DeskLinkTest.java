package com.welvevia.assist;

import static com.welvevia.assist.Desk.awaitMcs;
import static com.welvevia.assist.Desk.countMcs;
import static com.welvevia.assist.Desk.mcs;
import static com.welvevia.assist.Desk.pause;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvevia.assist.Desk.Browser;
import com.welvevia.assist.klv.command.PanelMapChange;
import com.welvevia.assist.klv.feature.f50audiopack.AudioPack;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.pathmemory.f15auxsend.AuxSend;
import com.welvevia.assist.misc.Json;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Assist started with mcs=127.0.0.1 online against the MCS stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DeskLinkTest {
    static final String AUDIO_PACK = "@49153 audioPack {\"name\":\"Apollo 96\",\"channels\":96,\"auxes\":2,\"tracks\":1,\"mains\":1,\"groups\":1}";
    static String mcsConnection;

    @BeforeAll
    static void start() throws Exception {
        Desk.start("127.0.0.1", "mcs=127.0.0.1", "online");
        mcsConnection = awaitMcs("connected", " 49153").split(" ")[1];
    }

    static String fader(int number, String label) {
        return String.format("{\"fader\":\"L1F%d\",\"format\":\"M\",\"label\":\"%s\",\"pathType\":\"CH\",\"mmOutContOpen\":\"\",\"mmOutContClosed\":\"\","
                + "\"path\":\"CH%d\",\"faderLabel\":\"\",\"remoteNetworkName\":\"\",\"remoteFaderLabel\":\"\"}", number, label, number);
    }

    static String areaSection(String path) {
        return "@49153 areaSection {\"areas\":[{\"sections\":[{\"path\":\"" + path + "\",\"psm\":\"AB\"}]}]}";
    }

    @Test
    @Order(0)
    void panelMapChangeLaysOutKeysAndSharesThemWithItsRemoval() {
        // AudioPack gives key F:50:1:0. AuxSend with 3 and PathId(CH, 4, 0) gives P:15:1:3 with
        // path CH5, since the text form adds one to the zero-based number.
        PanelMapChange add = new PanelMapChange(PanelMapChange.Change.ADD)
                .add(AudioPack.class)
                .add(AuxSend.class, 3, new PathId(PathId.PathType.CH, 4, 0));
        Json json = new Json(add);
        // The lazy prefix makes the capture the first key in the JSON.
        assertEquals("F:50:1:0", json.toString().replaceAll(".*?\"key\":\"([^\"]+)\".*", "$1"));
        assertEquals("{\"key\":\"P:15:1:3\",\"path\":\"CH5\"}", new Json(add.areas.get(0).sections.get(0).keys.get(1)).toString());
        PanelMapChange remove = add.change(PanelMapChange.Change.REMOVE);
        assertEquals(PanelMapChange.Change.REMOVE, remove.change);
        // A removal built with change carries areas equal to those of the addition, so it
        // withdraws exactly the keys that were added.
        assertEquals(add.areas, remove.areas);
    }

    @Test
    @Order(1)
    void mcsHandshakeSubscribesAndAsksForShows() {
        awaitMcs(mcsConnection + " panelIdentity", "\"deviceType\":\"ASSIST\"", "\"layout\":\"ASSIST\"");
        awaitMcs(mcsConnection + " panelMapChange", "ADD_RESEND", "\"key\":\"F:50:1:0\"");
        awaitMcs(mcsConnection + " requestGeneralOption", "SURFACE_LAYOUT");
        awaitMcs(mcsConnection + " memoryRequest", "ALL_SHOWS");
        awaitMcs(mcsConnection + " memoryRequest", "ALL_DEFAULTS");
        // A second connection, to 49155, gets the panelIdentity but, half a second later, still no
        // panelMapChange or memoryRequest.
        String dataDaemon = awaitMcs("connected", " 49155").split(" ")[1];
        awaitMcs(dataDaemon + " panelIdentity", "ASSIST");
        pause(500);
        assertEquals(0, countMcs(dataDaemon + " panelMapChange"));
        assertEquals(0, countMcs(dataDaemon + " memoryRequest"));
    }

    @Test
    @Order(2)
    void browserGetsTicksAndCommandsReachTheirClasses() {
        // A snapshot of xstatic is answered with the static flags; ticks then arrive without being
        // asked for.
        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"xstatic\"}");
        browser.await("\"cmd\":\"xstatic\"", "\"isOnline\":true", "\"isDebug\":false");
        browser.await("{\"cmd\":\"tick\"}");
        browser.send("{\"cmd\":\"pong\"}");
    }

    @Test
    @Order(3)
    void deskStateIsStoredForwardedAndServedBySnapshot() {
        // This browser asks before the audio pack arrives, so it gets the forwarded message; the
        // later browser gets the stored one from its own snapshot.
        Browser early = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"audioPack\"}");
        pause(300);
        mcs(AUDIO_PACK);
        early.await("\"cmd\":\"audioPack\"", "Apollo 96");
        awaitMcs(mcsConnection + " panelMapChange", "\"change\":\"ADD\"", "\"key\":\"P:7:1:0\",\"path\":\"AUX2\"", "\"key\":\"F:14:1:1\"");
        new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"audioPack\"}").await("\"cmd\":\"audioPack\"", "Apollo 96");

        mcs("@49153 persistentLocalFromMcs {\"index\":22,\"userVersion\":7,\"userData\":[1,2]}");
        // Only index 22 is stored, so the request for 24 gets nothing, and the single message
        // counted proves that.
        Browser byIndex = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"persistentLocalFromMcs:24\"}");
        pause(500);
        byIndex.send("{\"cmd\":\"snapshot\",\"key\":\"persistentLocalFromMcs:22\"}").await("\"userVersion\":7");
        assertEquals(1, byIndex.count("persistentLocalFromMcs"));

        String block = "@49153 faderBlock {\"section\":%d,\"firstFader\":%d,\"labels\":[],\"reversePath\":\"\",\"reverseText\":\"\",\"rest\":[]}";
        mcs(String.format(block, 1, 1));
        mcs(String.format(block, 2, 9));
        // Section 1 is sent twice. A snapshot keeps one message per section, the latest, so two
        // come back and section 1 has firstFader 5.
        mcs(String.format(block, 1, 5));
        pause(500);
        Browser bySection = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderBlock\"}");
        bySection.await("\"section\":2", "\"firstFader\":9");
        bySection.await("\"section\":1", "\"firstFader\":5");
        assertEquals(2, bySection.count("faderBlock"));
    }

    @Test
    @Order(4)
    void pathMessagesReachOnlyBrowsersWhoseFilterPrefixesThePath() {
        // A filter matches the paths it prefixes. The AUX1 browser and the unfiltered one get the
        // AUX1 level, the TK browser does not, and a later AUX browser also gets the stored level.
        Browser aux1 = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderDataF7\",\"filter\":\"AUX1\"}");
        Browser tracks = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderDataF7\",\"filter\":\"TK\"}");
        Browser all = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderDataF7\"}");
        pause(300);
        mcs("@49153 faderDataF7 {\"path\":\"AUX1\",\"level\":-50}");
        aux1.await("\"cmd\":\"faderDataF7\"", "\"path\":\"AUX1\"", "-50");
        all.await("\"cmd\":\"faderDataF7\"", "-50");
        new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderDataF7\",\"filter\":\"AUX\"}").await("\"path\":\"AUX1\"", "-50");

        // After deregister the unfiltered browser gets no more messages, so it stays at the one
        // level it saw, -50.
        all.send("{\"cmd\":\"deregister\",\"key\":\"faderDataF7\"}");
        pause(300);
        mcs("@49153 faderDataF7 {\"path\":\"AUX1\",\"level\":-40}");
        aux1.await("-40");
        pause(300);
        assertEquals(0, tracks.count("faderDataF7"));
        assertEquals(1, all.count("faderDataF7"));
    }

    @Test
    @Order(5)
    void fadersAreForwardedWhenChangedAndAccessSwapsPathKeys() {
        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"faderSetupFader\"}");
        // Before any faders arrive, the snapshot answers with isSnapshot true; the forwarded list
        // that follows has isSnapshot false.
        browser.await("\"isSnapshot\":true");
        mcs("@49153 faderSetupResource {\"buses\":[{\"pathType\":\"AUX\",\"format\":\"M\",\"index\":0,\"name\":\"A1\"},"
                + "{\"pathType\":\"AUX\",\"format\":\"M\",\"index\":1,\"name\":\"A2\"}]}");
        String faders = "@49153 faderSetupFader {\"faders\":[" + fader(1, "Vox") + "," + fader(2, "Gtr") + "]}";
        mcs(faders);
        browser.await("\"isSnapshot\":false", "L1F1", "L1F2");
        awaitMcs(mcsConnection + " panelMapChange", "\"key\":\"P:7:1:0\",\"path\":\"CH2\"");
        // The same faders sent again are not forwarded, and a change to fader 2 alone forwards
        // only that fader, without L1F1.
        mcs(faders);
        mcs("@49153 faderSetupFader {\"faders\":[" + fader(2, "Bass") + "]}");
        browser.await("Bass");
        assertEquals(1, browser.count("Vox"));
        assertEquals(0, browser.count("Bass", "L1F1"));

        // Moving the area section from CH1 to CH2 removes the P:15:1:1 key for CH1 and adds it for
        // CH2.
        mcs(areaSection("CH1"));
        awaitMcs(mcsConnection + " panelMapChange", "\"change\":\"ADD\"", "\"key\":\"P:15:1:1\",\"path\":\"CH1\"");
        mcs(areaSection("CH2"));
        awaitMcs(mcsConnection + " panelMapChange", "\"change\":\"REMOVE\"", "\"key\":\"P:15:1:1\",\"path\":\"CH1\"");
        awaitMcs(mcsConnection + " panelMapChange", "\"change\":\"ADD\"", "\"key\":\"P:15:1:1\",\"path\":\"CH2\"");

        Browser sends = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"auxSend\"}");
        pause(300);
        mcs("@49153 auxSend {\"index\":1,\"path\":\"CH2\",\"level\":5}");
        // The repeat with the same level is dropped, so the three sends give two messages.
        mcs("@49153 auxSend {\"index\":1,\"path\":\"CH2\",\"level\":5}");
        mcs("@49153 auxSend {\"index\":1,\"path\":\"CH2\",\"level\":6}");
        sends.await("\"level\":6");
        assertEquals(2, sends.count("auxSend"));
    }

    @Test
    @Order(6)
    void diskSpaceIsForwardedOnlyWhenItChanges() {
        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"dmDiskSpace\"}");
        pause(300);
        String diskSpace = "@49153 dmDiskSpace {\"deviceName\":\"sda\",\"diskSize\":1000,\"freeSpace\":500,\"percentLeft\":%d}";
        // The same rule holds for disk space: 50, 50, 49 gives two forwarded messages.
        mcs(String.format(diskSpace, 50));
        mcs(String.format(diskSpace, 50));
        mcs(String.format(diskSpace, 49));
        browser.await("\"percentLeft\":49");
        assertEquals(2, browser.count("dmDiskSpace"));
    }

    @Test
    @Order(7)
    void sendFromTheBrowserReachesTheMcs() {
        new Browser().send("{\"cmd\":\"send\",\"key\":\"memoryRequest\",\"data\":{\"type\":\"ALL_DEFAULTS\",\"uuid\":\"x-42\",\"append\":true}}");
        awaitMcs(mcsConnection + " memoryRequest", "\"uuid\":\"x-42\"", "\"append\":true");
    }

    @Test
    @Order(8)
    void crashRestartsTheSlaveWhichReconnects() {
        long handshakes = countMcs("ADD_RESEND");
        new Browser().send("{\"cmd\":\"crash\"}");
        Desk.until(() -> countMcs("ADD_RESEND") > handshakes, Desk.mcsPrinted::toString);
        awaitMcs("closed " + mcsConnection);
    }
}
