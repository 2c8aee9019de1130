/*
 * Domain float preference store contract that declares nothing of its own.
 */
package domain;

public interface SettingsRepository extends PreferenceStore {
}
