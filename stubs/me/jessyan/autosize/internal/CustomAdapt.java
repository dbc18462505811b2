/*
 * Stand-in for AndroidAutoSize's CustomAdapt (the library is not served here): an activity
 * implementing it names the design size its layouts are scaled against.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** True to scale against the design width, false against the design height. */
    boolean isBaseOnWidth();

    /** The design width or height, in dp. */
    float getSizeInDp();
}
