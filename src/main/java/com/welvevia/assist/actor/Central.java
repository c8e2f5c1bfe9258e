/*
 * Root actor that reads the command-line words in preStart, looks for an MCS address and creates
 * the child actors. Jetty and Ignorer are always created. Browser and Slave are created only when
 * an address is known and "-slave" is absent. One Proxy is created for each "proxy=" word.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.misc.Java8Missing;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.SystemUtils;
import org.reflections.Reflections;
import org.reflections.scanners.MethodAnnotationsScanner;
import org.reflections.scanners.Scanner;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.scanners.TypeAnnotationsScanner;

public class Central extends Actor {
    Set<String> args;

    /**
     * Leaves args null, and preStart streams args, so a started actor needs the Set constructor.
     */
    public Central() {
    }
    public Central(Set<String> args) {
        this.args = args;
    }

    @Override
    public void preStart() {
        super.preStart();

        outputStartingMsg();

        Reflections reflections = new Reflections("com.welvevia", new Scanner[]{new SubTypesScanner(), new TypeAnnotationsScanner(), new MethodAnnotationsScanner()});
        Optional<String> eth0 = Optional.empty();
        // Words are matched case-insensitively, and each one found adds its Slave constant once;
        // "Online", "DEBUG" and "routing" together give ONLINE+DEBUG+ROUTING.
        int flags = (args.stream().anyMatch(s -> s.toLowerCase().equals("online")) ? Slave.ONLINE : 0) + (args.stream().anyMatch(s -> s.toLowerCase().equals("debug")) ? Slave.DEBUG : 0) + (args.stream().anyMatch(s -> s.toLowerCase().equals("routing")) ? Slave.ROUTING : 0);
        // Only the "mcs=" prefix is matched case-insensitively; the value keeps its case, and if
        // several are given findAny picks one.
        Optional<String> mcs = args.stream().filter(s -> s.toLowerCase().startsWith("mcs=")).map(s -> s.substring("mcs=".length())).findAny();

        info("Assist Online mode %s", (flags & Slave.ONLINE) > 0 ? "enabled" : "disabled");
        try {
            // Takes an IPv4 address on eth0 whose third byte is 1 or 2 and fourth byte is 0, such
            // as x.y.1.0. A SocketException leaves eth0 empty.
            eth0 = Java8Missing.stream(NetworkInterface.getNetworkInterfaces())
                    .filter(ni -> ni.getName().equals("eth0"))
                    .flatMap(ni -> Java8Missing.stream(ni.getInetAddresses()))
                    .filter(ia -> ia instanceof Inet4Address && (ia.getAddress()[2] == 1 || ia.getAddress()[2] == 2) && ia.getAddress()[3] == 0)
                    .map(ia -> ia.getHostAddress())
                    .findAny();
        } catch (SocketException ignore) {
        }

        ActorRef jetty = createActor(Jetty.class);
        createActor(Ignorer.class);
        // Because && binds tighter than ||, start is skipped when neither source gives an address,
        // or whenever the exact word "-slave" is present; an mcs= value wins over eth0.
        if (!mcs.isPresent() && !eth0.isPresent() || args.contains("-slave")) {
            info("no MCS= on command line and eth0 has no MCS address - not starting assist");
        } else {
            createActor(Browser.class);
            createActor(Slave.class, "slave", reflections, mcs.isPresent() ? mcs.get() : eth0.get(), jetty, flags);
        }

        // "proxy=a,b,c" is split on commas into the actor name a and the two values b and c passed
        // to Proxy; fewer than three parts throws ArrayIndexOutOfBoundsException.
        args.stream().filter(s -> s.toLowerCase().startsWith("proxy=")).map(s -> s.substring("proxy=".length()).split(",")).forEach(s -> createActor(Proxy.class, s[0], reflections, s[1], s[2], (flags & Slave.DEBUG) > 0));
    }
    private void outputStartingMsg() {
        // The script runs through bash only on Linux and is not waited for; an IOException is only
        // logged.
        if (SystemUtils.IS_OS_LINUX) {
            try {
                Runtime.getRuntime().exec(new String[]{
                        "bash",
                        "-c",
                        "/home/MasterControl/WelveviaAssist/assistStartMsg.sh"
                });
            } catch (IOException e) {
                error(e,"");
            }
        }
    }
}
