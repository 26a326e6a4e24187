package com.ralvomex.enterprise.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvomex.enterprise.bean.UserBean;

/**
 * The signed-in user's data, kept in SharedPreferences: token, user and org (as Gson JSON), role
 * name, menu ids, user type ("1" employee, "2" agent) and the serial number of the pending
 * withdrawal.
 */
public class UserLocalData {

    private static final String PREFS_NAME = "user_local_data";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_ORG = "org";
    private static final String KEY_ROLE_NAME = "role_name";
    private static final String KEY_MENU_IDS = "menu_ids";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_PUT_FORWARD_SERIAL_NO = "put_forward_serial_no";

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void clear(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void putToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    /**
     * "" when there is none.
     */
    public static String getToken(Context context) {
        return get(context, KEY_TOKEN);
    }

    public static void clearToken(Context context) {
        clear(context, KEY_TOKEN);
    }

    public static void putUser(Context context, UserBean.User user) {
        put(context, KEY_USER, GSON.toJson(user));
    }

    /**
     * null when no user is stored.
     */
    public static UserBean.User getUser(Context context) {
        String json = get(context, KEY_USER);
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, UserBean.User.class);
    }

    public static void clearUser(Context context) {
        clear(context, KEY_USER);
    }

    /** The stored org, handed out by every getOrg; a change made on it is saved at the next read. */
    private static UserBean.ServiceOrgBean org;

    public static void putOrg(Context context, UserBean.ServiceOrgBean org) {
        UserLocalData.org = org;
        put(context, KEY_ORG, GSON.toJson(org));
    }

    /**
     * null when no org is stored.
     */
    public static UserBean.ServiceOrgBean getOrg(Context context) {
        String json = get(context, KEY_ORG);
        if (TextUtils.isEmpty(json)) return org = null;
        if (org == null) org = GSON.fromJson(json, UserBean.ServiceOrgBean.class);
        else if (!json.equals(GSON.toJson(org))) put(context, KEY_ORG, GSON.toJson(org));
        return org;
    }

    public static void clearOrg(Context context) {
        clear(context, KEY_ORG);
    }

    public static void putRoleName(Context context, String roleName) {
        put(context, KEY_ROLE_NAME, roleName);
    }

    /**
     * "" when there is none.
     */
    public static String getRoleName(Context context) {
        return get(context, KEY_ROLE_NAME);
    }

    public static void clearRoleName(Context context) {
        clear(context, KEY_ROLE_NAME);
    }

    /**
     * The comma-separated menu ids of the chosen org, e.g. "2314,2349,2316".
     */
    public static void putMenuIDs(Context context, String menuIDs) {
        put(context, KEY_MENU_IDS, menuIDs);
    }

    /**
     * "" when there are none.
     */
    public static String getMenuIDs(Context context) {
        return get(context, KEY_MENU_IDS);
    }

    public static void clearMenuIDs(Context context) {
        clear(context, KEY_MENU_IDS);
    }

    public static void putUserType(Context context, String userType) {
        put(context, KEY_USER_TYPE, userType);
    }

    /**
     * "1" employee, "2" agent; "" when none was stored.
     */
    public static String getUserType(Context context) {
        return get(context, KEY_USER_TYPE);
    }

    public static void putPUT_FORWARD_SERIAL_NO(Context context, String serialNo) {
        put(context, KEY_PUT_FORWARD_SERIAL_NO, serialNo);
    }

    public static String getPUT_FORWARD_SERIAL_NO(Context context) {
        return get(context, KEY_PUT_FORWARD_SERIAL_NO);
    }
}
