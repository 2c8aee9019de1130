/*
 * Float preference store under an outdoor name, adding no members.
 */
package domain;

public interface OutdoorSettings extends PreferenceStore {
}
