/*
 * An empty public class with no fields, methods or constructors.
 */
package ps.center.adsdk.player;

public class AdPlayer {
}
