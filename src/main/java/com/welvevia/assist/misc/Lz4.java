package com.welvevia.assist.misc;

public class Lz4 {

    // No compression is applied; the Json is passed as plain text.

    public static String encode(Json json) {
        return json.toString();
    }

    /**
     * The argument is plain JSON text, parsed straight away.
     */
    public static Json decode(String json) {
        return new Json(json);
    }

}
