/*
 * Callback interface whose single method receives a flag's active state.
 */
package activities;

public interface FlagListener {

    void onFlagChanged(boolean active);
}
