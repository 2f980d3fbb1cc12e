/*
 * Handles the end of a worker's download step, with errorRef holding a Throwable or null. It first
 * tries the state change from 1 to 4 when there is an error, or from 1 to 2 when there is not. If
 * that fails, it tries the 6-to-3 and then the 7-to-0 changes. If the worker had been stopped, the
 * flag is cleared; on an error the worker is also reset to state 0, loses its downloader and is
 * started again.
 */
package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DownloadErrorRunnable implements Runnable {

    @Override
    public final void run() {
        boolean success = task.compareAndSetState(1, errorRef.element != null ? 4 : 2, errorRef.element);
        DownloadTask.DownloadWorker task = this.task;
        if (!success) {
            if (!DownloadTask.DownloadWorker.compareAndSetState(task, 6, 3, (Throwable)null, 4)) {
                if (!DownloadTask.DownloadWorker.compareAndSetState(task, 7, 0, (Throwable)null, 4)) {
                    Function0<String> logger = task.tag;
                }
            }
        }
        boolean wasStopped = task.stopped;
        if (wasStopped) {
            task.stopped = false;
            if (errorRef.element != null) {
                Function0<String> logger = task.tag;
                task.compareAndSetState(task.state, 0, (Throwable) null);
                task.downloader = null;
                task.start();
            }
        }
    }

    public DownloadErrorRunnable(DownloadTask.DownloadWorker task, Ref.ObjectRef<Throwable> errorRef) {
        super();
        this.task = task;
        this.errorRef = errorRef;
    }

    public final DownloadTask.DownloadWorker task;
    public final Ref.ObjectRef<Throwable> errorRef;
}
