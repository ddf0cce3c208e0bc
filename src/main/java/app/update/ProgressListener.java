package app.update;

/**
 * Receives download progress as a whole-number percentage.
 */
public interface ProgressListener {
    void onProgress(int percent);
}
