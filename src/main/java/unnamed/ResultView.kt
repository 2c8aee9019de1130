/*
 * Interface with no members, used as the result presenter's view type.
 */
package unnamed

interface ResultView
