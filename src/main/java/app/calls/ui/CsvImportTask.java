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

import org.apache.commons.lang3.ObjectUtils;

import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the chosen file and stores every phone-like cell in a new list. Each stored number is
 * emitted to the callback, then the callback is completed.
 */
public class CsvImportTask implements j.b.d<String> {

    public final ActivityNumbersList numbersList;
    public final CsvImportRequest importSource;

    public CsvImportTask(ActivityNumbersList numbersList, CsvImportRequest importSource) {
        this.numbersList = numbersList;
        this.importSource = importSource;
    }

    @Override
    public void a(j.b.c<String> callback) {
        try (FileReader reader = new FileReader(importSource.filePath)) {
            // Uses the separator from the request, with '"' as quote and '\\' as escape.
            h.h.c csvParser = new h.h.c(importSource.separator, '"', '\\', false, true, false, h.h.f.a.NEITHER, Locale.getDefault());
            Locale errorLocale = Locale.getDefault();
            h.h.i.b lineValidator = new h.h.i.b();
            h.h.i.d rowValidator = new h.h.i.d();
            Locale parserLocale = ObjectUtils.defaultIfNull(errorLocale, Locale.getDefault());
            // A second configuration is passed as well. It is identical except that the separator
            // is fixed to a comma.
            h.h.e parser = ObjectUtils.defaultIfNull(csvParser, new h.h.c(',', '"', '\\', false, true, false, h.h.f.a.NEITHER, parserLocale));
            h.h.d listReader = new h.h.d(reader, 0, parser, false, true, 0, errorLocale, lineValidator, rowValidator, null);
            // All rows are read before anything is written, so a failure while reading leaves the
            // database unchanged.
            List<String[]> lists = new LinkedList<>();
            String[] linecontent;
            while (listReader.f) {
                linecontent = listReader.c();
                // Null rows are skipped.
                if (linecontent == null) {
                    continue;
                }
                lists.add(linecontent);
            }
            long list_idnew;
            NumListDao dao = AppDatabase.getInstance(numbersList.getApplicationContext()).numberDao();
            // The list is created even when no cell matches, so an import can produce an empty
            // list.
            NumList numListNew = new NumList(importSource.listName, "0");
            list_idnew = ((NumListDaoImpl) dao).insertNumList(numListNew);
            // Every cell in every row is tested, whatever its column. For the row "Ann,555-0100",
            // only the second cell matches Patterns.PHONE and is stored.
            for (String[] line : lists) {

                for (String num : line) {
                    if (Patterns.PHONE.matcher(num).matches()) {
                        NumEntity numList = new NumEntity(list_idnew, num, "");
                        NumDao numberDao = AppDatabase.getInstance(numbersList.getApplicationContext()).dialDao();
                        ((NumDaoImpl) numberDao).insertNum(numList);
                        // Emit the imported number unless the emitter is disposed
                        j.b.i.e.a.b.a emitter = (j.b.i.e.a.b.a) callback;
                        if (num == null) {
                            emitter.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else if (!emitter.a()) {
                            emitter.b_3.a(num);
                        }
                    }
                }
            }
            // The count shown for the new list is read back from the database, not counted from
            // the emitted numbers.
            int dialItems = ((NumDaoImpl) AppDatabase.getInstance(numbersList.getApplicationContext()).dialDao()).countByListId(list_idnew);
            numbersList.contacts.add(new NumList(list_idnew, importSource.listName, String.valueOf(dialItems)));
            numbersList.sortContacts(numbersList.contacts);
        } catch (Exception e) {
            ((j.b.i.e.a.b.a) callback).a(e);
        }
        // Complete the emitter unless it is already disposed
        j.b.i.e.a.b.a emitter = (j.b.i.e.a.b.a) callback;
        // Reached after success and after the catch alike.
        if (!emitter.a()) {
            try {
                emitter.b_3.a();
            } finally {
                // Runs even when completion throws.
                j.b.i.a.b.a(emitter);
            }
        }

    }
}
