package com.android.baseproject.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JSONUtil {

  private static final Gson GSON = new Gson();

  /**
   * Null for null or empty json; throws JsonSyntaxException on text that isn't JSON of that
   * shape.
   */
  public static <T> T fromJson(String json, Class<T> cls) {
    return GSON.fromJson(json, cls);
  }

  public static String toJSON(Object object) {
    return GSON.toJson(object);
  }
}
