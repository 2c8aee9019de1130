/*
 * Float preference store under a result name, adding no members.
 */
package domain;

public interface ResultSettings extends PreferenceStore {
}
