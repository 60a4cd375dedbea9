/*
 * Browses external storage one folder at a time, while SelectionStore holds the chosen files
 * across folders. open rebuilds the entry list for a folder and refreshes the adapter; a tap
 * either opens a folder or toggles a file in the store. Confirm copies the store's paths to
 * SessionManager before finishing, and back walks up until the root folder is reached.
 */
package app.core;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.rosuh.filepicker.R;

/**
 * The file picker that SessionConfig.openPicker opens: lists the folders and files of the external
 * storage, opens a folder on tap, chooses or unchooses a file on tap, and on confirm hands the
 * chosen paths to SessionManager and returns RESULT_OK. Back goes up one folder, then cancels.
 */
public class FilePickerActivity extends AppCompatActivity {
    /**
     * Backs the adapter; open clears and refills it in place, so the adapter is notified after
     * each change.
     */
    private final List<FileEntry> entries = new ArrayList<>();
    private ArrayAdapter<FileEntry> adapter;
    /**
     * The folder the listing starts at and the limit that back navigation walks up to.
     */
    private File root;
    private File current;
    private TextView tvPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);
        tvPath = findViewById(R.id.tv_path);
        adapter = new ArrayAdapter<FileEntry>(this, R.layout.item_file_picker, entries) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Reuses the recycled row view when the list offers one.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_file_picker, parent, false);
                FileEntry entry = entries.get(position);
                ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(entry.isDir() ? R.drawable.ic_folder_file_picker : R.drawable.ic_file_file_picker);
                ((TextView) view.findViewById(R.id.tv_name)).setText(entry.getFileName());
                CheckBox checkBox = view.findViewById(R.id.cb_select);
                // Folders get no check box; a file's box shows the entry's isSelected flag.
                checkBox.setVisibility(entry.isDir() ? View.GONE : View.VISIBLE);
                checkBox.setChecked(entry.isSelected);
                return view;
            }
        };
        ListView listView = findViewById(R.id.lv_files);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FileEntry entry = entries.get(position);
            if (entry.isDir()) {
                open(new File(entry.getFilePath()));
            } else {
                // A file tap never opens the file; it only changes whether the file is chosen, and
                // the list is redrawn to show the new check state.
                SelectionStore.INSTANCE.toggle(entry);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Chosen paths from every visited folder are handed over, since the selection lives in
            // SelectionStore and not in the entries currently listed.
            SessionManager.INSTANCE.setNames(SelectionStore.INSTANCE.getPaths());
            setResult(RESULT_OK);
            finish();
        });
        // Listing starts at the external storage root; this comes after the adapter is set because
        // open notifies it.
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    /**
     * Lists a folder: folders first, then files, each by name; hidden ones are left out.
     */
    private void open(File dir) {
        current = dir;
        tvPath.setText(dir.getPath());
        entries.clear();
        // listFiles returns null when dir can't be read or isn't a directory; the list then stays
        // empty.
        File[] files = dir.listFiles();
        if (files != null) {
            // Folders sort before files, and within each group names compare ignoring case; e.g.
            // folder "b", "c.txt" and "A.txt" list as b, A.txt, c.txt.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            ParentNode parent = new ParentNode(dir.getName(), dir.getPath());
            for (File file : files) {
                if (!file.isHidden()) {
                    // Each entry's selected flag is read from SelectionStore, so a file chosen
                    // earlier shows checked again when its folder is reopened.
                    entries.add(new FileEntry(file.getName(), file.getPath(), file.isDirectory(), parent, false, SelectionStore.INSTANCE.contains(file.getPath())));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Below the root, back opens the parent folder; at the root it falls to the default, which
        // closes the picker, and as setResult was never called the result stays canceled.
        if (current != null && !current.equals(root)) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
