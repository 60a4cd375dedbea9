package app.core;

import com.kathline.library1980.content.ZFileBean;

import java.util.List;

/**
 * A file scan for a set of extensions; FileScanTask is the one that runs it.
 */
public interface FileLoadListeners {

    void scan(String[] extensions);

    interface LoadListener {
        /**
         * Called on the main thread with every file found.
         */
        void invoke(List<ZFileBean> fileBeans);
    }
}
