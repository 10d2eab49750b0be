/*
 * Holds a value tied to the thread that created it; get returns it only on that thread and throws
 * anywhere else, so check hasValue first.
 */
package app.garrotor;

class GarroTor<T>
{
    private final T value;
    private final Thread thread;

    GarroTor(T value)
    {
        this.value = value;
        this.thread = Thread.currentThread();
    }


    public T get()
    {
        if (!hasValue())
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        return value;
    }

    public boolean hasValue()
    {
        return thread == Thread.currentThread();
    }
}
