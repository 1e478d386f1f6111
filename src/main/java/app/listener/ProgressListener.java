/*
 * Callback contract for reporting step progress, then completion with an output width.
 */
package app.listener;

public interface ProgressListener {
    void onProgress(int current, int max, int perc);
    void onComplete(int outputWidth);
}
