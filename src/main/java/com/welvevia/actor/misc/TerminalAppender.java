/*
 * Draws log events in a full-screen terminal view: row 1 is a fixed header bar with EXCEPTION and
 * PAUSED flags and a status area, and rows 2 to height form a scroll region for log rows. start
 * waits until a background thread reading stdin has parsed the terminal's size reply, and that
 * thread passes every later keypress to input. doAppend formats each event through log into one or
 * more stored rows in lines, which are printed at the bottom unless the view is paused. input and
 * doAppend are both synchronized on the appender and share scrolledUpCount, lines and stops, which
 * mark rows that shift-arrows jump between.
 */
package com.welvevia.actor.misc;

import ch.qos.logback.classic.pattern.ThrowableProxyConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;
import ch.qos.logback.core.LogbackException;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.status.Status;

import com.welvevia.assist.misc.Case;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import org.fusesource.jansi.Ansi;
import org.joda.time.DateTime;

import static org.fusesource.jansi.Ansi.Color.*;

public class TerminalAppender implements Appender<ILoggingEvent> {
    /**
     * Used both as the Joda pattern and, through its length of 12, as the width of the time
     * column; with width 80 and source "c.w.Foo" the first row has 80-12-1-7-1 = 59 columns left
     * for text.
     */
    static String TIME_FORMAT = "HH:mm:ss.SSS";

    /**
     * Set to the "full" option in start and used only for events that carry a throwable, to render
     * the stack trace.
     */
    ThrowableProxyConverter converter;

    /**
     * Key sequences that input compares against the whole string produced by a single read of
     * stdin.
     */
    static String UP_ARROW = "\u001b[A";
    static String DOWN_ARROW = "\u001b[B";
    static String SHIFT_UP_ARROW = "\u001b[1;2A";
    static String SHIFT_DOWN_ARROW = "\u001b[1;2B";
    static String PAGE_UP = "\u001b[5~";
    static String PAGE_DOWN = "\u001b[6~";
    static String ERASE_EOL = "\u001b[K";
    static String HOME = "\u001b[H";
    static String END = "\u001b[F";

    /** escape sequences that we recognise and act on */
    static Pattern SCREEN_SIZE_RESPONSE = Pattern.compile("\u001b\\[8;([0-9]+);([0-9]+)t");
    /**
     * Captures the code of a single-parameter colour sequence, so findLastColour can start each
     * continuation row in the colour the previous row ended with.
     */
    static Pattern SET_COLOUR = Pattern.compile("\u001b\\[([0-9]+)m");


    /**
     * STICKY marks exception events: log sets the EXCEPTION flag for them and records a stop in
     * the middle of their rows.
     */
    enum Stickiness { STICKY, NOT_STICKY }
    enum Cuttiness { CUT, NOT_CUT }

    /**
     * Terminal columns and rows, zero until the size reply is parsed; start spins until width is
     * non-zero.
     */
    int width;
    int height;
    /**
     * Every stored row, oldest first; rows are only ever appended, and stops and the scroll
     * arithmetic index into this list.
     */
    List<Ansi> lines = new ArrayList<>();
    List<Integer> stops = new ArrayList<>();
    /**
     * Number of newest rows hidden below the view; 0 means the view follows new output.
     */
    int scrolledUpCount = 0;
    boolean exception = false;
    boolean paused = false;

