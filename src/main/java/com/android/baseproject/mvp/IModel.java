package com.android.baseproject.mvp;

/**
 * Marker for a model: presenters keep their models in a map of IModel keyed by name.
 */
public interface IModel {
}
