package com.galberia.fast.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.galberia.fast.auto.redial.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import app.calls.receiver.CallEndHelper;

import g.b.k.k_2;

import h.h.c;
import h.h.e;
import h.h.i.d;

import org.apache.commons.lang3.ObjectUtils;

import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Opens the file picker as soon as it is created. For every picked file it reads the rows and logs
 * each field, followed by whether the field fully matches Patterns.PHONE.
 */
public class TestActivity extends k_2 {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 3 is the file picker started in onCreate.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            List<h.g.a.j.a> files = data.getParcelableArrayListExtra("MEDIA_FILES");
            // Each picked file gets its own try block. A failure on one file shows a toast, and
            // the loop then moves on to the next file.
            for (h.g.a.j.a f : files) {
                Log.e("Jordan", f.l);
                String path = CallEndHelper.getPath(this, f.i);
                try (FileReader fileReader = new FileReader(path)) {
                    Log.e("Jordan", path);
                    File file = new File(path);
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                    String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
                    Log.e("Jordan", mimeType + "ansajsh");
                    // Semicolon-separated parser; the comma parser is only used if it is missing.
                    Locale locale = Locale.getDefault();
                    c semicolonParser = new c(';', '"', '\\', false, true, false, h.h.f.a.NEITHER, locale);
                    h.h.f.a nullFieldIndicator = h.h.f.a.NEITHER;
                    Locale readerLocale = Locale.getDefault();
                    h.h.i.b lineValidators = new h.h.i.b();
                    d rowValidators = new d();
                    Locale parserLocale = ObjectUtils.defaultIfNull(readerLocale, Locale.getDefault());
                    e parser = ObjectUtils.defaultIfNull(semicolonParser, new c(',', '"', '\\', false, true, false, nullFieldIndicator, parserLocale));
                    h.h.d csvReader = new h.h.d(fileReader, 0, parser, false, true, 0, readerLocale, lineValidators, rowValidators, null);
                    List<String[]> custList = new LinkedList<>();
                    // Reads rows while csvReader.f stays true. A null row is skipped, not stored.
                    while (csvReader.f) {
                        String[] row = csvReader.c();
                        if (row != null) {
                            custList.add(row);
                        }
                    }
                    // Logging starts only after every row has been read. The match result is
                    // appended with no separator, so a field "123" is logged as "123true" or
                    // "123false".
                    for (String[] arr : custList) {
                        for (String str : arr) {
                            Log.e("Jordan", str  + Patterns.PHONE.matcher(str).matches());
                        }
                    }
                } catch (Exception e) {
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

        Intent intent3 = new Intent(this, FilePickerActivity.class);
        h.g.a.h.a.b builder = new h.g.a.h.a.b();
        builder.c = true;
        builder.d = false;
        builder.e = false;
        builder.f = true;
        intent3.putExtra("CONFIGS", builder.a());
        // Request code 3 must match the check in onActivityResult, or the picked files are
        // ignored.
        startActivityForResult(intent3, 3);

    }
}
