/*
 * Interface with no members, used as the outdoor presenter's view type.
 */
package unnamed

interface OutdoorView
