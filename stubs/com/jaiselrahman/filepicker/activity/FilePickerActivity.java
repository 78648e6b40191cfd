/*
 * Reads only the suffixes from the configuration, so checkPermission, maxSelection and the other
 * settings have no effect and each tap returns one file, unlike the library's picker, which can
 * ask for storage permission and allow several picks.
 */
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the file picker: lists the files of the Download folder whose suffix is in the
 * "CONFIGS" extra, and finishes with the tapped one as the "MEDIA_FILES" extra.
 */
public class FilePickerActivity extends Activity {

    public final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configurations config = getIntent().getParcelableExtra("CONFIGS");
        String[] suffixes = config != null ? config.suffixes : null;

        File[] listed = listDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        if (listed == null) {
            // The public folder can't be read: use the app's own Download folder.
            listed = listDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        }
        List<String> names = new ArrayList<>();
        if (listed != null) {
            Arrays.sort(listed);
            for (File file : listed) {
                if (file.isFile() && hasSuffix(file.getName(), suffixes)) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));
        setContentView(list);
    }

    private static File[] listDir(File dir) {
        return dir != null ? dir.listFiles() : null;
    }

    private static boolean hasSuffix(String name, String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Finishes with the file as the only entry of "MEDIA_FILES". */
    private void pick(File file) {
        MediaFile media = new MediaFile();
        media.name = file.getName();
        media.uri = Uri.fromFile(file);
        media.path = file.getAbsolutePath();
        ArrayList<MediaFile> picked = new ArrayList<>();
        picked.add(media);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
        finish();
    }
}
