/*
 * Formats each log event as one line of time, source and message, with ANSI colour codes removed.
 * The full stack trace is appended when the event carries a throwable. The source is the MDC actor
 * path when present, otherwise the logger name with shortened package parts.
 */
package com.welvevia.actor.misc;

import ch.qos.logback.classic.pattern.ThrowableProxyConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.LayoutBase;

import java.util.Arrays;

import org.joda.time.DateTime;

public class FileLoggerLayout extends LayoutBase<ILoggingEvent> {

    ThrowableProxyConverter converter = new ThrowableProxyConverter();

    public FileLoggerLayout() {
        converter.setOptionList(Arrays.asList("full"));
        converter.start();
    }

    @Override
    public String doLayout(ILoggingEvent event) {
        // The MDC actor path is used only for events without a throwable, and events with one
        // always show the dotted logger name.
        if (event.getThrowableProxy() == null)
            return log(event.getTimeStamp(), (event.getMDCPropertyMap().containsKey("actor") ? event.getMDCPropertyMap().get("actor") : dotted(event.getLoggerName())), event.getFormattedMessage());
        else
            return log(event.getTimeStamp(), dotted(event.getLoggerName()), event.getFormattedMessage())
                + converter.convert(event);
    }

    private String log(long time, String source, String text) {
        // Removes colour codes with a single number, such as ESC[32m from the Ansi colour calls.
        return String.format("%s %s %s\n", new DateTime(time).toString("MMMdd HH:mm:ss.SSS"), source,
            text.replaceAll("\u001B\\[[0-9]+m", ""));
    }

    private String dotted(String s) {
        // Shortens package parts to their first letter, e.g. "com.welvevia.actor.misc.Actor" becomes
        // "c.w.a.m.Actor".
        return s.replaceAll("(.)[^.]*\\.", "$1.");
    }
}
