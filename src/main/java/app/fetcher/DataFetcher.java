/*
 * Contract for loading one resource by id: loadData produces it, cleanup releases it, and cancel
 * aborts the load.
 */
package app.fetcher;

import com.bumptech.glide.Priority;

public interface DataFetcher<T>
{
    public abstract void cancel();

    public abstract void cleanup();

    public abstract String getId();

    public abstract T loadData(Priority priority)
        throws Exception;
}
