package com.welvevia.assist;

import static com.welvevia.assist.Desk.awaitMcs;
import static com.welvevia.assist.Desk.mcs;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvevia.assist.Desk.Browser;
import com.welvevia.assist.klv.command.PanelIdentity;
import com.welvevia.assist.klv.nested.AreaSectionArea;
import com.welvevia.assist.klv.nested.AreaSectionSection;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.panel.f27template.AreaSection;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * proxy=p,127.0.0.1,127.1.0.0 listens for panels on 127.0.1.0 and reaches the MCS stand-in
 * on 127.1.0.0 from the mirrored address of each panel.
 */
class ProxyTest {
    /**
     * Holds the commands the stubs were asked to run; it is deleted before start so assertions
     * only see this run's lines.
     */
    static final Path STUB_LOG = Paths.get(Desk.BASEDIR, "target", "stubs.log");
    static DatagramSocket discovery;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(STUB_LOG);
        // Bound before Desk.start so the first announcement is not missed; the 15 s timeout makes
        // receive throw instead of hanging.
        discovery = new DatagramSocket(new InetSocketAddress("127.0.0.1", 49156));
        discovery.setSoTimeout(15000);
        Desk.start("127.1.0.0", "mcs=127.1.0.0", "proxy=p,127.0.0.1,127.1.0.0", "online");
        // The tests start only once the MCS has printed a memoryRequest for ALL_DEFAULTS from
        // Assist.
        awaitMcs("memoryRequest", "ALL_DEFAULTS");
    }

    /**
     * Reads one datagram of at most 64 bytes, so longer ones are cut; copyOf trims the buffer to
     * the received length so exact array comparisons work.
     */
    static byte[] receive(DatagramSocket socket) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        socket.receive(packet);
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    /** A panel's connection to the proxy, from a loopback address of the client net. */
    static class Panel {
        final Socket socket = new Socket();
        /**
         * The reader thread appends while the test thread polls through Desk.await, hence the
         * copy-on-write list.
         */
        final List<String> received = new CopyOnWriteArrayList<>();

        Panel(String address) throws Exception {
            // Binding to the given loopback address with an ephemeral port makes the proxy see
            // this address as the panel's source.
            socket.bind(new InetSocketAddress(address, 0));
            socket.connect(new InetSocketAddress("127.0.1.0", 49153));
            // Bytes pile up in one buffer and the decoder takes out whole messages, so a message
            // split across reads is kept until its remainder arrives; the loop ends when read
            // returns no more bytes or throws.
            new Thread(() -> {
                KlvMessageDecoder decoder = new KlvMessageDecoder(FileModeTest.HIERARCHY);
                ByteBuf buffer = Unpooled.buffer();
                byte[] bytes = new byte[4096];
                try {
                    for (int n; (n = socket.getInputStream().read(bytes)) > 0; ) {
                        buffer.writeBytes(bytes, 0, n);
                        List<Object> messages = new ArrayList<>();
                        decoder.decode(null, buffer, messages);
                        messages.forEach(message -> received.add(message.toString()));
                    }
                } catch (Exception ignore) {
                }
            }).start();
        }

        void send(KlvMessage message) throws Exception {
            socket.getOutputStream().write(FileModeTest.encode(message));
        }
    }

    @Test
    void discoveryIsSentAndType100IsAnswered() throws Exception {
        // Only the first six bytes of the announcement are compared; anything after them is not
        // checked.
        byte[] announce = receive(discovery);
        assertArrayEquals(new byte[]{5, 127, 0, 1, 0, 3}, Arrays.copyOf(announce, 6));
        assertArrayEquals(new byte[]{23, (byte) 0xff, (byte) 0xff, (byte) 0xff}, receive(discovery));
        try (DatagramSocket panel = new DatagramSocket(new InetSocketAddress("127.0.3.4", 49172))) {
            panel.setSoTimeout(15000);
            byte[] ask = {100, 1};
            panel.send(new DatagramPacket(ask, ask.length, InetAddress.getByName("127.0.1.0"), 49171));
            assertArrayEquals(new byte[]{100, (byte) 0xff}, receive(panel));
        }
    }

    @Test
    void panelsAreRelayedBothWaysInterceptedAndCommanded() throws Exception {
        // a panel that introduces itself before the MCS has
        byte[] introduction = FileModeTest.encode(new PanelIdentity(IdentityCommon.DeviceType.PANEL_GEODE, 0, IdentityCommon.Layout.FADER));
        // Eager writes its identity right after connecting, before any identity from the MCS has
        // been relayed.
        Panel eager = new Panel("127.0.2.16");
        eager.socket.getOutputStream().write(introduction);
        Panel fader = new Panel("127.0.2.8");
        Panel wild = new Panel("127.0.2.0");
        Desk.await(eager.received, line -> line.startsWith("identity") && line.contains("MCS"));
        Desk.await(fader.received, line -> line.startsWith("identity") && line.contains("MCS"));
        // Unlike the other two, wild accepts any identity line, whatever its device type.
        Desk.await(wild.received, line -> line.startsWith("identity"));
        // Proves the proxy added a neighbour entry on the MCS host for fader's mirrored address
        // 127.1.2.8.
        assertTrue(new String(Files.readAllBytes(STUB_LOG)).contains("ssh -o BatchMode=yes 127.1.0.0 ip n replace 127.1.2.8 dev eth0 lladdr 00:0d:07:ff:00:00"));
        fader.send(new PanelIdentity(IdentityCommon.DeviceType.PANEL_GEODE, 0, IdentityCommon.Layout.FADER));
        awaitMcs("127.1.2.8:", "panelIdentity", "\"layout\":\"FADER\"");

        Browser browser = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"areaSection\"}");
        AreaSection areaSection = new AreaSection();
        AreaSectionSection section = new AreaSectionSection();
        // Channel index 8 shows up as CH9 both at the MCS and in the browser snapshot.
        section.path = new PathId(PathId.PathType.CH, 8, 0);
        areaSection.areas.add(new AreaSectionArea());
        areaSection.areas.get(0).sections.add(section);
        wild.send(areaSection);
        awaitMcs("127.1.2.0:", "areaSection", "CH9");
        browser.await("\"cmd\":\"areaSection\"", "CH9");

        // Takes the IP:PORT field of the "connected" line for Assist's own connection to port
        // 49153, so the config goes only to that connection.
        String mcsConnection = awaitMcs("connected 127.0.0.1:", " 49153").split(" ")[1];
        mcs("@" + mcsConnection + " hardwareConfig {\"primary\":\"\",\"secondary\":\"\",\"firstOfSections\":[],\"mainJoy\":[],\"mainMon\":[],\"dualFader\":[],"
                + "\"meterPanel\":[],\"sections\":[{\"panels\":[" + RoutingTest.panel(1, "FADER", 3, 2) + "," + RoutingTest.panel(1, "WILD", 3, 1) + "]}]}");
        // Gives Assist time to apply the hardware config before the browser commands arrive.
        Desk.pause(500);
        // commands for a section with no fader panel, or naming no message, are passed over
        browser.send("{\"cmd\":\"surface\",\"key\":\"controlPress\",\"data\":{\"section\":9}}");
        browser.send("{\"cmd\":\"surface\",\"key\":\"noSuchMessage\",\"data\":{\"section\":1}}");
        browser.send("{\"cmd\":\"access\",\"section\":1,\"layer\":0,\"sublayer\":0,\"index\":2}");
        // The access command first presses the layer key on the wild panel, seen at the MCS from
        // 127.1.2.0.
        RoutingTest.controlPress("127.1.2.0", "33.20.1", true);
        mcs("@127.1.2.8 layerOled {\"section\":1,\"index\":10,\"components\":[],\"oled\":\"lay\"}");
        Desk.await(fader.received, line -> line.startsWith("layerOled") && line.contains("lay"));
        RoutingTest.controlPress("127.1.2.0", "33.20.1", false);
        RoutingTest.controlPress("127.1.2.8", "2.6.2", true);
        RoutingTest.controlPress("127.1.2.8", "2.6.2", false);
        // Exactly one press of 2.6.2 reaches the MCS, so the passed-over surface commands added no
        // press of their own.
        assertEquals(1, Desk.countMcs("127.1.2.8:", "\"dci\":\"2.6.2\"", "\"isPress\":true"));
    }
}
