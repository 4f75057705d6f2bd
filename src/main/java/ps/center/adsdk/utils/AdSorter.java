/*
 * Declares an empty class with no fields or methods.
 */
package ps.center.adsdk.utils;

public class AdSorter {
}
