package com.velrarex.tron_base.frame.base;

/** Marker for the model of an MVP screen. */
public interface BaseModel {
}
