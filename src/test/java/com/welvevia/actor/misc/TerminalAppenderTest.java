/*
 * Swaps System.in and System.out for a pipe and a byte buffer, then answers the viewer's size
 * query with a report of 10 rows by 40 columns. It then logs through a logger with the appender
 * attached and sends xterm key sequences, checking the escape-coded screen after each step.
 */
package com.welvevia.actor.misc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

/**
 * The terminal viewer on a 40 by 10 terminal whose input and output are this test's.
 */
class TerminalAppenderTest {
    final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    PipedOutputStream keyboard;

    // what the viewer printed since the last call
    String printed() throws Exception {
        // Gives the viewer's thread time to redraw; the reset means each call sees only what was
        // printed after the previous call.
        Thread.sleep(300);
        String printed = screen.toString();
        screen.reset();
        return printed;
    }

    void press(String keys) throws Exception {
        keyboard.write(keys.getBytes());
        keyboard.flush();
    }

    @Test
    void viewerWrapsPausesMarksStopsAndLightsExceptions() throws Exception {
        PipedInputStream in = new PipedInputStream();
        keyboard = new PipedOutputStream(in);
        System.setIn(in);
        System.setOut(new PrintStream(screen, true));
        TerminalAppender appender = new TerminalAppender();
        // start runs on its own thread because it waits for the size report, and that report is
        // pressed only after a short pause.
        Thread starting = new Thread(appender::start);
        starting.start();
        Thread.sleep(200);
        // The xterm report of the text area size, ESC [ 8 ; rows ; columns t, here 10 rows by 40
        // columns.
        press("\u001b[8;10;40t");
        starting.join(5000);
        // The title is padded to the full width: 15 characters plus 25 spaces make 40.
        assertTrue(printed().contains("Welvevia Assist" + " ".repeat(25)));

        Logger logger = (Logger) LoggerFactory.getLogger("x.Y");
        logger.addAppender(appender);
        logger.info("fewer lines than rows");
        for (String key : new String[]{"\u001b[A", "\u001b[H", "\u001b[B", "\u001b[F"}) {
            press(key);
            printed();
        }
        // Page Up; 41;30 is black on red, so the PAUSED marker is lit.
        press("\u001b[5~");
        assertTrue(printed().contains("\u001b[41;30mPAUSED"));
        press("\u001b");
        printed();

        for (int i = 1; i <= 12; i++) logger.info("line {}", i);
        logger.info("a message too long for one row of forty");
        String wrapped = printed();
        assertTrue(wrapped.contains("x.Y\u001b[m line 12\n"), wrapped);
        assertTrue(wrapped.contains("x.Y\u001b[m a message too long for \n\u001b[0mone row of forty"), wrapped);

        // A space pauses the viewer. The line logged meanwhile stays off the screen until a second
        // space resumes, when the marker turns black on white (47;30) and the held line appears.
        press(" ");
        assertTrue(printed().contains("\u001b[41;30mPAUSED"));
        logger.info("while paused");
        assertFalse(printed().contains("while paused"));
        press(" ");
        String resumed = printed();
        assertTrue(resumed.contains("\u001b[47;30mPAUSED") && resumed.contains("while paused"), resumed);

        logger.error("failed {}", "once", new IllegalStateException("boom"));
        String exception = printed();
        assertTrue(exception.contains("failed once"), exception);
        assertTrue(exception.contains("\u001b[41;30mEXCEPTION"), exception);
        assertTrue(exception.contains("java.lang.IllegalStateException: boom"), exception);

        press("\n");
        assertTrue(printed().contains("-".repeat(27)));
        logger.info("after the stop");
        printed();
        // Shift+Up in xterm's modified-key encoding. After it, the screen shows the exception with
        // its stack frames in bright red (91), and not the line logged after the stop.
        press("\u001b[1;2A");
        String jumped = printed();
        assertTrue(jumped.contains("\u001b[47;30mEXCEPTION") && jumped.contains("\u001b[41;30mPAUSED"), jumped);
        assertTrue(jumped.contains("\u001b[91m        at ") && !jumped.contains("after the stop"), jumped);
    }
}
