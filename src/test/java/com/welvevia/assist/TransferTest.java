package com.welvevia.assist;

import static com.welvevia.assist.Desk.awaitMcs;
import static com.welvevia.assist.Desk.countMcs;
import static com.welvevia.assist.Desk.mcs;
import static com.welvevia.assist.Desk.pause;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvevia.assist.Desk.Browser;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The page, exports and uploads through the page's commands, against the MCS
 * stand-in. The fixed paths under /home/MasterControl are made here; the home folder, whose free
 * space the upload checks, is a 4 MiB tmpfs.
 */
class TransferTest {
    static final Path HOME = Paths.get("/home/MasterControl");
    static final Path TINY_HOME = Paths.get(Desk.BASEDIR, "target", "tiny-home");
    static final Path STUB_LOG = Paths.get(Desk.BASEDIR, "target", "stubs.log");
    /**
     * The one known show: its client, series and name make the export filename, and uuid u-1 is
     * matched by the restore test.
     */
    static final String SHOW = "{\"id\":1,\"client\":\"Client\",\"series\":\"Series\",\"name\":\"Name\",\"description\":\"\",\"saved\":\"\","
            + "\"uuid\":\"u-1\",\"version\":\"1\",\"created\":\"\"}";

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(HOME.resolve("MasterControl"));
        Files.createDirectories(HOME.resolve("DataManagerD/Temp Restore"));
        Files.createDirectories(HOME.resolve("Assist_Bundles/Incoming"));
        // The version 4.12.3 is cut to v4.12 in the exported desk package's name.
        Files.write(HOME.resolve("MasterControl/Application.xml"), "<App><Version>4.12.3</Version></App>".getBytes());
        // Removing any earlier desk.pkg means the upload test only passes on bytes written in this
        // run.
        Files.deleteIfExists(HOME.resolve("Assist_Bundles/Incoming/desk.pkg"));
        Files.deleteIfExists(STUB_LOG);
        Files.createDirectories(TINY_HOME);
        assertEquals(0, new ProcessBuilder("mount", "-t", "tmpfs", "-o", "size=4m", "tmpfs", TINY_HOME.toString()).inheritIO().start().waitFor());
        // Set before Desk.start so the free-space check sees the 4 MiB tmpfs and not the real
        // home.
        System.setProperty("user.home", TINY_HOME.toString());
        Desk.start("127.0.0.1", "mcs=127.0.0.1", "online");
        awaitMcs("memoryRequest", "ALL_DEFAULTS");
        // The target @49153 addresses the connections on the MCS's local port 49153, Assist's
        // among them.
        mcs("@49153 shows {\"shows\":{\"uuid\":\"\",\"shows\":[" + SHOW + "]}}");
    }

    @AfterAll
    static void unmount() throws Exception {
        new ProcessBuilder("umount", TINY_HOME.toString()).inheritIO().start().waitFor();
    }

    static HttpResponse<byte[]> get(String path) throws Exception {
        // A new client for each call; the URL has no port, so the default HTTP port 80 is used.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1" + path)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    // initialize-file-upload, then the data in two blocks once the transfer may begin
    static Browser upload(String initialize, String blockCmd, byte[] data) {
        // The SIZE placeholder becomes the real byte count before the command is sent.
        Browser browser = new Browser().send(initialize.replace("SIZE", String.valueOf(data.length)));
        browser.await("beginTransfer");
        // With the 12-byte "desk package" the blocks are [0,6) and [6,12); with 5 bytes half is 2
        // and the second block [2,5) takes the odd byte.
        int half = data.length / 2;
        for (int start : new int[]{0, half}) {
            byte[] block = Arrays.copyOfRange(data, start, start == 0 ? half : data.length);
            // Each block carries the total size, its start offset and its bytes as bare base64 in
            // dataUrl.
            browser.send(String.format("{\"cmd\":\"%s\",\"size\":%d,\"start\":%d,\"dataUrl\":\"%s\"}",
                    blockCmd, data.length, start, Base64.getEncoder().encodeToString(block)));
        }
        return browser;
    }

    static byte[] showBackup(String client, String uuid) throws Exception {
        byte[] csbk = ("<?xml version=\"1.0\"?><Show><Client>" + client + "</Client><Project>Series</Project><Title>Name</Title><Uuid>"
                + uuid + "</Uuid></Show>").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        // Closing the tar stream writes the end-of-archive trailer before toByteArray reads the
        // result.
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(tar)) {
            TarArchiveEntry entry = new TarArchiveEntry("show/Show.csbk");
            entry.setSize(csbk.length);
            out.putArchiveEntry(entry);
            out.write(csbk);
            out.closeArchiveEntry();
        }
        return tar.toByteArray();
    }

    static void uploadShow(byte[] tar) {
        upload("{\"cmd\":\"initialize-file-upload\",\"isShow\":true,\"size\":SIZE,\"start\":0}", "upload-show-block", tar);
    }

    // what this process has open, one path a line
    static String openFiles() throws Exception {
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.map(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString();
                } catch (Exception e) {
                    // A descriptor closed between listing and reading gives an empty line instead
                    // of failing the whole listing.
                    return "";
                }
            }).collect(Collectors.joining("\n"));
        }
    }

    @Test
    void pageIsServedWithTheAppScriptAndItsHeaders() throws Exception {
        HttpResponse<byte[]> response = get("/");
        String page = new String(response.body());
        assertTrue(page.contains("<head>\n<script src='index.min.js'></script>"), page);
        // Lowercasing and removing spaces lets both "text/html; charset=UTF-8" and
        // "text/html;charset=utf-8" pass.
        assertEquals("text/html;charset=utf-8", response.headers().firstValue("Content-Type").orElse("").toLowerCase().replace(" ", ""));
        assertEquals(String.valueOf(response.body().length), response.headers().firstValue("Content-Length").orElse(""));
        assertTrue(response.headers().firstValue("Last-Modified").isPresent());
    }

    @Test
    void exportDeskAnswersTheBundleNamedByRackPackAndVersion() throws Exception {
        mcs("@49153 rackInfo {\"name\":\"RACK\"}");
        mcs("@49153 audioPack {\"name\":\"AUDIOPACK\"}");
        // The rackInfo snapshot is awaited so Assist knows the rack name before the export is
        // asked for.
        new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"rackInfo\"}").await("RACK");
        Path bundle = HOME.resolve("MasterControl/Bundle.tar");
        Files.write(bundle, "bundle bytes".getBytes());
        HttpResponse<byte[]> response = get("/export-desk");
        assertEquals("attachment; filename=RACK-AUDIOPACK-v4.12.WelveviaDeskPackage", response.headers().firstValue("Content-disposition").get());
        assertEquals("bundle bytes", new String(response.body()));
        assertFalse(Files.exists(bundle));
        // The bundle must be deleted after serving, and no descriptor in this process may still
        // point at it.
        assertFalse(openFiles().contains(bundle.toString()));
    }

    @Test
    void exportShowAnswersTheBackupNamedByItsShowAndTellsBrowsers() throws Exception {
        Browser browser = new Browser()
                .send("{\"cmd\":\"snapshot\",\"key\":\"showBackupAck\"}")
                .send("{\"cmd\":\"snapshot\",\"key\":\"showDownloadComplete\"}");
        // Gives both snapshot subscriptions time to register before showBackup makes Assist send
        // the ack.
        pause(300);
        mcs("@49153 showBackup {\"id\":\"u-1\",\"showData\":[]}");
        browser.await("{\"cmd\":\"showBackupAck\"}");
        Path show = HOME.resolve("MasterControl/SummaShowBackupTemp.tar");
        Files.write(show, "show bytes".getBytes());
        HttpResponse<byte[]> response = get("/export-show");
        assertEquals("attachment; filename=Client-Series-Name.WelveviaShow", response.headers().firstValue("Content-disposition").get());
        assertEquals("show bytes", new String(response.body()));
        // The temporary backup is deleted after serving, and only then are browsers told the
        // download is complete.
        assertFalse(Files.exists(show));
        browser.await("{\"cmd\":\"showDownloadComplete\"}");
    }

    @Test
    void uploadedShowIsRestoredAskingFirstWhenTheShowIsKnown() throws Exception {
        Browser asked = new Browser().send("{\"cmd\":\"snapshot\",\"key\":\"showToRestoreExists\"}");
        Path uploaded = HOME.resolve("DataManagerD/Temp Restore/SummaShowBackupTemp.tar");
        // Same uuid u-1 but another client; this upload must still prompt showToRestoreExists
        // instead of restoring.
        byte[] known = showBackup("Other", "u-1");
        uploadShow(known);
        asked.await("showToRestoreExists", "\"name\":\"Name\"");
        assertArrayEquals(known, Files.readAllBytes(uploaded));
        pause(300);
        // No restore may happen before the browser forces it.
        assertEquals(0, countMcs("showRestore"));
        asked.send("{\"cmd\":\"force-show-restore\"}");
        awaitMcs("showRestore");

        uploadShow(showBackup("Client", "u-2"));
        // Client "Client" with uuid u-2 prompts a second time.
        Desk.until(() -> asked.count("showToRestoreExists") == 2, asked.received::toString);
        asked.send("{\"cmd\":\"delete-uploaded-show\"}");
        Desk.until(() -> !Files.exists(uploaded), uploaded::toString);
        // Deleting the uploaded show removes the file without sending a restore, so the count
        // stays at 1.
        assertEquals(1, countMcs("showRestore"));

        uploadShow(showBackup("Nobody", "u-3"));
        // Client "Nobody" with uuid u-3 is restored without any prompt.
        Desk.until(() -> countMcs("showRestore") == 2, Desk.mcsPrinted::toString);
        asked.send("{\"cmd\":\"force-show-restore\"}");
        pause(500);
        // The later force finds nothing left to restore, so neither count moves.
        assertEquals(2, countMcs("showRestore"));
        assertEquals(2, asked.count("showToRestoreExists"));
    }

    @Test
    void uploadedDeskPackageIsWrittenThenTheDeviceReboots() throws Exception {
        byte[] data = "desk package".getBytes();
        upload("{\"cmd\":\"initialize-file-upload\",\"isShow\":false,\"name\":\"desk.pkg\",\"size\":SIZE,\"start\":0}", "upload-desk-package-block", data);
        // read gives "" while the log is missing, so the loop keeps polling until "reboot"
        // appears.
        Desk.until(() -> read(STUB_LOG).contains("reboot"), () -> read(STUB_LOG));
        assertArrayEquals(data, Files.readAllBytes(HOME.resolve("Assist_Bundles/Incoming/desk.pkg")));
    }

    @Test
    void uploadIsRefusedOutsideIncomingOrBeyondTheFreeSpace() {
        // Two refusals: a name that climbs out of Incoming, and 3000000 bytes that the tmpfs home
        // cannot hold.
        Browser browser = new Browser()
                .send("{\"cmd\":\"initialize-file-upload\",\"isShow\":false,\"name\":\"../escape.pkg\",\"size\":10,\"start\":0}")
                .send("{\"cmd\":\"initialize-file-upload\",\"isShow\":false,\"name\":\"big.pkg\",\"size\":3000000,\"start\":0}");
        browser.await("notEnoughDiskSpace");
        // Neither request may start a transfer, so beginTransfer never arrives.
        assertEquals(0, browser.count("beginTransfer"));
        assertFalse(Files.exists(HOME.resolve("Assist_Bundles/escape.pkg")));
        assertFalse(Files.exists(HOME.resolve("Assist_Bundles/Incoming/big.pkg")));
    }

    /**
     * Any failure to read, such as a file not yet created, gives an empty string.
     */
    static String read(Path path) {
        try {
            return new String(Files.readAllBytes(path));
        } catch (Exception e) {
            return "";
        }
    }
}
