package app.core;

/**
 * Receives a named result together with its data and a status flag.
 */
public interface ResultListener {

    /**
     * @param name   name the result belongs to
     * @param data   result payload
     * @param status result status flag
     */
    void onResult(String name, int[] data, boolean status);
}
