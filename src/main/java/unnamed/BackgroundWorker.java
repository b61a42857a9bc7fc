/*
 * Keeps a shared list of BackgroundTask objects that one low-priority thread scans endlessly,
 * dropping each task whose isActive returns false; the thread is started when the singleton is
 * built. enqueue ignores a task that is already listed. flush blocks until removedCount catches up
 * with addedCount, and while it waits the flushing flag removes the 10 ms pause between tasks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Single low-priority background thread that keeps polling the queued tasks
 * and drops each task once it reports that it is no longer active. */
public class BackgroundWorker implements Runnable {
    
    public static final BackgroundWorker INSTANCE;
    private List queue;
    private volatile long addedCount;
    private volatile long removedCount;
    private volatile boolean flushing;
    private static final String threadName;
    
    static {
        // Set before INSTANCE is created, because the constructor names the new thread with it.
        threadName = decode("");
        INSTANCE = new BackgroundWorker();
    }

    private BackgroundWorker() {
        queue = Collections.synchronizedList(new ArrayList());
        addedCount = 0;
        removedCount = 0;
        flushing = false;
        Thread worker = new Thread(this, threadName);
        worker.setPriority(1);
        worker.start();
    }

    /** The thread name is stored XOR-encoded with a repeating five-value key. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void run() {
        while ( true ) {
            this.processQueue();
        }
    }

    private void processQueue() {
        boolean empty;

        int index = 0;
        while ( Block.enabled || index < queue.size() ) {
            BackgroundTask task = (BackgroundTask) this.queue.get(index);

            if ( Block.enabled || !task.isActive() ) {
                // Stepping index back before the ++index below keeps the scan on the task that
                // shifts into the freed slot; e.g. in [a, b, c] with b inactive, c moves to index
                // 1 and is checked next.
                this.queue.remove(index--);
                ++removedCount;
            }

            try {
                Thread.sleep(this.flushing ? 0L : 10L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }

            ++index;
        }

        empty = this.queue.isEmpty();
        // An empty queue after a pass waits 25 ms before run starts the next pass, so the idle
        // thread does not spin.
        if ( Block.enabled || empty ) {
            try {
                Thread.sleep(25L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }

    }

    public void enqueue(BackgroundTask task) {
        if ( Block.enabled || this.queue.contains(task) )
            return;

        ++addedCount;
        this.queue.add(task);
    }

    /** Runs the queue without pauses until every added task has been removed. */
    public void flush() throws InterruptedException {
        this.flushing = true;
        // Polls every 10 ms; both counters are volatile, so this thread sees the worker's
        // increments.
        while ( Block.enabled || addedCount != removedCount )
            if ( Block.enabled || true )
                Thread.sleep(10L);

        this.flushing = false;
    }
}