    @Override
    public void start() {
        // The converter is started before doAppend can call convert on it.
        converter = new ThrowableProxyConverter();
        converter.setOptionList(Arrays.asList("full"));
        converter.start();

        // Reads up to 32 bytes per call and passes each read whole to input; an IOException is
        // ignored and the loop reads again.
        new Thread(() -> {
            byte[] bytes = new byte[32];
            while(true) {
                try {

                    // read a keypress or escape sequence all at once
                    // note - this assumes the terminal will send an entire escape sequence at once, not
                    // usually a safe assumption, but we will get away with it because such sequences are
                    // very short.
                    input(new String(Arrays.copyOf(bytes, System.in.read(bytes))));
                } catch (IOException ignored) {}
            }
        }).start();

        // Clears the screen, resets the scroll region with ESC[r, and asks the terminal to report
        // its size in characters, a reply that SCREEN_SIZE_RESPONSE matches.
        print(Ansi.ansi().eraseScreen().reset().a("\u001b[r\u001b[18t").cursor(1,1));
        // If the terminal never answers, start does not return.
        while(width==0) {
            try { Thread.sleep(10); } catch (InterruptedException ignored) {
            }
        }
        // Limits scrolling to rows 2..height so row 1 stays put, then paints the header padded to
        // the full width.
        print(Ansi.ansi().saveCursorPosition().a(String.format("\u001b[2;%sr", height)).cursor(1,1).bg(Ansi.Color.WHITE).fg(BLACK).a(Strings.padEnd("Welvevia Assist", width, ' ')).reset().restorCursorPosition());
        // Drawn after the header so the flags overlay it at columns 20 and 34.
        drawException();
        drawPaused();
    }

    private void drawException() {
        print(Ansi.ansi().saveCursorPosition().cursor(1,20).bg(exception ? Ansi.Color.RED : Ansi.Color.WHITE).fg(BLACK).a("EXCEPTION").reset().restorCursorPosition());
    }

    /**
     * Redraws only on a change of state, so repeated calls cost no output.
     */
    private void setException() {
        if(!exception) {
            exception=true;
            drawException();
        }
    }

    private void resetException() {
        if(exception) {
            exception=false;
            drawException();
        }
    }

    private void drawPaused() {
        print(Ansi.ansi().saveCursorPosition().cursor(1,34).bg(paused ? Ansi.Color.RED : Ansi.Color.WHITE).fg(BLACK).a("PAUSED").reset().restorCursorPosition());
    }

    private void setPaused() {
        if(!this.paused) {
            this.paused=true;
            drawPaused();
        }
    }

    private void resetPaused() {
        if(this.paused) {
            this.paused=false;
            drawPaused();
        }
    }

    /**
     * Maps keys to view actions; a size reply stores group 1 as rows and group 2 as columns, a
     * lone ESC or END returns to the tail, and an unrecognised key shows its bytes in hex on the
     * status area, so "a" shows "61".
     */
    private synchronized void input(String input) {
        Case.select(input).
                when(SCREEN_SIZE_RESPONSE, m -> {
                    width=Integer.parseInt(m.group(2));
                    height=Integer.parseInt(m.group(1));
                }).
                when(UP_ARROW, s -> {
                    // scroll up
                    setPaused();
                    // Pausing first makes new rows add to scrolledUpCount instead of printing, so
                    // the view stays where it was scrolled.
                    scrollUp();
                }).
                when(DOWN_ARROW, s -> {
                    // scroll down
                    scrollDown();
                }).
                when(PAGE_UP, s -> {
                    // scroll up
                    setPaused();
                    // Scrolls one page, height-2 single steps, each of which stops having an
                    // effect at the top; with height 24 that is 22 steps.
                    IntStream.rangeClosed(1,height-2).forEach(i -> scrollUp());
                }).
                when(PAGE_DOWN, s -> {
                    // scroll down
                    IntStream.rangeClosed(1,height-2).forEach(i -> scrollDown());
                }).
                when(SHIFT_UP_ARROW, s -> {
                    // scroll to next stop
                    setPaused();
                    // Stepping once first moves off the current position, so a stop already at the
                    // middle row is not found again.
                    scrollUpNoDisplay();
                    // i is the bottom visible row, so the test looks for a stop height/2 rows
                    // above it; with height 24 and bottom row 100 it checks row 88, stopping at a
                    // stop or when i drops below 0.
                    scanUp(i -> i>=0 && !stops.contains(i-height/2), i->scrollUpNoDisplay());
                    // Only the counter moved while scanning, so the whole region is repainted once
                    // here.
                    drawHere();
                    resetException();
                }).
                when(SHIFT_DOWN_ARROW, s -> {
                    // scroll to next stop
                    scrollDownNoDisplay();
                    // Mirror of the upward jump, bounded by the end of lines instead of index 0.
                    scanDown(i -> i<lines.size() && !stops.contains(i-height/2), i->scrollDownNoDisplay());
                    drawHere();
                    resetException();
                }).
                when(HOME, s -> {
                    // go to top
                    setPaused();
                    // This value makes drawHere's first row index
                    // lines.size()-height+1-scrolledUpCount equal 0, the oldest stored row.
                    scrolledUpCount = lines.size()-height+1;
                    drawHere();
                }).
                when(END, s -> {
                    // go to bottom
                    resume();
                }).
                when("\u001b", s -> {
                    // go to bottom
                    resume();
                }).
                when(s -> s.charAt(0)=='\3', s -> {
                    // control-C
                    print(Ansi.ansi().newline().a("\u001b[r").cursor(height, 1));
                    // Before exiting, the scroll region is reset and the cursor put on the last
                    // row so the shell continues below the view.
                    System.exit(0);
                }).
                when(s -> s.charAt(0)=='\n', s -> {
                    // enter
                    enter();
                }).
                when(s -> s.charAt(0)=='\u001b', s -> {
                    // other escape code - show status for info only
                    status("esc"+s.chars().mapToObj(i -> String.valueOf((char) i)).reduce(String::concat).get().substring(1));
                }).
                when(s -> s.charAt(0)==' ' && paused, s -> {
                    // space
                    resume();
                }).
                when(s -> s.charAt(0)==' ', s -> {
                    // space
                    setPaused();
                }).
                otherwise(s -> {
                    // show status
                    status(s.chars().mapToObj(i -> String.format("%02x ", i)).reduce(String::concat).get().trim());
                });
    }

