/*
 * Application subclass with no members; it adds no behavior of its own.
 */
package com.nornedor.bhagavadgitagujrati;

import android.app.Application;

public class AnalyticsFile extends Application {
}
