package app.core.extension

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Removes all existing keys
 */
@SuppressLint("ApplySharedPref")
fun SharedPreferences.clear() {
    // commit() writes synchronously, so the keys are gone on disk before this returns.
    edit().clear().commit()
}

/**
 * Edits the shared preferences with a block.
 * Changes are saved with editor.apply()
 */
fun SharedPreferences.edit(operation: (editor: SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    operation(editor)
    // apply() saves asynchronously; the in-memory values change at once but the disk write may
    // still be pending.
    editor.apply()
}

/**
 * Supports preferences of type string, boolean, float, int and long.
 *
 * @param key Name of the key
 * @param default Default value, if there is no value
 * @return Value, if there is one, else default is returned or an unsupported exception is thrown.
 */
inline operator fun <reified T : Any> SharedPreferences.get(
    key: String,
    default: T? = null,
): T? =
    when (T::class) {
        // For non-string types a null default becomes -1 or false, so a missing key never yields
        // null.
        String::class -> getString(key, default as? String) as T?
        Int::class -> getInt(key, default as? Int ?: -1) as T?
        Boolean::class -> getBoolean(key, default as? Boolean ?: false) as T?
        Float::class -> getFloat(key, default as? Float ?: -1f) as T?
        Long::class -> getLong(key, default as? Long ?: -1) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }

/**
 * Get the value associated with [key] as the given enum class type.
 *
 * @return Enum value of type [T]
 */
inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T =
    getString(key, default.name)?.let { enumValueOf<T>(it) } ?: default

/**
 * Removes a key-value-pair
 */
fun SharedPreferences.remove(key: String) {
    edit {
        remove(key)
    }
}


/**
 * Values of type string, boolean, float, int and long can be stored.
 *
 * @param key Name of the key
 * @param value Value of the key or null to remove it
 */
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        // Null is written through putString, which removes the key.
        null, is String -> editor.putString(key, value as String?)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    editor.apply()
}

/**
 * Saves the given enum value.
 *
 * @param key Name of the key
 * @param e Value of the key or null to remove it
 */
fun <T : Enum<T>> SharedPreferences.setEnum(key: String, e: T?) {
    edit {
        // A null enum removes the key instead of storing an empty name.
        putString(key, e?.name)
    }
}
