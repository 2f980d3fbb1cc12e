package app.chronicle;

import app.chronicle.internal.RealmCacheHolder;

import java.io.File;

/**
 * Processes an optional file for its owner and, when requested, releases the owner,
 * removes it from the cache holder and processes the target path.
 */
public
class FileCleanupTask implements Runnable {
    public final File file;
    public final CacheStore owner;
    public final boolean clearOwner;
    public final String targetPath;

    public FileCleanupTask(File file, CacheStore owner, boolean clearOwner, String targetPath) {
        super();
        this.file = file;
        this.owner = owner;
        this.clearOwner = clearOwner;
        this.targetPath = targetPath;
    }

    /**
     * The file step reads owner.path, so owner must be non-null whenever file is set. The release,
     * cache removal and target step run only when clearOwner is set, and always after the file
     * step.
     */
    @Override
    public void run() {
        if (file != null) {
            FileUtils.processFile(owner.path, file);
        }
        if (clearOwner) {
            owner.release();
            RealmCacheHolder.getInstance(false).remove(owner);
            final File targetFile = new File(targetPath);
            FileUtils.processFile(targetPath, targetFile);
        }
    }
}
