package com.module.model;

/**
 * Nearby utility places of one type; the same shape as the emergency ones.
 */
public class UtilityListByType extends EmergencyListByType {
}
