/*
 * Copies three boolean flags from AdFlagsData once, at construction, so later changes to the
 * source are not reflected.
 */
package ads.interstitial;

import ads.internal.impl.AdFlagsData;

public final class AdFlags {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public AdFlags(AdFlagsData flags) {
        this.flagOne = flags.flagOne;
        this.flagTwo = flags.flagTwo;
        this.flagThree = flags.flagThree;
    }
}
