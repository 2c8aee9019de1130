/*
 * Interface with no members, used as the settings presenter's view type.
 */
package unnamed;

public interface SettingsView {
}
