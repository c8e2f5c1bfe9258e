/*
 * Base class for every browser command: it holds the decoded Json and forwards each accessor
 * straight to it. Subclasses only add the public Json constructor that ActorWebSocket's reflective
 * lookup calls.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class JsonCommand {
    Json json;

    public JsonCommand(Json json) {
        this.json = json;
    }

    public String key() {
        return json.key();
    }

    public String filter() {
        return json.filter();
    }

    public Json data() {
        return json.data();
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public int integer(String key) {
        return json.integer(key);
    }

    public String string(String key) {
        return json.string(key);
    }

    public boolean asBoolean(String key) {
        return json.asBoolean(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
