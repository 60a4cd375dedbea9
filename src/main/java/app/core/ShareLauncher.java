package app.core;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Launches a share from the given fragment.
 */
public interface ShareLauncher {

    /**
     * The interface sets no rule on nulls or on the range of selectedIndex.
     */
    void launch(Fragment source,
                Uri primaryUri,
                Uri paletteUri,
                ArrayList<String> recentFileNames,
                int selectedIndex);
}
