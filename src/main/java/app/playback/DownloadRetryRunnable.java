/*
 * Attempts a single state change on the worker through the static compareAndSetState: from 5 to 3,
 * with no error.
 */
package app.playback;

public final class DownloadRetryRunnable implements Runnable {

    @Override
    public final void run() {
        DownloadTask.DownloadWorker.compareAndSetState(task, 5, 3, null, 4);
    }

    public DownloadRetryRunnable(DownloadTask.DownloadWorker task) {
        super();
        this.task = task;
    }

    public final DownloadTask.DownloadWorker task;
}
