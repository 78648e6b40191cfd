package h.h.f;

/** Adapter: the obfuscated CSVReaderNullFieldIndicator; h.h.c maps it onto opencsv's enum by name. */
public enum a {
    NEITHER
}
