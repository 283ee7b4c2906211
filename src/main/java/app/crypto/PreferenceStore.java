/*
 * Key-value store contract for boolean, string and integer settings. The getters return boxed
 * Boolean and Integer, while the setters take primitives.
 */
package app.crypto;

// CHECKSTYLE:SKIP file

public interface PreferenceStore {

    boolean contains(String key);

    Boolean getBoolean(String key);

    void putBoolean(String key, boolean value);

    String getString(String key);

    void putString(String key, String value);

    Integer getInt(String key);

    void putInt(String key, int value);

    void remove(String key);
}