    /**
     * Starts at the bottom visible row and walks towards older rows, calling the consumer for each
     * row the predicate accepts.
     */
    private void scanUp(Predicate<Integer> predicate, Consumer<Integer> consumer) {
        int i = lines.size() - scrolledUpCount - 1;
        while(predicate.test(i)) {
            consumer.accept(i);
            i--;
        }
    }

    /**
     * Same start as scanUp, walking towards newer rows.
     */
    private void scanDown(Predicate<Integer> predicate, Consumer<Integer> consumer) {
        int i = lines.size() - scrolledUpCount - 1;
        while (predicate.test(i)) {
            consumer.accept(i);
            i++;
        }
    }

    /**
     * Clears the pause, returns to the tail and repaints.
     */
    private void resume() {
        resetPaused();
        scrolledUpCount=0;
        drawHere();
    }

    private void drawHere() {
        // Erasing every region row first leaves rows with no stored line blank.
        eraseRows(2, height);
        for (int i = 0; i <= height - 2; i++) {
            // Shows height-1 lines ending scrolledUpCount lines from the newest; with 30 lines,
            // height 10 and scrolledUpCount 5, it shows indices 16..24.
            print(Ansi.ansi().cursor(i + 2, 1).a(line(lines.size() - height + i - scrolledUpCount + 1)));
        }
    }

    private void eraseRows(int top, int bottom) {
        IntStream.rangeClosed(top, bottom).forEach(row -> print(Ansi.ansi().cursor(row, 1).eraseLine()));
    }

    // the stored line at index, or an empty one where fewer lines than rows are stored
    private Ansi line(int index) {
        return index >= 0 && index < lines.size() ? lines.get(index) : Ansi.ansi();
    }

    /**
     * True when the first visible row is index 0 or earlier, the same position HOME sets.
     */
    private boolean atTop() {
        return scrolledUpCount>=lines.size()-height+1;
    }

    /**
     * Reports whether it moved, so callers only repaint when the counter changed.
     */
    private boolean scrollUpNoDisplay() {
        boolean ok=!atTop();
        if(ok) scrolledUpCount++;
        return ok;
    }

