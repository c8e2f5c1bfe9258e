/*
 * Three-level table from message class to PathId to integer index to Json. putIfNew must register
 * a class before put, get or forEach use it, since each of them starts from map.get(clas).
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.klv.KlvMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

// Json values kept by message class, path and index

public class JsonByClassByPathByIndex {

    private Map<Class<? extends KlvMessage>,Map<PathId,Map<Integer,Json>>> map = new HashMap<>();

    public void putIfNew(Class<? extends KlvMessage> clas) {
        if (!map.containsKey(clas)) map.put(clas,new HashMap<>());
    }

    public void put(Class<? extends KlvMessage> clas,PathId pathId,int index,Json json) {
        // orElseGet puts an empty map for an unseen PathId; the null that put returns is ignored,
        // and the next line finds the new map.
        Optional.ofNullable(map.get(clas).get(pathId)).orElseGet(() -> map.get(clas).put(pathId,new HashMap<>()));
        map.get(clas).get(pathId).put(index,json);
    }

    public Json get(Class<? extends KlvMessage> clas,PathId pathId,int index) {
        // A lookup on an unseen PathId also creates its empty map, then returns null.
        Optional.ofNullable(map.get(clas).get(pathId)).orElseGet(() -> map.get(clas).put(pathId,new HashMap<>()));
        return map.get(clas).get(pathId).get(index);
    }

    public boolean contains(Class<? extends KlvMessage> clas) {
        return map.containsKey(clas);
    }

    public void forEach(Class<? extends KlvMessage> clas,Predicate<PathId> filter,Consumer<Json> consumer) {
        map.get(clas).entrySet().stream().filter(e -> filter.test(e.getKey())).forEach(e -> e.getValue().values().forEach(consumer::accept));
    }

}
