/*
 * Interface with no members, used as the indoor presenter's view type.
 */
package unnamed

interface IndoorView
