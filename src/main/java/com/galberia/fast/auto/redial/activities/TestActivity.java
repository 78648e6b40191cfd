/*
 * Lets the user pick files when the activity is created, then reads each picked file as CSV and
 * logs every field. onCreate starts a files-only picker with request code 3, and onActivityResult
 * handles that result. For each file it resolves a filesystem path, parses the file with a
 * semicolon-separated parser, collects the rows, and logs each field with whether it fully matches
 * the phone-number pattern.
 */
package com.galberia.fast.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galberia.fast.auto.redial.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import app.calls.receiver.CallEndHelper;
import app.numberlist.csv.CsvReaderAdapter;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.ICSVParser;
import com.opencsv.enums.CSVReaderNullFieldIndicator;
import com.opencsv.validators.LineValidatorAggregator;
import com.opencsv.validators.RowValidatorAggregator;

import org.apache.commons.lang3.ObjectUtils;

import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 3 is the file picker started in onCreate.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // The picked files come back under the "MEDIA_FILES" extra, which is the key this
            // handler reads from the picker's result.
            List<MediaFile> files = data.getParcelableArrayListExtra("MEDIA_FILES");
            for (MediaFile mediaFile : files) {
                Log.e("Jordan", mediaFile.path);
                // FileReader needs a filesystem path, so the content URI is resolved here;
                // mediaFile.path is only logged. This call runs before the try, so its exceptions
                // are not caught below.
                String path = CallEndHelper.getPath(this, mediaFile.uri);
                // The try-with-resources closes the reader after all rows are read, and also when
                // parsing throws.
                try (FileReader fileReader = new FileReader(path)) {
                    Log.e("Jordan", path);
                    File file = new File(path);
                    // The extension is taken from the path, for example "csv" for a file ending in
                    // ".csv". The resulting MIME type only goes to the log and does not affect
                    // parsing.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                    String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
                    Log.e("Jordan", mimeType + "ansajsh");
                    // Semicolon-separated parser; the comma parser is only used if it is missing.
                    Locale locale = Locale.getDefault();
                    CSVParser semicolonParser = new CSVParserBuilder().withSeparator(';').withQuoteChar('"').withEscapeChar('\\')
                            .withStrictQuotes(false).withIgnoreLeadingWhiteSpace(true).withIgnoreQuotations(false)
                            .withFieldAsNull(CSVReaderNullFieldIndicator.NEITHER).withErrorLocale(locale).build();
                    // nullFieldIndicator and parserLocale only feed the comma parser built as the
                    // fallback argument on 64. Java evaluates that argument even when
                    // semicolonParser is used.
                    CSVReaderNullFieldIndicator nullFieldIndicator = CSVReaderNullFieldIndicator.NEITHER;
                    Locale readerLocale = Locale.getDefault();
                    // Nothing is added to either aggregator, so the reader gets no line or row
                    // validators.
                    LineValidatorAggregator lineValidators = new LineValidatorAggregator();
                    RowValidatorAggregator rowValidators = new RowValidatorAggregator();
                    Locale parserLocale = ObjectUtils.defaultIfNull(readerLocale, Locale.getDefault());
                    ICSVParser parser = ObjectUtils.defaultIfNull(semicolonParser, new CSVParserBuilder().withSeparator(',').withQuoteChar('"').withEscapeChar('\\')
                            .withStrictQuotes(false).withIgnoreLeadingWhiteSpace(true).withIgnoreQuotations(false)
                            .withFieldAsNull(nullFieldIndicator).withErrorLocale(parserLocale).build());
                    // Rows are pulled through csvReader, which reads from fileReader using the
                    // parser chosen above.
                    CsvReaderAdapter csvReader = new CsvReaderAdapter(fileReader, 0, parser, false, true, 0, readerLocale, lineValidators, rowValidators, null);
                    List<String[]> rows = new LinkedList<>();
                    // Reads rows while csvReader.hasNext stays true. A null row is skipped, not stored.
                    while (csvReader.hasNext) {
                        String[] row = csvReader.readNext();
                        if (row != null) {
                            rows.add(row);
                        }
                    }
                    // All rows are read first and logged afterwards. Each field is logged with the
                    // match result appended, for example "abc" is logged as "abcfalse".
                    for (String[] row : rows) {
                        for (String field : row) {
                            Log.e("Jordan", field  + Patterns.PHONE.matcher(field).matches());
                        }
                    }
                } catch (Exception e) {
                    // Any exception raised inside the try for one file is caught here, and the
                    // loop then goes on to the next picked file.
                    e.printStackTrace();
                    Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // The picker is configured to show files only, with images and videos hidden, and to check
        // storage permission itself.
        Intent intent = new Intent(this, FilePickerActivity.class);
        Configurations.Builder builder = new Configurations.Builder();
        builder.checkPermission = true;
        builder.showImages = false;
        builder.showVideos = false;
        builder.showFiles = true;
        // The picker reads its settings from the "CONFIGS" extra.
        intent.putExtra("CONFIGS", builder.build());
        // Request code 3 must stay equal to the value checked in onActivityResult, or the result
        // is ignored.
        startActivityForResult(intent, 3);

    }
}
