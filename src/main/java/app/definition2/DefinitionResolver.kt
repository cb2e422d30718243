/*
 * Resolvers expose a bean definition holder, resolve instances from lazily supplied arguments and
 * can be reset. The factory builds an object by evaluating the arguments and invoking the holder's
 * definition, wrapping any failure in a NetworkException.
 */
package app.definition2

import app.arguments.Arguments
import app.definition.BeanDefinition
import errors.NetworkException

interface DefinitionResolver<out T> {

    val holder: BeanDefinition<out T>

    fun <T> resolve(parameters: () -> Arguments): Instance<T>

    fun reset()

    object DefinitionFactory {
        @JvmStatic
        fun <I, T> create(resolver: DefinitionResolver<I>, parameters: () -> Arguments): T {
            try {
                // Arguments are built inside the try, so their failures are wrapped too.
                val arguments = parameters()
                // T is erased, so a wrong type fails at the caller's use.
                return resolver.holder.definition.invoke(arguments) as T
            } catch (e: Throwable) {
                // Keep only the frames above the reflection calls
                val stackTrace = e.stackTrace
                        .takeWhile { !it.className.contains("sun.reflect") }
                        .joinToString("\n\t\t")

                throw NetworkException("Can't create definition for '${resolver.holder}' due to error :\n\t\t${e.message}\n\t\t$stackTrace")
            }
        }

    }
}
