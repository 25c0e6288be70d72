/*
 * Inherits all of HomeActivity's behaviour unchanged under a second activity class name.
 */
package com.lansavio.mobile.home;

public final class LaunchActivity extends HomeActivity {
}
