package com.welvito.hydraulic;

/**
 * Declares no members, and being final it cannot be subclassed.
 */
public final class AppConstants {
}
