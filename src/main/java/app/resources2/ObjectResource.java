/*
 * A base resource that wraps one non-null object, reports a fixed size of 1 and does nothing on
 * recycle. Subclasses reach the wrapped value through the protected field.
 */
package app.resources2;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public abstract class ObjectResource<T> implements Resource<T>
{
    protected final T value;

    public ObjectResource(@NonNull T value)
    {
        // Preconditions.checkNotNull throws on null, so get never returns null.
        this.value = Preconditions.checkNotNull(value);
    }

    @NonNull
    @Override
    public final T get()
    {
        return value;
    }

    @NonNull
    @Override
    public Class<T> getResourceClass()
    {
        // The class comes from the runtime value, so a value of a subclass reports its own class.
        @SuppressWarnings("unchecked")
        Class<T> clazz = (Class<T>)value.getClass();
        return clazz;
    }

    @Override
    public final int getSize()
    {
        return 1;
    }

    @Override
    public void recycle()
    {
        // Do nothing.
    }
}
