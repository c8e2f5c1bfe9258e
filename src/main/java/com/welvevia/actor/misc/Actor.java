/*
 * Dispatches each incoming message to a handler field or method found by reflection, and sends
 * published messages through a subscriber registry shared by all actors. preStart keys annotated
 * fields and single-parameter methods by message class. Both annotations register a local handler,
 * and SubscribeGlobal also adds this actor to the shared registry. onReceive picks the handler
 * whose class is the nearest superclass of the message. publish sends to every subscriber whose
 * class the message is assignable to, and postStop removes the actor from every subscriber set.
 */
package com.welvevia.actor.misc;

import akka.actor.ActorRef;
import akka.actor.Props;
import akka.actor.UntypedActor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.google.common.base.CaseFormat;
import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.util.ConcurrentHashSet;
import org.fusesource.jansi.Ansi;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

import scala.concurrent.duration.Duration;
import scala.concurrent.duration.FiniteDuration;

public class Actor extends UntypedActor implements IActor {

    /**
     * Static, so one map serves every actor in the JVM. Its sets are concurrent because actors on
     * different threads subscribe, unsubscribe and publish at the same time.
     */
    static Map<Class, Set<ActorRef>> actorRefsByMessageClass = new ConcurrentHashMap<>();
    /**
     * Filled in preStart and read in onReceive, both on this actor's own thread. A later
     * declaration with the same message class replaces an earlier one.
     */
    Map<Class, Field> fieldByMessageClass = new HashMap<>();
    Map<Class, Method> methodByMessageClass = new HashMap<>();

