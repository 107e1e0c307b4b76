package com.module.model;

/**
 * The utility place types, one tab each; the same shape as the emergency ones.
 */
public class UtilityType extends EmergencyType {
}
