/*
 * Wraps a Gson JsonObject with chainable getters and builders. Conversion to and from Java objects
 * goes through a Gson that has the nested KLV types and TargetedPanelEvent registered as their own
 * type adapters. string, number and the key, path, filter and cmd shortcuts tolerate a missing
 * member, while integer, asBoolean and size(arrayField) need it present. The Json and JsonElement
 * constructors, data and copy share elements rather than copying them.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.klv.command.TargetedPanelEvent;
import com.welvevia.assist.klv.nested.AdvKey;
import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.HidBackwards;
import com.welvevia.assist.klv.nested.HidNoPort;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.assist.klv.nested.UInt16s;
import com.welvevia.assist.klv.nested.UInt32s;
import com.welvevia.assist.klv.nested.UInt8s;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class Json {

    JsonObject data;

    public Json() {
        data = new JsonObject();
    }

    public Json(Object o) {
        // The object must serialize to a JSON object; anything else makes getAsJsonObject throw
        // IllegalStateException.
        data = gson().toJsonTree(o).getAsJsonObject();
    }

    public Json(String s) {
        // The text must parse to a JSON object, for the same reason.
        data = new JsonParser().parse(s).getAsJsonObject();
    }

    public Json(Json j) {
        // Shares j's JsonObject, so later edits through either Json show in both.
        data = j.data;
    }

    public Json(JsonElement je) {
        data = je.getAsJsonObject();
    }

    public <T> T toObject(Class<T> clas) {
        return gson().fromJson(data,clas);
    }

    /**
     * A fresh Gson with all adapters is built on every call.
     */
    private static Gson gson() {
        return new GsonBuilder()
            .registerTypeAdapter(AdvKey.class,new AdvKey())
            .registerTypeAdapter(DeskControlId.class,new DeskControlId())
            .registerTypeAdapter(FaderKey.class,new FaderKey())
            .registerTypeAdapter(Hid.class,new Hid())
            .registerTypeAdapter(HidNoPort.class,new HidNoPort())
            .registerTypeAdapter(HidBackwards.class,new HidBackwards())
            .registerTypeAdapter(PathId.class,new PathId())
            .registerTypeAdapter(Strings.class,new Strings())
            .registerTypeAdapter(TargetedPanelEvent.class,new TargetedPanelEvent())
            .registerTypeAdapter(UInt16s.class,new UInt16s())
            .registerTypeAdapter(UInt32s.class,new UInt32s())
            .registerTypeAdapter(UInt8s.class,new UInt8s())
            .create();
    }

    public Json remove(String key) {
        data.remove(key);
        return this;
    }

    public Json remove(String key,Predicate<Json> predicate) {
        if (predicate.test(this)) data.remove(key);
        return this;
    }

    public String string(String key) {
        return data.has(key) ? data.get(key).getAsString() : null;
    }

    public int integer(String key) {
        // The key must exist: data.get returns null for a missing key, and getAsInt then throws
        // NullPointerException.
        return data.get(key).getAsInt();
    }

    public Number number(String key,Number def) {
        // Unlike integer, an absent key returns def instead of failing.
        return data.has(key) ? data.get(key).getAsNumber() : def;
    }

    public boolean asBoolean(String key) {
        return data.get(key).getAsBoolean();
    }

    public int size() {
        return data.entrySet().size();
    }

    public int size(String arrayField) {
        return data.getAsJsonArray(arrayField).size();
    }

    public String arrayField() {
        // Returns the key of the first array-valued member in member order; if there is none,
        // Optional.get throws NoSuchElementException.
        return data.entrySet().stream().filter(e -> e.getValue() instanceof JsonArray).findFirst().get().getKey();
    }

    @Override public String toString() {
        return data.toString();
    }

    public boolean has(String key) {
        return data.has(key);
    }

    public String key() {
        return string("key");
    }

    public String path() {
        return string("path");
    }

    public String filter() {
        return string("filter");
    }

    public String cmd() {
        return string("cmd");
    }

    public Json data() {
        // Requires a data member holding a JSON object; the result wraps that same object.
        return new Json(data.get("data"));
    }

    public Stream<Json> stream(String key) {
        // true makes the stream parallel, so forEach order is not kept. Json::new picks the
        // JsonElement constructor, so each element must be an object.
        return StreamSupport.stream(data.getAsJsonArray(key).spliterator(),true).map(Json::new);
    }

    public Json copy(String key,Json destination) {
        // If the key is missing here, Gson stores JSON null under it in destination.
        destination.data.add(key,data.get(key));
        return this;
    }

    public Json add(String key,String value) {
        data.addProperty(key,value);
        return this;
    }

    public Json add(String key,boolean value) {
        data.addProperty(key,value);
        return this;
    }

    public Json add(String key,Json json) {
        // Appends when key already holds an array; otherwise it sets or replaces key, so
        // add("k",a) then add("k",b) keeps only b.
        if (data.get(key) instanceof JsonArray) data.getAsJsonArray(key).add(json.data);
        else                                    data.add(key,json.data);
        return this;
    }

    @Override public boolean equals(Object o) {
        // Compares by content, and hashes by it too.
        return o instanceof Json && ((Json)o).data.equals(data);
    }

    @Override public int hashCode() {
        return data.hashCode();
    }

}
