/*
 * Holds six integer resource identifiers as fixed constants that other code can read without
 * looking them up.
 */
package spicy.grapes.place.aroundme.studio;

public final class ResourceIds {
    public static final int locationtype = 2131623938;
    public static final int locationvalues = 2131623939;
    public static final int maps = 2131623936;
    public static final int mapvalues = 2131623937;
    public static final int place_type = 2131623940;
    public static final int place_type_name = 2131623941;
}
