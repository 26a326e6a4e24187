/*
 * Plain stand-in for the push client's JPushInterface, written from the app's use (its
 * TagAliasOperatorHelper sets and deletes the device's alias). The push service can't be had
 * here, so the alias is only kept on the device, in SharedPreferences "jpush_stub".
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush_stub";
    private static final String KEY_ALIAS = "alias";

    /** Keeps alias as the device's alias; sequence identifies the request and is not used. */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).apply();
    }

    /** Forgets the device's alias; sequence identifies the request and is not used. */
    public static void deleteAlias(Context context, int sequence) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().remove(KEY_ALIAS).apply();
    }

    /** The alias kept by setAlias, or null when none is set. */
    public static String getAlias(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_ALIAS, null);
    }
}
