/*
 * Stand-in for the desk's MCS (its control system), a device these machines lack, so that Assist's
 * own code can run against it. Built on the project's codec (Hierarchy, KlvMessageDecoder, the
 * encoder's overwriteLength) and Json; it answers nothing by itself but the Identity it owes each
 * connection.
 *
 *   java -cp target/assist.jar stubs/McsStandIn.java [BIND [FILE]]
 *
 * Listens on BIND (default 127.0.0.1), ports 49153 (sends Identity MCS) and 49155 (Identity
 * DATA_DAEMON). Prints "connected IP:PORT LOCALPORT" for each connection and "IP:PORT key json"
 * for each message it receives. Lines "[@TARGET] key {json}" (key: the class's lower-camel name,
 * as the page's send uses) are sent to every open connection, or to those TARGET names: a remote
 * IP, IP:PORT, or the local port 49153/49155. FILE's lines are sent to each new connection after
 * its Identity; standard input's lines to the connections open when they are read.
 */

import static com.google.common.base.CaseFormat.LOWER_CAMEL;
import static com.google.common.base.CaseFormat.UPPER_CAMEL;

import com.welvevia.assist.klv.command.Identity;
import com.welvevia.assist.klv.nested.IdentityCommon.DeviceType;
import com.welvevia.assist.misc.Json;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.reflections.Reflections;

public class McsStandIn {
    static final Reflections REFLECTIONS = new Reflections("com.welvevia");
    static final Hierarchy HIERARCHY = new Hierarchy(REFLECTIONS);
    static final Map<String, Class<? extends KlvMessage>> CLASSES = new HashMap<>();
    static final List<Connection> CONNECTIONS = new CopyOnWriteArrayList<>();
    static List<String> script = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        String bind = args.length > 0 ? args[0] : "127.0.0.1";
        if (args.length > 1) script = Files.readAllLines(Paths.get(args[1]));
        REFLECTIONS.getSubTypesOf(KlvMessage.class).forEach(c -> CLASSES.put(UPPER_CAMEL.to(LOWER_CAMEL, c.getSimpleName()), c));
        listen(bind, 49153, DeviceType.MCS);
        listen(bind, 49155, DeviceType.DATA_DAEMON);
        print("listening " + bind);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            for (Connection connection : CONNECTIONS) connection.send(line);
        }
    }

    static void listen(String bind, int port, DeviceType deviceType) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(bind), port));
        new Thread(() -> {
            while (true) {
                try {
                    Connection connection = new Connection(server.accept());
                    CONNECTIONS.add(connection);
                    print("connected " + connection.name + " " + port);
                    connection.send(new Identity(deviceType, 0));
                    script.forEach(connection::send);
                    new Thread(connection::receive).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    static synchronized void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static class Connection {
        final Socket socket;
        final String name;
        final OutputStream out;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.name = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
            this.out = socket.getOutputStream();
        }

        // "[@TARGET] key {json}": sent when no target is named or the target names this connection
        void send(String line) {
            String text = line.trim();
            if (text.isEmpty() || text.startsWith("#")) return;
            if (text.startsWith("@")) {
                String target = text.split("\\s+", 2)[0];
                if (!isNamed(target.substring(1))) return;
                text = text.substring(target.length()).trim();
            }
            String key = text.split("\\s+", 2)[0];
            String json = text.substring(key.length()).trim();
            Class<? extends KlvMessage> clas = CLASSES.get(key);
            if (clas == null) {
                System.err.println("unknown key " + key);
                return;
            }
            send(new Json(json.isEmpty() ? "{}" : json).toObject(clas));
        }

        boolean isNamed(String target) {
            return name.equals(target) || name.startsWith(target + ":") || target.equals(String.valueOf(socket.getLocalPort()));
        }

        synchronized void send(KlvMessage message) {
            ByteBuf buffer = Unpooled.buffer().order(ByteOrder.LITTLE_ENDIAN);
            HIERARCHY.write(buffer, message);
            KlvMessageEncoder.overwriteLength(buffer);
            try {
                out.write(buffer.array(), buffer.arrayOffset() + buffer.readerIndex(), buffer.readableBytes());
                out.flush();
            } catch (IOException e) {
                CONNECTIONS.remove(this);
            }
        }

        void receive() {
            KlvMessageDecoder decoder = new KlvMessageDecoder(HIERARCHY);
            ByteBuf buffer = Unpooled.buffer();
            byte[] bytes = new byte[65536];
            try (InputStream in = socket.getInputStream()) {
                for (int n; (n = in.read(bytes)) > 0; ) {
                    buffer.writeBytes(bytes, 0, n);
                    List<Object> messages = new ArrayList<>();
                    do {
                        messages.clear();
                        decoder.decode(null, buffer, messages);
                        messages.forEach(message -> print(name + " " + message));
                    } while (!messages.isEmpty());
                    buffer.discardReadBytes();
                }
            } catch (IOException ignore) {
            }
            CONNECTIONS.remove(this);
            print("closed " + name);
        }
    }
}
