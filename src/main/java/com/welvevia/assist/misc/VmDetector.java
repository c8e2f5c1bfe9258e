package com.welvevia.assist.misc;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

/**
 * Decides whether this machine is a virtual machine from what the hypervisor shows of itself: the
 * firmware's vendor or product name (/sys/class/dmi/id) names one. Anything unreadable counts as
 * not a VM.
 */
public class VmDetector {
    static final Pattern HYPERVISOR = Pattern.compile("(?i)vmware|virtualbox|innotek|qemu|kvm|xen|bochs|parallels|virtual machine");

    public static boolean isVm() {
        // Both files are joined and searched case-insensitively anywhere in the text.
        return HYPERVISOR.matcher(read("/sys/class/dmi/id/sys_vendor") + read("/sys/class/dmi/id/product_name")).find();
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)));
        } catch (Exception e) {
            // A missing or unreadable file reads as "", which matches nothing.
            return "";
        }
    }
}
