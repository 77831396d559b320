package app.load;

/** How soon a fetcher's data is wanted, highest first. */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
