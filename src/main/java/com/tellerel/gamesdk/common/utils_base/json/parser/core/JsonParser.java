/*
 * Thin Gson wrapper with its own Gson per instance. parse returns null for empty input and throws
 * on malformed JSON.
 */
package com.tellerel.gamesdk.common.utils_base.json.parser.core;

import com.google.gson.Gson;

/**
 * JSON解析
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
