package com.module.model;

import java.util.Map;

/**
 * A model that is written to the realtime database as a map of its fields.
 */
public abstract class MappableModel {

    public abstract Map<String, Object> toMap();
}
