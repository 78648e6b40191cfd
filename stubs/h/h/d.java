package h.h;

import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.exceptions.CsvValidationException;
import com.opencsv.processor.RowProcessor;
import com.opencsv.validators.LineValidator;
import com.opencsv.validators.RowValidator;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

/**
 * Adapter: the obfuscated CSVReader name, handing on to opencsv's CSVReader (built with
 * CSVReaderBuilder, as its full constructor is package-private).
 */
public class d {

    /** True until readNext has reached the end of the input. */
    public boolean f = true;

    public final CSVReader reader;

    public d(Reader in, int skipLines, e parser, boolean keepCR, boolean verifyReader,
             int multilineLimit, Locale errorLocale, h.h.i.b lineValidators,
             h.h.i.d rowValidators, RowProcessor rowProcessor) {
        CSVReaderBuilder builder = new CSVReaderBuilder(in)
                .withSkipLines(skipLines)
                .withCSVParser(parser)
                .withKeepCarriageReturn(keepCR)
                .withVerifyReader(verifyReader)
                .withMultilineLimit(multilineLimit)
                .withErrorLocale(errorLocale)
                .withRowProcessor(rowProcessor);
        if (lineValidators != null) {
            builder.withLineValidator(new LineValidator() {
                @Override
                public boolean isValid(String line) {
                    return lineValidators.isValid(line);
                }

                @Override
                public void validate(String line) throws CsvValidationException {
                    lineValidators.validate(line);
                }
            });
        }
        if (rowValidators != null) {
            builder.withRowValidator(new RowValidator() {
                @Override
                public boolean isValid(String[] row) {
                    return rowValidators.isValid(row);
                }

                @Override
                public void validate(String[] row) throws CsvValidationException {
                    rowValidators.validate(row);
                }
            });
        }
        reader = builder.build();
    }

    /** readNext: the next row, or null at the end of the input (then f turns false). */
    public String[] c() throws IOException, CsvValidationException {
        String[] row = reader.readNext();
        if (row == null) {
            f = false;
        }
        return row;
    }
}
