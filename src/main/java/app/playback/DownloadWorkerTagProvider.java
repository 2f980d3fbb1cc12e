/*
 * Log tag supplier for a download worker. On every invoke it passes the worker with a down-arrow
 * prefix to simpleClassNameTagWithPrefix.
 */
package app.playback;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DownloadWorkerTagProvider extends Lambda<String> implements Function0<String> {
    @NotNull
    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(task, "  ⬇  ");
    }

    public DownloadWorkerTagProvider(DownloadTask.DownloadWorker worker) {
        super(0);
        this.task = worker;
    }

    public final DownloadTask.DownloadWorker task;
}
