/*
 * Three share modes, one of which turns sharing off.
 */
package app.core;

public enum ShareType {
    SHARE_NORMAL,
    SHARE_WECHAT,
    NO_SHARE;
}
