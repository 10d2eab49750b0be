package com.quadarix.core;

/**
 * The part of the SDK a log or analytics event comes from.
 */
enum LogDomain {
    APP_LIFE_TIME, CONFIGURATION, DATASET_MANAGER, DIRECTIONS, LIVE_DATA, MAP, SEARCH
}