    private void scrollUp() {
        if(scrollUpNoDisplay()) {
            // Scrolls the region down one row and writes the newly exposed top row; with 100
            // lines, height 24 and scrolledUpCount now 1, row 2 gets index 76 and row 24 is
            // rewritten with index 98, ERASE_EOL clearing any leftover text.
            print(Ansi.ansi().scrollDown(1).cursor(2, 1).a(line(lines.size() - height - scrolledUpCount + 1)).cursor(height, 1).a(line(lines.size() - scrolledUpCount - 1)).a(ERASE_EOL));
        }
    }

    private boolean atBottom() {
        return scrolledUpCount<=0;
    }

    private boolean scrollDownNoDisplay() {
        var ok = !atBottom();
        if(ok) scrolledUpCount--;
        return ok;
    }

    private void scrollDown() {
        if(scrollDownNoDisplay()) {
            // Mirror of scrollUp: the region scrolls up and the same two indexes are written at
            // the new count.
            print(Ansi.ansi().scrollUp(1).cursor(2, 1).a(line(lines.size() - height - scrolledUpCount + 1)).cursor(height, 1).a(line(lines.size() - scrolledUpCount - 1)).a(ERASE_EOL));
        }
    }

    private void status(String s) {
        // Blanks a 20-column area at the right end of row 1, then right-aligns s so its last
        // character lands in the last column.
        print(Ansi.ansi().saveCursorPosition().cursor(1, width - 20).bg(Ansi.Color.WHITE).fg(BLACK).a(Strings.repeat(" ", 20)).cursor(1, width - s.length() + 1).a(s).restorCursorPosition());
    }

    @Override
    public synchronized void doAppend(ILoggingEvent event) throws LogbackException {
        // Events without a throwable are dropped only when the shortened logger is
        // "a.a.LocalActorRef" and the raw message is "{}"; otherwise the MDC "actor" value, if
        // present, is shown as the source.
        if(event.getThrowableProxy()==null) {
            if(!dotted(event.getLoggerName()).equals("a.a.LocalActorRef") || !event.getMessage().equals("{}")) {
                log(
                        event.getTimeStamp(),
                        event.getMDCPropertyMap().containsKey("actor") ? event.getMDCPropertyMap().get("actor") : dotted(event.getLoggerName()),
                        Stickiness.NOT_STICKY,
                        event.getFormattedMessage());
            }
        } else {
            // The message is shown in bright red with the full stack trace on the following rows.
            log(
                    event.getTimeStamp(),
                    dotted(event.getLoggerName()),
                    Stickiness.STICKY,
                    Ansi.ansi().fgBright(RED).a(event.getFormattedMessage()).newline().a(converter.convert(event).trim()).toString());
        }
    }

    private int findLastColour(int defaultColour, String s) {
        Matcher m = SET_COLOUR.matcher(s);
        int colour=defaultColour;
        if(m.find()) {
            do {
                colour = Integer.parseInt(m.group(1));
            } while(m.find());
        }
        return colour;
    }

    private void log(long time, String source, Stickiness sticky, String text) {
        // Tabs (as in stack traces) are expanded so that each stored line fills at most one row.
        text = text.replace("\t", "        ");
        // Room left on the first row after the time, the source and the two separating spaces.
        int maxLine1 = width - TIME_FORMAT.length() - 1 - source.length() - 1;
        int maxLine2 = width ;
        // Counts newlines only, not wrapped rows, so the stop lands halfway through the text's own
        // lines; ten trace lines after the message put it five rows above the last.
        int lineCount=text.split("\n").length-1;


        if(sticky==Stickiness.STICKY) setException();

        if (!text.contains("\n") && text.length() <= maxLine1) {
            line1(time, source, text);
        } else {
            // The first row ends at the first newline or at maxLine1, whichever comes first.
            int split1=split(text, maxLine1);
            String part1 = text.substring(0, split1);
            int colour = findLastColour(0, part1);
            line1(time, source, part1);
            text = text.substring(split1);
            // Drops the newline that ended the piece so the next row does not start empty.
            text = text.startsWith("\n") ? text.substring(1) : text;

            while (text.length() > 0) {
                if (!text.contains("\n") && text.length() <= maxLine2) {
                    // Each continuation row restarts the colour carried over, since each row can
                    // be printed on its own when scrolling.
                    line2(String.format("\u001b[%sm%s", colour, text));
                    colour = findLastColour(colour, text);
                    text = "";
                } else {
                    int split2=split(text, maxLine2);
                    String part2 = text.substring(0, split2);
                    line2(String.format("\u001b[%sm%s", colour, part2));
                    colour = findLastColour(colour, part2);
                    text = text.substring(split2);
                    text = text.startsWith("\n") ? text.substring(1) : text;
                }
            }
        }

        // lines.size()-1 is the last row just added, so the stop sits roughly in the middle of the
        // entry.
        if(sticky==Stickiness.STICKY) stops.add(lines.size()-1 - lineCount/2);
    }

