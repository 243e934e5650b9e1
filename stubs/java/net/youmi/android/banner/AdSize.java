// Stand-in for the Youmi ad SDK's banner sizes (net.youmi.android.banner).
package net.youmi.android.banner;

public enum AdSize {
    FIT_SCREEN
}
