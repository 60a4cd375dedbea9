package app.core;

/**
 * The folder that a FileEntry was listed in.
 */
public class ParentNode implements FileNode {
    public final String dirName;
    public final String dirPath;

    public ParentNode(String dirName, String dirPath) {
        this.dirName = dirName;
        this.dirPath = dirPath;
    }

    @Override
    public String getFilePath() {
        return dirPath;
    }
}
