package com.ralvomex.enterprise.utils.jpushUtils;

import cn.jpush.android.api.JPushInterface;

import com.ralvomex.enterprise.ProApplication;

/**
 * Sets and removes this device's push alias (the signed-in user's id), so pushes can be sent to
 * that user.
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * Numbers each alias request, as the push client asks.
     */
    private int sequence;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setAlias(String alias) {
        JPushInterface.setAlias(ProApplication.getApplication(), ++sequence, alias);
    }

    public synchronized void delAlias() {
        JPushInterface.deleteAlias(ProApplication.getApplication(), ++sequence);
    }
}
