/*
 * Queues requests and loads them while fewer than queueSize are running. Each load gets an extra
 * callback that, on success or failure, lowers the running count and pulls the next request.
 * schedule sets the limit and drains what it can; add enqueues and drains. Until schedule is
 * called the limit is 0, so requests only wait in the queue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Loads the requests handed to it, in turn, once scheduled: at most queueSize at a time.
 */
public class PreloadScheduler {

    private static final PreloadScheduler INSTANCE = new PreloadScheduler();

    private final Queue<AdRequest> queue = new ArrayDeque<>();
    // Nothing loads before schedule() sets it.
    private int queueSize;
    private int running;

    public static PreloadScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(int pQueueSize) {
        queueSize = pQueueSize;
        loadNext();
    }

    public synchronized void add(AdRequest pRequest) {
        queue.add(pRequest);
        loadNext();
    }

    private synchronized void onDone() {
        running--;
        loadNext();
    }

    private void loadNext() {
        // AdRequest loads and calls back on this thread, so a load that ends inside this loop runs
        // onDone, which re-enters loadNext before the loop resumes. The reentrant monitor lets
        // this nesting happen under the same lock.
        while (running < queueSize && !queue.isEmpty()) {
            AdRequest request = queue.poll();
            running++;
            request.addLoadCallback(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    onDone();
                }

                @Override
                public void onAdFailed(String pCode) {
                    super.onAdFailed(pCode);
                    onDone();
                }
            });
            // Video requests go through loadRewardAd, which sets the video flag again before
            // loading.
            if (request.isVideo()) {
                request.loadRewardAd();
            } else {
                request.loadAd();
            }
        }
    }
}
