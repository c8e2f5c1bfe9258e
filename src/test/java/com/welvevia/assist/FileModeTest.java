/*
 * Encodes messages with the same Hierarchy the program uses, writes them to a temporary capture
 * and runs Main in file mode with System.out redirected. It then checks the printed lines, one per
 * message, each a key followed by JSON. It also checks that unknown messages still print, that
 * non-ASCII text survives a round trip, and that PathId keeps its bit layout on the wire and its
 * text form.
 */
package com.welvevia.assist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvevia.assist.klv.command.Identity;
import com.welvevia.assist.klv.feature.f50audiopack.AudioPack;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.pathmemory.f07fader.FaderDataF7;
import com.welvevia.assist.misc.Json;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.BitReader;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;
import com.welvevia.net.klv.KlvPanelUnknown;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.reflections.Reflections;

class FileModeTest {
    /**
     * Built from a Reflections scan of com.welvevia.
     */
    static final Hierarchy HIERARCHY = new Hierarchy(new Reflections("com.welvevia"));

    static byte[] encode(KlvMessage... messages) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (KlvMessage message : messages) {
            // Little-endian, the same order the tests use to read the bytes back.
            ByteBuf out = Unpooled.buffer().order(ByteOrder.LITTLE_ENDIAN);
            HIERARCHY.write(out, message);
            // Fills in the length after the body is written, since it is known only then.
            KlvMessageEncoder.overwriteLength(out);
            byte[] one = new byte[out.readableBytes()];
            out.readBytes(one);
            bytes.write(one, 0, one.length);
        }
        return bytes.toByteArray();
    }

    // the lines file mode prints for a capture of these bytes
    static String[] fileMode(byte[] bytes) throws Exception {
        Path capture = Files.createTempFile("capture", ".klv");
        Files.write(capture, bytes);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Main prints to System.out, so output is captured here, and the console is restored in
        // finally even if Main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[]{"file", capture.toString()});
        } finally {
            System.setOut(console);
        }
        return printed.toString().split("\n");
    }

    @Test
    void fileModePrintsEachMessageOfACapture() throws Exception {
        AudioPack audioPack = new AudioPack();
        audioPack.name = "Apollo 96";
        audioPack.auxes = 4;
        FaderDataF7 fader = new FaderDataF7();
        fader.path = new PathId(PathId.PathType.AUX, 2, 0);
        fader.level = -120;
        fader.cut = true;
        String[] lines = fileMode(encode(new Identity(IdentityCommon.DeviceType.MCS, 3), audioPack, fader));
        assertEquals(3, lines.length, String.join("\n", lines));
        // Identity prints under C:1000, the audio pack under F:50:1:0 and the fader under
        // PM:7:1:0.
        assertEquals("C:1000 {\"common\":{\"deviceType\":\"MCS\",\"instance\":3}}", lines[0]);
        assertTrue(lines[1].startsWith("F:50:1:0 {"), lines[1]);
        Json pack = new Json(lines[1].substring(lines[1].indexOf(' ') + 1));
        assertEquals("Apollo 96", pack.string("name"));
        assertEquals(4, pack.integer("auxes"));
        assertTrue(lines[2].startsWith("PM:7:1:0 {"), lines[2]);
        Json level = new Json(lines[2].substring(lines[2].indexOf(' ') + 1));
        // PathId(AUX, 2, 0) prints as AUX3 because the text form is one-based.
        assertEquals("AUX3", level.string("path"));
        assertEquals(-120, level.integer("level"));
        assertTrue(level.asBoolean("cut"));
    }

    @Test
    void unknownMessagesAreKeyedByWhatTheyCarryTextKeepsItsCharactersAndAPartMessageIsNotWritten() throws Exception {
        // a panel message of a feature that no class knows, then a message of a type that none knows
        byte[] panel = encode(new Json("{feature:500,data:3,index:7,rest:[0,0,0,0]}").toObject(KlvPanelUnknown.class));
        byte[] type7 = encode(new Identity(IdentityCommon.DeviceType.MCS, 3));
        // Keeps bits 0-2 of byte 3 and sets bits 3-7 to 7 (0x38), which the test expects to make a
        // type no class knows; it prints as U:1000.
        type7[3] = (byte) (type7[3] & 0x07 | 7 << 3);
        byte[] capture = Arrays.copyOf(panel, panel.length + type7.length);
        System.arraycopy(type7, 0, capture, panel.length, type7.length);
        String[] lines = fileMode(capture);
        assertEquals(2, lines.length, String.join("\n", lines));
        // The key comes from the JSON's feature, data and index: 500, 3, 7.
        assertTrue(lines[0].startsWith("P:500:3:7 "), lines[0]);
        assertTrue(lines[1].startsWith("U:1000 "), lines[1]);

        AudioPack audioPack = new AudioPack();
        audioPack.name = "Café";
        ByteBuf in = Unpooled.wrappedBuffer(encode(audioPack)).order(ByteOrder.LITTLE_ENDIAN);
        // Café round-trips, so non-ASCII characters are encoded without loss.
        assertEquals("Café", ((AudioPack) HIERARCHY.read(KlvMessage.class, new BitReader(in, in.readableBytes()))).name);
        // An AudioPack with no name set fails to encode with a RuntimeException.
        assertThrows(RuntimeException.class, () -> encode(new AudioPack()));
    }

    @Test
    void pathIdRoundTripsOnTheWireAndAsText() {
        // 16776960 is 0x00FFFF00: type bits 0 give CH, the number is 0xFFFF (no path) and the
        // component is 0. Its text is empty, and new PathId("") keeps those same defaults, so it
        // still round-trips.
        for (PathId path : new PathId[]{new PathId(PathId.PathType.CH, 11, 0), new PathId(PathId.PathType.TK, 0, 5), new PathId(16776960L)}) {
            FaderDataF7 fader = new FaderDataF7();
            fader.path = path;
            ByteBuf in = Unpooled.wrappedBuffer(encode(fader)).order(ByteOrder.LITTLE_ENDIAN);
            KlvMessage read = HIERARCHY.read(KlvMessage.class, new BitReader(in, in.readableBytes()));
            assertEquals(path, ((FaderDataF7) read).path);
            assertEquals(path, new PathId(path.toString()));
        }
        assertEquals("CH12", new PathId(PathId.PathType.CH, 11, 0).toString());
        assertEquals("TK1.5", new PathId(PathId.PathType.TK, 0, 5).toString());
        assertEquals("", new PathId(16776960L).toString());
        // AUX is ordinal 3 in the top byte and number 2 is shifted left 8 bits, giving
        // 0x0300_0200.
        assertEquals(0x0300_0200, wireWord(new PathId(PathId.PathType.AUX, 2, 0)));
    }

    // the 32-bit word a PathId becomes, read back from an encoded FaderDataF7
    private static int wireWord(PathId path) {
        FaderDataF7 fader = new FaderDataF7();
        fader.path = path;
        byte[] bytes = encode(fader);
        // The word is read little-endian at byte 8 of the encoded message.
        return Unpooled.wrappedBuffer(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(8);
    }
}
