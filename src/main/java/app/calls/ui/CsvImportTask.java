/*
 * Serves as the source of an RxJava Observable for a CSV import. All rows are parsed into memory,
 * using importSource.separator, before anything is written to the database. A new list row is then
 * created, matching cells are inserted against its id, and the stored count is read back to build
 * the list entry added to the activity's contacts. The activity's adapter is not refreshed here;
 * its observer does that when the import completes.
 */
package app.calls.ui;

import android.util.Patterns;

import com.galberia.fast.auto.redial.activities.ActivityNumbersList;
import com.galberia.fast.auto.redial.database.AppDatabase;

import app.database.num.NumDao;
import app.database.num.NumDaoImpl;
import app.database.num.NumEntity;
import app.database.numlist.NumList;
import app.database.numlist.NumListDao;
import app.database.numlist.NumListDaoImpl;
import app.numberlist.csv.CsvImportRequest;
import app.numberlist.csv.CsvReaderAdapter;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.ICSVParser;
import com.opencsv.enums.CSVReaderNullFieldIndicator;
import com.opencsv.validators.LineValidatorAggregator;
import com.opencsv.validators.RowValidatorAggregator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.ObjectUtils;

import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the chosen file and stores every phone-like cell in a new list. Each stored number is
 * emitted to the emitter, then the emitter is completed.
 */
public class CsvImportTask implements ObservableOnSubscribe<String> {

    public final ActivityNumbersList numbersList;
    public final CsvImportRequest importSource;

    public CsvImportTask(ActivityNumbersList numbersList, CsvImportRequest importSource) {
        this.numbersList = numbersList;
        this.importSource = importSource;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // Try-with-resources closes the file reader whether parsing succeeds or throws.
        try (FileReader reader = new FileReader(importSource.filePath)) {
            // Values are quoted with '"' and escaped with '\\'. Leading whitespace in a field is
            // dropped, and NEITHER means empty fields come back as empty strings rather than null.
            CSVParser csvParser = new CSVParserBuilder().withSeparator(importSource.separator).withQuoteChar('"').withEscapeChar('\\')
                    .withStrictQuotes(false).withIgnoreLeadingWhiteSpace(true).withIgnoreQuotations(false)
                    .withFieldAsNull(CSVReaderNullFieldIndicator.NEITHER).withErrorLocale(Locale.getDefault()).build();
            Locale errorLocale = Locale.getDefault();
            LineValidatorAggregator lineValidator = new LineValidatorAggregator();
            RowValidatorAggregator rowValidator = new RowValidatorAggregator();
            Locale parserLocale = ObjectUtils.defaultIfNull(errorLocale, Locale.getDefault());
            // csvParser was just built and is not null, so defaultIfNull returns it and the
            // separator from importSource is the one in use.
            ICSVParser parser = ObjectUtils.defaultIfNull(csvParser, new CSVParserBuilder().withSeparator(',').withQuoteChar('"').withEscapeChar('\\')
                    .withStrictQuotes(false).withIgnoreLeadingWhiteSpace(true).withIgnoreQuotations(false)
                    .withFieldAsNull(CSVReaderNullFieldIndicator.NEITHER).withErrorLocale(parserLocale).build());
            CsvReaderAdapter csvReader = new CsvReaderAdapter(reader, 0, parser, false, true, 0, errorLocale, lineValidator, rowValidator, null);
            List<String[]> rows = new LinkedList<>();
            String[] nextLine;
            // Null rows are skipped. A read error throws before any database write, so a file that
            // fails to parse adds no list.
            while (csvReader.hasNext) {
                nextLine = csvReader.readNext();
                if (nextLine == null) {
                    continue;
                }
                rows.add(nextLine);
            }
            long newListId;
            NumListDao dao = AppDatabase.getInstance(numbersList.getApplicationContext()).numberDao();
            NumList newList = new NumList(importSource.listName, "0");
            // The list row is created even when no cell turns out to be a phone number; such a
            // list ends up with a count of 0.
            newListId = ((NumListDaoImpl) dao).insertNumList(newList);
            for (String[] line : rows) {

                for (String num : line) {
                    // Each cell is tested on its own and must match Patterns.PHONE in full. For
                    // example, the row "Ann,555-1234" stores only "555-1234", because "Ann" does
                    // not match.
                    if (Patterns.PHONE.matcher(num).matches()) {
                        NumEntity entry = new NumEntity(newListId, num, "");
                        NumDao numberDao = AppDatabase.getInstance(numbersList.getApplicationContext()).dialDao();
                        ((NumDaoImpl) numberDao).insertNum(entry);
                        // Emit the imported number unless the emitter is disposed
                        if (num == null) {
                            emitter.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else if (!emitter.isDisposed()) {
                            emitter.onNext(num);
                        }
                    }
                }
            }
            // The count is read back from the database for the new list id rather than tallied in
            // the loop, so the entry shows what was actually stored.
            int numberCount = AppDatabase.getInstance(numbersList.getApplicationContext()).dialDao().countByListId(newListId);
            numbersList.contacts.add(new NumList(newListId, importSource.listName, String.valueOf(numberCount)));
            numbersList.sortContacts(numbersList.contacts);
        } catch (Exception e) {
            // In RxJava 2 the create emitter disposes itself after onError.
            emitter.onError(e);
        }
        // Complete the emitter unless it is already disposed
        // Reached after success and after the catch alike.
        if (!emitter.isDisposed()) {
            try {
                // After onError the emitter is already disposed, so onComplete is reached only
                // when the import succeeded.
                emitter.onComplete();
            } finally {
                ((Disposable) emitter).dispose();
            }
        }

    }
}
