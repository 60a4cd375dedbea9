/*
 * Stand-in for the ad SDK's ad slots (the SDK is not served): names the places the screens ask
 * for an ad; no ad is ever fetched for them.
 */
package app.core;

public enum AdPosition {
    MAIN_02,
    MAIN_03
}
