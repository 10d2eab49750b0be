package com.teldelor.demo.tools.utils

/**
 * SingletonHolder is Utility class to create singleton instances in a thread safe way, when parameter is needed.
 */
open class SingletonHolder<out T: Any, in A>(creator: A.() -> T) {
    /**
     * Cleared after the first creation so the lambda and anything it captures can be released.
     */
    private var creator: (A.() -> T)? = creator

    /**
     * Volatile so a thread taking the unlocked fast path sees a fully published instance.
     */
    @Volatile
    private var instance: T? = null

    /**
     * Only the first call's arg is used; later args are ignored.
     */
    operator fun invoke(arg: A): T = instance ?: synchronized(this) {
        val existing = instance
        if (existing != null) {    // if instance was initialized in the meantime, return it
            existing
        } else {             // otherwise, create the instance
            val created = creator!!.invoke(arg)
            instance = created
            creator = null
            created
        }
    }
}
