/*
 * Data-layer view of the float preference store, with no extra members.
 */
package data;

import domain.PreferenceStore;

public interface SettingsDataSource extends PreferenceStore {
}
