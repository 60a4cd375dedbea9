package app.core;

/**
 * A kind of file the picker knows by its name, with the icon it shows for it.
 */
public interface FileType {
    boolean accept(String fileName);

    int getIconRes();
}
