// Stand-in for Flashbar's com.andrognito.flashbar.util.NavigationBarPosition (Flashbar is not
// served here): the constants NavigationBarPositionMapping uses.
package com.andrognito.flashbar.util;

public enum NavigationBarPosition {
    LEFT, RIGHT, BOTTOM
}
