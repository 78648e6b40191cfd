package app.numberlist.csv;

import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.ICSVParser;
import com.opencsv.exceptions.CsvValidationException;
import com.opencsv.processor.RowProcessor;
import com.opencsv.validators.LineValidator;
import com.opencsv.validators.LineValidatorAggregator;
import com.opencsv.validators.RowValidator;
import com.opencsv.validators.RowValidatorAggregator;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

/**
 * Adapter around opencsv's CSVReader for the readers that loop on its hasNext flag. In opencsv 5.9
 * both that flag and the constructor taking these arguments are not public, so the reader is built
 * with CSVReaderBuilder (the validator aggregators handed on as validators) and the flag is kept
 * here.
 */
public class CsvReaderAdapter {

    /** True until readNext has reached the end of the input. */
    public boolean hasNext = true;

    public final CSVReader reader;

    public CsvReaderAdapter(Reader in, int skipLines, ICSVParser parser, boolean keepCR, boolean verifyReader,
                            int multilineLimit, Locale errorLocale, LineValidatorAggregator lineValidators,
                            RowValidatorAggregator rowValidators, RowProcessor rowProcessor) {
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

    /** CSVReader.readNext: the next row, or null at the end of the input (then hasNext turns false). */
    public String[] readNext() throws IOException, CsvValidationException {
        String[] row = reader.readNext();
        if (row == null) {
            hasNext = false;
        }
        return row;
    }
}
