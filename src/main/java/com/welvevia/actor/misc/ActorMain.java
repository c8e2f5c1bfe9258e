/*
 * Sets up Logback's root logger, then starts an Akka system named "welvevia" with a single root
 * actor. Output goes to the file named by logName, which is overwritten on each run. It also goes
 * to either a TerminalAppender, when the arguments contain "ansi", or a Jansi console appender
 * using the file layout.
 */
package com.welvevia.actor.misc;

import akka.actor.ActorSystem;
import akka.actor.Props;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.ConsoleAppender;
import ch.qos.logback.core.FileAppender;

import com.google.common.base.CaseFormat;
import com.typesafe.config.ConfigFactory;

import java.util.Set;

import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

public class ActorMain {

    /**
     * run creates the root actor from this class and names it after the class's simple name in
     * lower hyphen case.
     */
    public Class rootActor() {
        return null;
    }

    public String logName() {
        return "system.log";
    }

    public void run(Set<String> args) throws Exception {
        Logger logger = (Logger) LoggerFactory.getLogger("ROOT");
        FileAppender<ILoggingEvent> fileAppender = new FileAppender<>();
        // Drops any appenders from the default configuration, so only the ones added here receive
        // events.
        logger.detachAndStopAllAppenders();
        logger.setLevel(Level.INFO);
        logger.addAppender(fileAppender);
        fileAppender.setContext((LoggerContext) LoggerFactory.getILoggerFactory());
        fileAppender.setFile(logName());
        fileAppender.setLayout(new FileLoggerLayout());
        fileAppender.setAppend(false);
        fileAppender.start();


        if (args.contains("ansi")) {
            TerminalAppender terminalAppender = new TerminalAppender();
            logger.addAppender(terminalAppender);
            terminalAppender.start();
        } else {
            ConsoleAppender<ILoggingEvent> consoleAppender = new ConsoleAppender<>();
            logger.addAppender(consoleAppender);
            consoleAppender.setContext((LoggerContext) LoggerFactory.getILoggerFactory());
            consoleAppender.setLayout(new FileLoggerLayout());
            consoleAppender.setWithJansi(true);
            consoleAppender.start();
        }

        // redirect java logs to this logger
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        // Once installed, java.util.logging records flow into SLF4J and reach the appenders above.
        SLF4JBridgeHandler.install();

        // create the actors
        ActorSystem system = ActorSystem.create("welvevia", ConfigFactory.load(ConfigFactory.parseString
            ("akka.loggers = [\"akka.event.slf4j.Slf4jLogger\"]\nakka.log-dead-letters = 0")));
        // The argument set becomes the root actor's constructor argument, and the config above
        // turns off dead-letter logging.
        system.actorOf(Props.create(rootActor(), args),
            CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_HYPHEN, rootActor().getSimpleName()));

    }

}
