/*
 * Relays KLV traffic between devices on the client /16 network and mirrored addresses on the
 * server /16 network, and lets JSON commands inject messages toward panel connections. Startup
 * runs in order: two KLV server actors on 49153 and 49155, then a UDP server on 49171 once both
 * report ready, then an announcement datagram and a repeating tick. Each client connection is
 * paired with a KLV client actor toward the server address with the same last two octets. Both
 * sides share a connection number taken from actor names, and that number keys every
 * per-connection map. HardwareConfig fills the panel lookups that the JSON handlers use.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.MainJC;
import com.welvevia.assist.jsoncommand.SpillJC;
import com.welvevia.assist.jsoncommand.SurfaceJC;
import com.welvevia.assist.jsoncommand.WildJC;
import com.welvevia.assist.klv.command.HardwareConfig;
import com.welvevia.assist.klv.command.Identity;
import com.welvevia.assist.klv.command.PanelIdentity;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.assist.klv.nested.Panel;
import com.welvevia.assist.message.Connected;
import com.welvevia.assist.message.DetectProxy;
import com.welvevia.assist.message.Intercept;
import com.welvevia.assist.message.KlvClientMessage;
import com.welvevia.assist.message.KlvServerMessage;
import com.welvevia.assist.message.KlvServerReady;
import com.welvevia.assist.message.Udp100;
import com.welvevia.assist.message.UdpServerReady;
import com.welvevia.assist.message.UdpTick;
import com.welvevia.assist.misc.Java8Missing;
import com.welvevia.assist.misc.Ssh;
import com.welvevia.net.klv.KlvMessage;
import com.google.common.base.CaseFormat;

import io.netty.buffer.Unpooled;
import io.netty.channel.socket.DatagramPacket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import org.fusesource.jansi.Ansi;
import org.reflections.Reflections;

public class Proxy extends Actor {
    Reflections reflections;
    boolean isDebug;

    ActorRef udp;

    /**
     * The dotted prefixes as ints; only the first three parts are read.
     */
    int[] client;
    int[] server;

    /**
     * serverByConnection holds the actor of an incoming client-side connection and
     * clientByConnection the actor linked to the server side; a message from one side goes to the
     * other side's actor with the same number.
     */
    Map<Integer, ActorRef> serverByConnection = new HashMap<>();
    Map<Integer, ActorRef> clientByConnection = new HashMap<>();

    Map<Integer, IdentityCommon> identityByConnection = new HashMap<>();

    /**
     * Ports whose KLV server has not yet reported ready; the UDP server starts when this empties.
     */
    Set<Integer> awaitingPorts = new HashSet<>();

    Map<Class<? extends KlvMessage>, ActorRef> intercepts = new HashMap<>();

    Map<Integer, Panel> panelBySection = new HashMap<>();
    Optional<Panel> spill = Optional.empty();
    Optional<Panel> wild = Optional.empty();
    Optional<Panel> main = Optional.empty();

    Map<String, Class<? extends KlvMessage>> klvClasses = new HashMap<>();

    /**
     * poe number to a map of port number to KLV client actor, filled as client connections arrive.
     */
    Map<Integer, Map<Integer, ActorRef>> connectionByPoeByPort = new HashMap<>();

    public Proxy(Reflections reflections, String client, String server, boolean isDebug) {
        super();

        this.reflections = reflections;
        this.client = Arrays.stream(client.split("\\.")).mapToInt(s -> Integer.parseInt(s)).toArray();
        this.server = Arrays.stream(server.split("\\.")).mapToInt(s -> Integer.parseInt(s)).toArray();
        this.isDebug = isDebug;

        // Keys are lower-camel simple names, e.g. PanelIdentity under panelIdentity, which is how
        // JSON command keys select a message class.
        reflections.getSubTypesOf(KlvMessage.class).forEach(c -> {
            klvClasses.put(CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, c.getSimpleName()), c);
        });
    }

    @Override
    public void preStart() {
        super.preStart();

        awaitingPorts.add(49153);
        awaitingPorts.add(49155);

        createActor(KlvServer.class, "klv-server-" + 49153, reflections, client(1, 0)).tell(49153, self());
        createActor(KlvServer.class, "klv-server-" + 49155, reflections, client(1, 0)).tell(49155, self());
    }

    @SubscribeGlobal
    public void onMessage(DetectProxy detect) {
        // Echoes the probe back so its sender learns this actor's reference.
        sender().tell(detect, self());
    }

    @SubscribeDirected
    public void onMessage(KlvServerReady ready) {
        // Only readiness from a client-side address counts, and remove returns false for a port
        // already seen, so the UDP server is created once, after both ports report.
        if (isClient(ready.address)) {
            if (awaitingPorts.remove(ready.port)) {
                if (awaitingPorts.isEmpty()) {
                    udp = createActor(UdpServer.class, "udp-" + 49171, client(1, 0));
                    udp.tell(49171, self());
                }
            }
        }
    }

    @SubscribeDirected
    public void onMessage(UdpServerReady ready) {
        // Sent once when the UDP server is up: a fixed datagram carrying the first two client
        // octets and one random byte, to client(0, 1) port 49156, before the tick starts
        // repeating.
        udp.tell(
                new DatagramPacket(
                        Unpooled.wrappedBuffer(
                                new byte[]{5, (byte) client[0], (byte) client[1], 1, 0, 3, (byte) new Random().nextInt(256), 7, 8, 9, 10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 1, 2, 3, 4, 5}
                        ),
                        new InetSocketAddress(client(0, 1), 49156)
                ),
                self()
        );

        scheduleRepeatedly(1, new UdpTick());
    }

    @SubscribeDirected
    public void onMessage(UdpTick incoming) {
        // Each tick resends the same four-byte datagram to the same address as the startup packet.
        udp.tell(
                new DatagramPacket(
                        Unpooled.wrappedBuffer(new byte[]{23, (byte) 0xff, (byte) 0xff, (byte) 0xff}),
                        new InetSocketAddress(client(0, 1), 49156)
                ),
                self()
        );
    }

    @SubscribeDirected
    public void onMessage(Udp100 incoming) {
        // The reply goes to the sender's address at port 49172.
        udp.tell(
                new DatagramPacket(
                        Unpooled.wrappedBuffer(
                                new byte[]{100, (byte) 0xff}
                        ),
                        new InetSocketAddress(incoming.sender.getAddress(), 49172)
                ),
                self()
        );
    }

    @SubscribeDirected
    public void onMessage(Connected connected) {
        if (isClient(connected.address)) {
            int[] octet =
                    Arrays.stream(connected.address.getHostAddress().split("\\."))
                            .mapToInt(s -> Integer.parseInt(s))
                            .toArray();
            // poe counts third-octet subnets from client[2] upward, starting at 1.
            int poe = octet[2] - client[2] + 1;

            // The KlvClient created below ends its name with this same number, which is what pairs
            // the two sides.
            serverByConnection.put(connection(), sender());

            // Runs ip neigh replace on the server(0) host so the mirrored address maps to a MAC
            // holding client[2] in hex, e.g. client[2] = 5 gives 00:0d:07:ff:05:00.
            new Ssh(server(0).getHostAddress())
                    .exec("ip n replace %s dev eth0 lladdr 00:0d:07:ff:%02x:00", server(octet[2], octet[3]).getHostAddress(), client[2]);

            ActorRef ar =
                    createActor(
                            KlvClient.class,
                            String.format("klv-client-%s-%s-%s", server(octet[2], octet[3]).getHostAddress(), connected.port, connection()),
                            reflections,
                            server(0),
                            server(octet[2], octet[3])
                    );
            ar.tell(connected.port, self());

            // Creates the poe's port map on first use; put returns null, so only the side effect
            // matters.
            Optional.ofNullable(connectionByPoeByPort.get(poe))
                    .orElseGet(() -> connectionByPoeByPort.put(poe, new HashMap<>()));

            if(octet[3] % 8 == 0){
                connectionByPoeByPort.get(poe).put(octet[3] / 8 + 1, ar);
            }
        } else if (isServer(connected.address)) {
            clientByConnection.put(connection(), sender());
        }
    }

    @SubscribeDirected
    public void onMessage(KlvClientMessage message) {
        // Only traffic whose remote end is on the server network is relayed, to the client-side
        // actor with the same connection number, and copied to any interceptor of its class.
        if (isServer(message.remote)) {
            log(Ansi.Color.GREEN, message.local.getAddress()[3], message.klvMessage);

            // Logging runs first, so an Identity message is itself logged with whatever identity
            // was known before it.
            setId(message.klvMessage);

            Optional.ofNullable(serverByConnection.get(connection()))
                    .ifPresent(a -> a.tell(message.klvMessage, self()));

            Optional.ofNullable(intercepts.get(message.klvMessage.getClass()))
                    .ifPresent(a -> a.tell(message.klvMessage, self()));
        }
    }

    @SubscribeDirected
    public void onMessage(KlvServerMessage message) {
        // Mirror of the handler above: client-side traffic goes to the server-side actor for the
        // connection.
        if (isClient(message.remote)) {
            log(Ansi.Color.YELLOW, message.remote.getAddress()[3], message.klvMessage);

            setId(message.klvMessage);

            Optional.ofNullable(clientByConnection.get(connection()))
                    .ifPresent(a -> a.tell(message.klvMessage, self()));

            Optional.ofNullable(intercepts.get(message.klvMessage.getClass()))
                    .ifPresent(a -> a.tell(message.klvMessage, self()));
        }
    }

    @SubscribeDirected
    public void onMessage(Intercept intercept) {
        // One interceptor per message class; a later Intercept for the same class replaces the
        // earlier one.
        intercepts.put(intercept.klvMessage, sender());
    }

    private void setId(KlvMessage message) {
        if (message instanceof Identity) {
            identityByConnection.put(connection(), ((Identity) message).common);
        } else if (message instanceof PanelIdentity) {
            // A panel identity only replaces the stored identity when the connection first
            // identified as MCS; with none stored yet it is not kept.
            if (identityByConnection.containsKey(connection()) && identityByConnection.get(connection()).deviceType == IdentityCommon.DeviceType.MCS) {
                identityByConnection.put(connection(), ((PanelIdentity) message).common);
            }
        }
    }

    @SubscribeDirected
    public void onMessage(HardwareConfig config) {
        // Fader-type panels are indexed by section, a later one with the same section replacing an
        // earlier; spill, wild and main each keep the last match across all sections, so
        // ARTEMIS_FADER can be both a section fader and the wild panel.
        config.sections.forEach(section -> {
            section
                .panels
                .stream()
                .filter(panel -> EnumSet.of(Panel.Type.FADER, Panel.Type.ARTEMIS_FADER, Panel.Type.SUMMA_FADER, Panel.Type.SUMMA_MAIN, Panel.Type.DUAL_FADER).contains(panel.type))
                .forEach(panel -> {
                    panelBySection.put(panel.section, panel);
                });

            section
                    .panels
                    .stream()
                    .filter(panel -> EnumSet.of(Panel.Type.MAIN_MON, Panel.Type.MAIN_JOY, Panel.Type.ARTEMIS_JOY).contains(panel.type))
                    .forEach(panel -> spill = Optional.of(panel));

            section
                    .panels
                    .stream()
                    .filter(panel -> EnumSet.of(Panel.Type.ARTEMIS_FADER, Panel.Type.WILD).contains(panel.type))
                    .forEach(panel -> wild = Optional.of(panel));

            section
                    .panels
                    .stream()
                    .filter(panel -> EnumSet.of(Panel.Type.SUMMA_MAIN).contains(panel.type))
                    .forEach(panel -> main = Optional.of(panel));
        });
    }

    @SubscribeGlobal
    public void onMessage(SurfaceJC send) {
        Panel panel = panelBySection.get(send.data().integer("section"));

        // The JSON key selects the message class by its lower-camel simple name; a key that names
        // none gives no message.
        Optional<? extends KlvMessage> klvMessage = Optional.ofNullable(klvClasses.get(send.key())).map(c -> send.data().toObject(c));

        // A section with no fader panel, or whose poe has not connected, is ignored.
        Optional.ofNullable(panel).flatMap(this::panelConnection).ifPresent(c -> klvMessage.ifPresent(m -> c.tell(m, self())));
    }

    @SubscribeGlobal
    public void onMessage(SpillJC send) {
        // Nothing is sent before a HardwareConfig has set this panel, or while its poe and port
        // have no connection.
        spill.ifPresent(s -> {
            panelConnection(s).ifPresent(c -> c.tell(send.data().toObject(klvClasses.get(send.key())), self()));
        });
    }

    @SubscribeGlobal
    public void onMessage(WildJC send) {
        wild.ifPresent(s -> {
            panelConnection(s).ifPresent(c -> c.tell(send.data().toObject(klvClasses.get(send.key())), self()));
        });
    }

    @SubscribeGlobal
    public void onMessage(MainJC send) {
        main.ifPresent(s -> {
            panelConnection(s).ifPresent(c -> c.tell(send.data().toObject(klvClasses.get(send.key())), self()));
        });
    }

    // the connection of the panel's poe and port, none while it has not connected
    private Optional<ActorRef> panelConnection(Panel panel) {
        return Optional.ofNullable(connectionByPoeByPort.get(panel.poe)).map(ports -> ports.get(panel.port));
    }

    private void log(Ansi.Color colour, int ip, KlvMessage message) {
        IdentityCommon id = identityByConnection.get(connection());

        // Without debug nothing is logged.
        if (isDebug) {
            if (id == null) {
                info(colour, message.toString());
            } else {
                // The tag is the lowercased first letter of the device type's last
                // underscore-separated word plus the address byte, e.g. type MCS and ip 16 give
                // m16.
                String[] token = id.deviceType.toString().split("_");

                // Each bracketed run of digits, commas and dashes goes through the function, which
                // swaps any over 256 characters for a placeholder.
                info(colour, "%s%s %s",
                        token[token.length - 1].toLowerCase().charAt(0),
                        ip,
                        Java8Missing.replace(
                                message.toString(),
                                "\\[([0-9,\\-]+)\\]", 1,
                                s -> s.length() > 256 ? "\"too long to log\"" : s
                        )
                );
            }
        }
    }

    // The connection number is the last dash-separated part of the sender's actor name
    private int connection() {
        String[] token = sender().path().name().split("-");
        return Integer.parseInt(token[token.length - 1]);
    }

    private InetAddress client(int c, int d) {
        try {
            // A four-byte array never makes getByAddress throw, so the wrapping only satisfies the
            // checked signature.
            return InetAddress.getByAddress(
                    new byte[]{(byte) client[0], (byte) client[1], (byte) c, (byte) d}
            );
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    private InetAddress server(int c, int d) {
        try {
            return InetAddress.getByAddress(
                    new byte[]{(byte) server[0], (byte) server[1], (byte) c, (byte) d}
            );
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    private InetAddress server(int d) {
        try {
            return InetAddress.getByAddress(
                    new byte[]{(byte) server[0], (byte) server[1], (byte) server[2], (byte) d}
            );
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean isClient(InetAddress address) {
        // Matches on the first two octets only; the byte casts let prefixes above 127 compare
        // equal to the signed address bytes, e.g. 192 against -64.
        return address.getAddress()[0] == (byte) client[0]
            && address.getAddress()[1] == (byte) client[1];
    }

    private boolean isServer(InetAddress address) {
        return address.getAddress()[0] == (byte) server[0]
                && address.getAddress()[1] == (byte) server[1];
    }
}
