/*
 * Starts the program in one of two ways. When the first argument is "file", it decodes KLV
 * messages from the file named by the second argument and prints each one's colon key and JSON.
 * Otherwise it runs the actor system, with Central as the root actor and assist.log as the log
 * name. In both cases a thread that sleeps forever is started first.
 */
package com.welvevia.assist;

import com.welvevia.actor.misc.ActorMain;
import com.welvevia.assist.actor.Central;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.reflections.Reflections;
import org.reflections.scanners.MethodAnnotationsScanner;
import org.reflections.scanners.Scanner;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.scanners.TypeAnnotationsScanner;
import org.slf4j.LoggerFactory;

public class Main extends ActorMain {
    @Override
    public Class rootActor() {
        return Central.class;
    }

    @Override
    public String logName() {
        return "assist.log";
    }

    public static void main(String[] args) throws Exception {
        // The loop never ends: an interrupt is logged and the sleep starts again. Being a
        // non-daemon thread, it keeps the JVM running after main returns.
        new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    LoggerFactory.getLogger(Main.class).error("long-running sleep interrupted ", e);
                }
            }
        }).start();

        // File mode needs at least two arguments, "file" and a path; any other arguments go to the
        // actor system.
        if (args.length > 1 && args[0].equals("file")) {
            ByteBuf buffer = Unpooled.buffer();
            List<Object> list = new ArrayList<>();
            KlvMessageDecoder decoder = new KlvMessageDecoder(new Hierarchy(new Reflections("com.welvevia",
                    new Scanner[]{new SubTypesScanner(), new TypeAnnotationsScanner(), new MethodAnnotationsScanner()})));
            try (FileInputStream in = new FileInputStream(args[1])) {
                // A single read of at most 1048576 bytes fills the buffer, and the decode loop
                // below works only on those bytes.
                buffer.writeBytes(in, 1048576);
            }
            // The list is cleared on each pass so every message is printed once; the loop ends on
            // the first pass that decodes nothing.
            do {
                list.clear();
                decoder.decode(null, buffer, list);
                list.forEach(o -> System.out.printf("%s %s\n", ((KlvMessage) o).colonKey(), ((KlvMessage) o).json()));
            } while (!list.isEmpty());
        } else {
            // The arguments become a set, so their order and any duplicates are lost.
            new Main().run(new HashSet<>(Arrays.asList(args)));
        }
    }
}
