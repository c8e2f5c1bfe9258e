package com.welvevia.assist;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The program as its users run it, for the tests: the MCS stand-in (stubs/McsStandIn.java) in a
 * process of its own, Assist started once in this JVM by Main with the given arguments, and
 * browsers on its WebSocket. Surefire gives each test class a JVM of its own.
 */
class Desk {
    /**
     * Maven's basedir when it is set, otherwise the working directory.
     */
    static final String BASEDIR = System.getProperty("basedir", Paths.get("").toAbsolutePath().toString());
    static final List<String> mcsPrinted = new CopyOnWriteArrayList<>();
    static PrintWriter mcsInput;

    static void start(String bind, String... args) throws Exception {
        Process mcs = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                Paths.get(BASEDIR, "stubs", "McsStandIn.java").toString(), bind)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Runtime.getRuntime().addShutdownHook(new Thread(mcs::destroyForcibly));
        mcsInput = new PrintWriter(mcs.getOutputStream(), true);
        // CopyOnWriteArrayList lets waiting threads scan the lines while this thread appends to
        // them.
        new Thread(() -> new BufferedReader(new InputStreamReader(mcs.getInputStream())).lines().forEach(mcsPrinted::add)).start();
        await(mcsPrinted, line -> line.startsWith("listening"));
        Main.main(args);
    }

    /** Sends "[@TARGET] key {json}" from the MCS stand-in. */
    static void mcs(String line) {
        mcsInput.println(line);
    }

    static String awaitMcs(String... parts) {
        return await(mcsPrinted, line -> containsAll(line, parts));
    }

    static long countMcs(String... parts) {
        return mcsPrinted.stream().filter(line -> containsAll(line, parts)).count();
    }

    static boolean containsAll(String line, String... parts) {
        for (String part : parts) if (!line.contains(part)) return false;
        return true;
    }

    static String await(List<String> lines, Predicate<String> wanted) {
        until(() -> lines.stream().anyMatch(wanted), () -> String.join("\n", lines));
        // Returns the earliest matching line, so waiting twice for the same parts returns the same
        // line at once.
        return lines.stream().filter(wanted).findFirst().get();
    }

    static void until(BooleanSupplier done, Supplier<String> seen) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); pause(50)) {
            if (System.currentTimeMillis() > end) fail("not seen in " + seen.get());
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A browser on ws://127.0.0.1/ws that keeps every text it is sent. */
    static class Browser implements WebSocket.Listener {
        final List<String> received = new CopyOnWriteArrayList<>();
        /**
         * Text can arrive in fragments; they are joined here until the fragment marked last
         * arrives, then stored as one message.
         */
        final StringBuilder partial = new StringBuilder();
        final WebSocket socket;

        Browser() {
            // join blocks until the opening handshake completes, so send works right after
            // construction.
            socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1/ws"), this).join();
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            partial.append(data);
            if (last) {
                received.add(partial.toString());
                partial.setLength(0);
            }
            // Asks for the next message, since the java.net.http WebSocket delivers no more than
            // has been requested.
            webSocket.request(1);
            return null;
        }

        Browser send(String json) {
            socket.sendText(json, true).join();
            return this;
        }

        String await(String... parts) {
            return Desk.await(received, line -> containsAll(line, parts));
        }

        long count(String... parts) {
            return received.stream().filter(line -> containsAll(line, parts)).count();
        }
    }
}
