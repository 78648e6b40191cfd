package h.h;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.enums.CSVReaderNullFieldIndicator;

import java.io.IOException;
import java.util.Locale;

/**
 * Adapter: the obfuscated CSVParser name, handing on to opencsv's CSVParser.
 * opencsv 5.9 keeps the 8-argument constructor package-private, so the parser is built with
 * CSVParserBuilder and every ICSVParser call is delegated to it.
 */
public class c implements e {

    public final CSVParser parser;

    public c(char separator, char quote, char escape, boolean strictQuotes,
             boolean ignoreLeadingWhiteSpace, boolean ignoreQuotations,
             h.h.f.a nullFieldIndicator, Locale errorLocale) {
        parser = new CSVParserBuilder()
                .withSeparator(separator)
                .withQuoteChar(quote)
                .withEscapeChar(escape)
                .withStrictQuotes(strictQuotes)
                .withIgnoreLeadingWhiteSpace(ignoreLeadingWhiteSpace)
                .withIgnoreQuotations(ignoreQuotations)
                .withFieldAsNull(CSVReaderNullFieldIndicator.valueOf(nullFieldIndicator.name()))
                .withErrorLocale(errorLocale)
                .build();
    }

    @Override
    public char getSeparator() {
        return parser.getSeparator();
    }

    @Override
    public char getQuotechar() {
        return parser.getQuotechar();
    }

    @Override
    public boolean isPending() {
        return parser.isPending();
    }

    @Override
    public String[] parseLineMulti(String nextLine) throws IOException {
        return parser.parseLineMulti(nextLine);
    }

    @Override
    public String[] parseLine(String nextLine) throws IOException {
        return parser.parseLine(nextLine);
    }

    @Override
    public String parseToLine(String[] values, boolean applyQuotesToAll) {
        return parser.parseToLine(values, applyQuotesToAll);
    }

    @Override
    public void parseToLine(String[] values, boolean applyQuotesToAll, Appendable out) throws IOException {
        parser.parseToLine(values, applyQuotesToAll, out);
    }

    @Override
    public CSVReaderNullFieldIndicator nullFieldIndicator() {
        return parser.nullFieldIndicator();
    }

    @Override
    public String getPendingText() {
        return parser.getPendingText();
    }

    @Override
    public void setErrorLocale(Locale errorLocale) {
        parser.setErrorLocale(errorLocale);
    }
}
