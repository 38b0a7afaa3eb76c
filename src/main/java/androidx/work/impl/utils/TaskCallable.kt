/*
 * Runs one of three lookups, chosen by `kind`, on a `delegate` whose type must match that kind.
 * Kind 0 reads the alarm manager id counter from the work database. Kind 1 asks a remote config
 * component for its defaults. Any other kind loads a stored JSON config file into a
 * `ConfigContainer`, returning null when the file is missing or malformed.
 */
package androidx.work.impl.utils

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

class TaskCallable(val delegate: Any, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val idGenerator = delegate as IdGenerator
                return nextId(idGenerator.workDatabase, "next_alarm_manager_id")
            }
            1 -> {
                val remoteConfigComponent = delegate as RemoteConfigComponent
                return remoteConfigComponent.getDefault()
            }
            else -> {
                val configStorageClient = delegate as ConfigStorageClient
                // Locking on the client keeps this read from interleaving with other code that
                // locks the same client.
                return synchronized(configStorageClient) {
                    lateinit var fis: FileInputStream

                    try {
                        // A missing file makes the whole call return null instead of throwing.
                        fis = configStorageClient.context.openFileInput(configStorageClient.fileName)
                    } catch (je: JSONException) {
                        return@synchronized null
                    } catch (fe: FileNotFoundException) {
                        return@synchronized null
                    }

                    try {
                        // `available()` is taken as the size of the whole file, and the buffer is
                        // filled with a single read.
                        val size = fis.available()
                        val buffer = ByteArray(size)
                        fis.read(buffer, 0, size)
                        val json = String(buffer, Charsets.UTF_8)
                        // Bytes are decoded as UTF-8 and parsed as JSON. Malformed JSON is caught
                        // below and turned into null.
                        ConfigContainer.copyOf(
                            JSONObject(json)
                        )
                    } catch (e: JSONException) {
                        return@synchronized null
                    } catch (e: FileNotFoundException) {
                        return@synchronized null
                    } finally {
                        // Runs on every exit once the stream is open, including the null returns
                        // above.
                        fis.close()
                    }
                }
            }
        }
    }
}