    @Override
    public void preStart() {
        try {
            super.preStart();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (self().path().toString().contains("$"))
            info(Ansi.ansi().fg(Ansi.Color.GREEN).format("starting[%s]", getClass().getSimpleName()));
        else
            info(Ansi.Color.GREEN, "starting");
        // getDeclaredFields and getDeclaredMethods see only members declared on the concrete
        // class, not inherited ones.
        for (Field field : getClass().getDeclaredFields()) {
            boolean isGlobal = field.isAnnotationPresent(SubscribeGlobal.class);
            boolean isDirected = isGlobal || field.isAnnotationPresent(SubscribeDirected.class);
            if (!isDirected)
                continue;
            // The field's declared type is the message class, and onReceive stores each matching
            // message into the field.
            Class messageClass = field.getType();
            field.setAccessible(true);
            fieldByMessageClass.put(messageClass, field);
            ifGlobal(isGlobal, messageClass);
        }
        for (Method method : getClass().getDeclaredMethods()) {
            boolean isGlobal = method.isAnnotationPresent(SubscribeGlobal.class);
            boolean isDirected = isGlobal || method.isAnnotationPresent(SubscribeDirected.class);
            if (!isDirected)
                continue;
            // Annotated methods with zero or several parameters are skipped silently, because
            // dispatch passes exactly one message.
            if (method.getParameterTypes().length != 1)
                continue;
            Class messageClass = method.getParameterTypes()[0];
            method.setAccessible(true);
            methodByMessageClass.put(messageClass, method);
            ifGlobal(isGlobal, messageClass);
        }
    }

    private void ifGlobal(boolean isGlobal, Class messageClass) {
        if (isGlobal) {
            actorRefsByMessageClass.computeIfAbsent(messageClass, c -> new ConcurrentHashSet<>()).add(self());
        }
    }

    @Override
    public void onReceive(Object message) {
        try {
            // Integer.MAX_VALUE stands for no match, and the strict comparison never picks it. For
            // example, an ArrayList message with handlers for AbstractList (gap 1) and Object (gap
            // 3) goes to the AbstractList handler.
            int closest = Integer.MAX_VALUE;
            Optional<Class> closestClass = Optional.empty();
            // Each gap is one step along a single superclass chain, so at most one key has the
            // lowest gap. Keys that are interfaces are never chosen, because the chain skips
            // interfaces.
            for (Class c : Sets.union(fieldByMessageClass.keySet(), methodByMessageClass.keySet())) {
                int gap = generation(message.getClass(), c);
                if (gap < closest) {
                    closest = gap;
                    closestClass = Optional.of(c);
                }
            }
            // When a field and a method share the chosen class, the field is set first and then
            // the method runs.
            if (closestClass.isPresent()) {
                if (fieldByMessageClass.containsKey(closestClass.get()))
                    fieldByMessageClass.get(closestClass.get()).set(this, message);
                if (methodByMessageClass.containsKey(closestClass.get()))
                    methodByMessageClass.get(closestClass.get()).invoke(this, message);
            } else {
                info(Ansi.ansi().fgBright(Ansi.Color.MAGENTA).format("unhandled[%s]", message));
                unhandled(message);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
    Publish a message to all subscribers with requested message class
    */
    @Override
    public void publish(Object message) {
        publish(message, self());
    }

    /*
    Publish a message to all interested actors with the option of providing a different sender ref
    */
    @Override
    public void publish(Object message, ActorRef sender) {
        // a map of actor refs to the matched message class
        Map<ActorRef, Class<?>> calls = new HashMap<>();

        // find the subscribers for the message
        for (Class c : actorRefsByMessageClass.keySet()) {
            // This match uses isAssignableFrom, unlike onReceive, so a subscription on an
            // interface or any ancestor class receives the message.
            if (c.isAssignableFrom(message.getClass())) {
                for (ActorRef actorRef : actorRefsByMessageClass.get(c)) {
                    // Keying by actor ref means each subscriber is told once, even when it is
                    // registered under several matching classes.
                    if (calls.containsKey(actorRef)) {
                        if (calls.get(actorRef).isAssignableFrom(message.getClass())) {
                            calls.put(actorRef, c);
                        }
                    } else
                        calls.put(actorRef, c);
                }
            }
        }

        // now make the calls
        calls.keySet().stream().forEach(actorRef -> actorRef.tell(message, sender));
        if (calls.isEmpty())
            info("no subscribers for[%s]", message.getClass().getSimpleName());
    }

    private int generation(Class old, Class young) {
        return generation(0, old, young);
    }

    /**
     * Walks up from the message class one superclass at a time and returns MAX_VALUE after passing
     * Object. For example, String against Object gives 1, and String against Number gives
     * MAX_VALUE.
     */
    private int generation(int gap, Class old, Class young) {
        if (old == young)
            return gap;
        return old.getSuperclass() == null ? Integer.MAX_VALUE
            : generation(gap + 1, old.getSuperclass(), young);
    }

    @Override
    public void postStop() throws Exception {
        // A stopped actor leaves its global subscriptions; a restart subscribes again in preStart.
        actorRefsByMessageClass.values().forEach(actorRefs -> actorRefs.remove(self()));
        super.postStop();
        info(Ansi.Color.RED, "stopped");
    }

    public void info(String format, Object... args) {
        info(Ansi.Color.CYAN, format, args);
    }

    public void info(Ansi.Color colour, String format, Object... args) {
        info(Ansi.ansi().fg(colour).format(format, args));
    }

    public void error(Throwable throwable, String format, Object... args) {
        error(Ansi.ansi().format(format, args), throwable);
    }

    public void info(Ansi ansi) {
        // The system prefix is stripped, so the source is the path under the user guardian.
        // Removing the key afterwards keeps it off unrelated log lines from the same thread.
        MDC.put("actor", self().path().toString().replace("akka://welvevia/user", ""));
        LoggerFactory.getLogger(getClass().getName()).info(ansi.toString());
        MDC.remove("actor");
    }

    public void error(Ansi ansi, Throwable throwable) {
        MDC.put("actor", self().path().toString().replace("akka://welvevia/user", ""));
        LoggerFactory.getLogger(getClass().getName()).error(ansi.toString(), throwable);
        MDC.remove("actor");
    }

    @Override
    public ActorRef createActor(Class<? extends Actor> actor) {
        // The child name is the class name in lower hyphen case, so FooBar becomes foo-bar. Akka
        // rejects a second child of the same class under the same parent because the names clash.
        return createActor(actor, CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_HYPHEN, actor.getSimpleName()));
    }

    @Override
    public ActorRef createActor(Class<? extends Actor> actor, String name) {
        return context().actorOf(Props.create(actor), name);
    }

    @Override
    public ActorRef createActor(Class<? extends Actor> actor, String name, Object... args) {
        return context().actorOf(Props.create(actor, args), name);
    }

    public void scheduleOnce(int seconds, Object message) {
        context().system().scheduler()
            .scheduleOnce(Duration.create(seconds, TimeUnit.SECONDS), self(), message,
                context().system().dispatcher(), null);
    }

    public void scheduleRepeatedly(int seconds, Object message) {
        FiniteDuration duration = Duration.create(seconds, TimeUnit.SECONDS);
        // The initial delay equals the interval, so the first message arrives after one full
        // period rather than at once.
        context().system().scheduler()
            .schedule(duration, duration, self(), message, context().system().dispatcher(), null);
    }


}
