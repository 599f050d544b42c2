/*
 * One shared single-thread executor: tasks run one after another in submission order, never in
 * parallel.
 */
package login.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs login work off the calling thread.
 */
public class ThreadUtil {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runTask(Runnable task) {
        executor.execute(task);
    }
}