    /**
     * Gives the length of the next row: "abc\ndef" with max 10 gives 3, and "abcdefgh" with max 5
     * gives 5.
     */
    private int split(String s, int max) {
        int ix=s.indexOf("\n");
        return Math.min(ix<0 ? Integer.MAX_VALUE : ix, max);
    }

    /**
     * While paused, Enter resumes; otherwise it adds a dashed divider row and a stop, unless the
     * last row is already a stop, so dividers are not stacked.
     */
    private void enter() {
        if(paused) {
            resume();
        } else if(!stops.contains(lines.size()-1)) {
            // The time and a space come first, so the dashes fill the row to width.
            var line = Ansi.ansi().fg(WHITE).a(new DateTime().toString(TIME_FORMAT)).a(" ").fgBright(WHITE).a(Strings.repeat("-", width - TIME_FORMAT.length() - 1));
            lines.add(line);
            stops.add(lines.size()-1);
            maybePrint(line);
        }
    }

    private void line1(long time, String source, String text) {
        // Time in white, source in magenta, then a reset so the text starts uncoloured.
        var line = Ansi.ansi().fg(WHITE).a(new DateTime(time).toString(TIME_FORMAT)).a(" ").fg(MAGENTA).a(source).reset().a(" ").a(text);
        lines.add(line);
        maybePrint(line);
    }

    private void line2(String text) {
        var line = Ansi.ansi().a(text);
        lines.add(line);
        maybePrint(line);
    }

    /**
     * While paused the row is stored but not printed, and the counter grows so the same rows stay
     * in view.
     */
    private void maybePrint(Ansi text) {
        if(paused) {
            scrolledUpCount++;
        } else{
            // The newline at the bottom of the scroll region scrolls it up one row before the text
            // is written.
            print(Ansi.ansi().newline().a(text));
        }
    }

    private void print(Ansi s) {
        // Flushing after every write sends escape sequences to the terminal at once.
        System.out.print(s);
        System.out.flush();
    }

    private String dotted(String s) {
        // Shortens each package segment to its first letter: "com.welvevia.actor.Foo" becomes
        // "c.w.a.Foo".
        return s.replaceAll("(.)[^.]*\\.", "$1.");
    }

    /**
     * The remaining Appender methods hold no name, context, status or filters; they return null or
     * false or do nothing, so doAppend applies no filtering of its own.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setName(String s) {

    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void addStatus(Status status) {

    }

    @Override
    public void addInfo(String s) {

    }

    @Override
    public void addInfo(String s, Throwable throwable) {

    }

    @Override
    public void addWarn(String s) {

    }

    @Override
    public void addWarn(String s, Throwable throwable) {

    }

    @Override
    public void addError(String s) {

    }

    @Override
    public void addError(String s, Throwable throwable) {

    }

    @Override
    public void addFilter(Filter<ILoggingEvent> filter) {

    }

    @Override
    public void clearAllFilters() {

    }

    @Override
    public List<Filter<ILoggingEvent>> getCopyOfAttachedFiltersList() {
        return null;
    }

    @Override
    public FilterReply getFilterChainDecision(ILoggingEvent iLoggingEvent) {
        return null;
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isStarted() {
        return false;
    }
}
