package com.velrarex.tron_base.frame.base;

/** Model of a screen that has no model. */
public class EmptyModel implements BaseModel {
}
