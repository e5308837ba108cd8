package ads.internal.impl;

/**
 * Stand-in for the Mobile Ads SDK's second listener type, which an ad listener may also be.
 */
public interface ExtraAdListener {
}
