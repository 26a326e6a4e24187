package com.android.baseproject.url;

/**
 * Base of the app's URL holder (UrlHelper), which declares the server address and request names
 * itself.
 */
public class BaseUrlHelper {
}
