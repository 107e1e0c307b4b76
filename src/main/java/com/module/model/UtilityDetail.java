package com.module.model;

/**
 * The details of one utility place; the same shape as an emergency place's.
 */
public class UtilityDetail extends EmergencyDetail {
}
