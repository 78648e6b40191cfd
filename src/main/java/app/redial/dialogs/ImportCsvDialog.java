/*
 * Dialog fragment that picks a CSV or spreadsheet file, takes a list name and a separator, and
 * starts importing the file under that name. The choose button opens a single-file picker under
 * request code 89; onActivityResult stores the chosen uri and prefills the name from the file
 * name. The Import handler, attached once the dialog shows, checks the file and the name, builds a
 * CsvImportRequest and runs CsvImportTask through RxJava, with ImportSubscriber receiving the
 * results. listener must be a NumbersListPresenter, whose numbersList activity hosts the progress
 * dialog and the import.
 */
package app.redial.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import app.calls.receiver.CallEndHelper;
import app.calls.ui.CsvImportTask;
import app.calls.ui.ImportSubscriber;
import app.calls.ui.NumbersListPresenter;
import app.numberlist.csv.CsvImportRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FilenameUtils;

import java.util.ArrayList;

public class ImportCsvDialog extends AppCompatDialogFragment {

    /**
     * Holds the list name, not a number; the Import handler reads it into request.listName.
     */
    public TextInputEditText numberEdit;
    public TextInputLayout numberLayout;
    public Listener listener;
    public MaterialButton chooseButton;
    public TextView fileNameView;
    /**
     * Null until a file is picked; Import refuses to proceed while it is null.
     */
    public Uri fileUri;
    public EditText separatorEdit;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called from onCreateDialog, so the fragment becomes non-cancellable while the dialog is
        // built.
        setCancelable(false);
        numberLayout = view.findViewById(R.id.text_input_layout);
        numberEdit = view.findViewById(R.id.num_edit_txt);
        chooseButton = view.findViewById(R.id.btn_chose);
        fileNameView = view.findViewById(R.id.tv_fileName);
        separatorEdit = view.findViewById(R.id.edit_txt_separator);


        // Turns the layout's error area on and clears its text, leaving the area enabled.
        numberLayout.setError(" ");
        numberLayout.setError(null);

        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        Configurations.Builder configBuilder = new Configurations.Builder();
        configBuilder.checkPermission = true;
        configBuilder.showImages = false;
        configBuilder.showVideos = false;
        configBuilder.singleChoiceMode = true;
        // Single choice with at most one file, only csv, xls and xlsx suffixes, images and videos
        // hidden, and permissions checked by the picker.
        configBuilder.maxSelection = 1;
        configBuilder.selectedMediaFiles = null;
        configBuilder.suffixes = new String[]{"csv", "xls", "xlsx"};
        configBuilder.showFiles = true;
        intent.putExtra("CONFIGS", configBuilder.build());
        // The intent is built once here and reused on every tap.
        chooseButton.setOnClickListener(v -> {
            startActivityForResult(intent, 89);
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_import_csv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.import_csv_file);
        builder.setMessage(R.string.import_csv_desc);
        builder.setView(view);
        builder.setPositiveButton(R.string.import_txt, null);
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String number = numberEdit.getText().toString();
                        // The file is checked before the name, so with neither set only the file
                        // toast appears.
                        if (fileUri == null) {
                            Toast.makeText(getContext(),R.string.chose_file_first, Toast.LENGTH_SHORT).show();
                        } else if (number.isEmpty()) {
                            // The error goes on the edit text itself, not on numberLayout.
                            numberEdit.setError(getString(R.string.name_cant_empty));
                        } else {
                            if (listener != null) {
                                CsvImportRequest request = new CsvImportRequest();
                                request.filePath = CallEndHelper.getPath(getContext(), fileUri);
                                request.listName = numberEdit.getText().toString();
                                // Only the first character counts, with ';' when the field is
                                // empty: input ",;" gives ','.
                                char separator = !separatorEdit.getText().toString().isEmpty() ? (char) separatorEdit.getText().charAt(0) : ';';
                                request.separator = separator;
                                // The cast throws ClassCastException if listener is any other
                                // Listener.
                                ActivityNumbersList activity = ((NumbersListPresenter) listener).numbersList;
                                activity.progressDialog = new ProgressDialog(activity);
                                activity.progressDialog.setTitle(activity.getString(R.string.importing_contacts));
                                activity.progressDialog.setMessage("");
                                // The progress dialog is built on the activity before the import
                                // starts, non-cancellable and with an empty message.
                                activity.progressDialog.setCancelable(false);
                                // Import runs on an IO thread, results are delivered on the main thread.
                                Observable.create(new CsvImportTask(activity, request))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ImportSubscriber(activity));
                            }
                        }
                    }
                });
            }
        });
        // Binds the views and the picker intent before the dialog is returned, since the framework
        // won't call onViewCreated for a view made through the builder.
        onViewCreated(view, null);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<MediaFile> mediaFiles = data.getParcelableArrayListExtra("MEDIA_FILES");
                    // Only the first selected file is used; an empty or missing list changes
                    // nothing.
                    if (mediaFiles != null && mediaFiles.size() >= 1) {
                        MediaFile mediaFile = mediaFiles.get(0);
                        // The text shown in the file-name view, passed through FilenameUtils.getBaseName,
                        // prefills the list name. The user can still edit it.
                        numberEdit.setText(FilenameUtils.getBaseName(mediaFile.name));
                        fileNameView.setText(mediaFile.name);
                        // Setting the uri is what lets the Import button pass its first check.
                        fileUri = mediaFile.uri;
                    }
                }
            }
        }
    }

    /**
     * Empty marker; callers cast listener to NumbersListPresenter.
     */
    public interface Listener {
    }
}
