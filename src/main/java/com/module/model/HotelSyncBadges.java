package com.module.model;

/**
 * The answer to a badge sync; nothing of it is read.
 */
public class HotelSyncBadges {
}
