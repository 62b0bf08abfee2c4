/*
 * Holds one compile-time int constant named gtm_analytics.
 */
package spicy.grapes.place.aroundme.studio;

public final class GtmResources {
  public static final int gtm_analytics = 0x7f060000;
}
