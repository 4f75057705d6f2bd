/*
 * A completion callback for an initialisation step with two outcomes and no error details.
 */
package ps.center.adsdk;

public interface InitCallback {
    void success();

    void fail();
}
