package app.fetcher;

import app.load.LoadPriority;

public interface DataFetcher<T>
{
    public abstract void cancel();

    public abstract void cleanup();

    public abstract String getId();

    public abstract T loadData(LoadPriority priority)
        throws Exception;
}
