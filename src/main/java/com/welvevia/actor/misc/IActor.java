/*
 * Lets actors create named children and publish a message to every subscriber of a matching class,
 * optionally with another sender.
 */
package com.welvevia.actor.misc;

import akka.actor.ActorRef;

public interface IActor {
    public ActorRef createActor(Class<? extends Actor> actor);

    public ActorRef createActor(Class<? extends Actor> actor, String name);

    public ActorRef createActor(Class<? extends Actor> actor, String name, Object... args);

    public void publish(Object message);

    public void publish(Object message, ActorRef sender);
}
