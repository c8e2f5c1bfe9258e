/*
 * Builds a command with String.format, logs it, runs it on the host and waits for it to finish. A
 * nonzero exit or any exception is only logged, never thrown, so callers cannot tell a failure
 * from a success.
 */
package com.welvevia.assist.misc;

import org.slf4j.LoggerFactory;

/**
 * Runs a command on a host through the system's ssh client.
 */
public class Ssh {
    String host;

    public Ssh(String host) {
        this.host = host;
    }

    public void exec(String format, Object... args) {
        String command = String.format(format, args);
        LoggerFactory.getLogger(Ssh.class).info(String.format("ssh %s %s", host, command));
        try {
            // BatchMode=yes makes ssh fail instead of prompting for a password; the remote output,
            // merged with its errors, is discarded.
            int exit = new ProcessBuilder("ssh", "-o", "BatchMode=yes", host, command)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            if (exit != 0) LoggerFactory.getLogger(Ssh.class).error(String.format("ssh %s exited[%s]", host, exit));
        } catch (Exception e) {
            LoggerFactory.getLogger(Ssh.class).error(String.format("ssh %s %s", host, command), e);
        }
    }
}
