package ads.internal.impl;

/**
 * Stand-in for the Mobile Ads SDK's three ad flags.
 */
public class AdFlagsData {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
}
