package h.h;

import com.opencsv.ICSVParser;

/** Adapter: the obfuscated ICSVParser name; it is opencsv's ICSVParser, so CSVReader accepts it. */
public interface e extends ICSVParser {
}
