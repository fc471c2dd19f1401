/*
 * Groups a package-private enum of four playback states.
 */
package com.ixlerel.dev17714.app1034512;

public final class PlaybackStates {

    enum PlaybackState {
        Stopped, Preparing, Playing, Paused
    }

}
