/*
 * Provides a coroutine dispatcher for the main looper that is built on an asynchronous Handler,
 * reaching that Handler through whichever route the running API level offers. mainDispatcher is
 * computed once, when the object initializes, and any exception from createHandler or from the
 * conversion leaves it null.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Holds the dispatcher bound to the main looper, or null when it could not be created.
 */
object MainThreadHandler {

    val mainDispatcher: HandlerDispatcher? = runCatching {
        val handler = createHandler(Looper.getMainLooper(), true)
        handler.asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler = when {
        !async -> Handler(looper)
        // On API 28 and above, the static Handler.createAsync is looked up and called
        // reflectively, with a null receiver because the method is static.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            val factory = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            factory.invoke(null, looper) as Handler
        }
        else -> {
            try {
                // Below API 28, the constructor that takes an async flag is looked up
                // reflectively. Passing true makes the Handler's messages asynchronous, so
                // synchronization barriers in the message queue do not hold them back.
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async Handler.
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
