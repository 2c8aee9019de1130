/*
 * Interface with no members; it asks nothing of its implementers.
 */
package unnamed;

public interface AdsView {
}
