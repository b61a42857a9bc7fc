/*
 * Background thread that rebuilds chunk display lists on its own Pbuffer GL context and shares a
 * queue with the calling thread under one lock object. Callers enqueue renderers at the front or
 * back. The thread takes them one at a time, waits in pauseUntilResumed until activate or a drain
 * lets it go on, swaps the global Tessellator for its private one during the rebuild, and then
 * records the result in the finished list. reset waits until the worker is idle and switches the
 * buffers of every finished list. drainCurrent and clear let the caller wait for the item in
 * flight and empty the queue.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.Pbuffer;

public class RenderWorker extends Thread {
    private Pbuffer context = null;
    /**
     * Monitor for the queues, counters and flags; methods that change them notifyAll afterwards so
     * every waiter re-checks its condition.
     */
    private Object lock = new Object();
    /**
     * Renderers waiting for a rebuild; index 0 is taken next.
     */
    private List pending = new LinkedList();
    /**
     * Rebuilt lists whose buffers are switched at the next reset.
     */
    private List finished = new LinkedList();
    /**
     * Rebuilds since the last takeCompletedCount.
     */
    private int completed = 0;
    private Tessellator savedState;
    private Tessellator workingState;
    /**
     * True from the moment the worker leaves pauseUntilResumed until markFinished or the error
     * path; reset waits for it to clear.
     */
    private boolean busy;
    private ChunkDisplayList current;
    /**
     * active lets the worker go on without limit.
     */
    private boolean active;
    /**
     * flushRequested lets the worker finish only the item it already holds (current non-null).
     */
    private boolean flushRequested;
    private boolean stopRequested;
    private static final int MAX_PENDING = 10;
    private static final String[] STRINGS;

    // Decodes the string table.
    static {
        String[] encoded = new String[] {"", "", ""};
        String[] decoded = new String[encoded.length];

        for (int n = 0; n < encoded.length; ++n) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;

            while (index < chars.length) {
                int key;

                switch (index % 5) {
                    case 0:
                        key = 65;
                        break;

                    case 1:
                        key = 106;
                        break;

                    case 2:
                        key = 59;
                        break;

                    case 3:
                        key = 47;
                        break;

                    default:
                        key = 72;
                }

                chars[index] = (char) (chars[index] ^ key);
                ++index;
            }

            decoded[n] = new String(chars).intern();
        }

        STRINGS = decoded;
    }

    public RenderWorker(Pbuffer context) {
        super(STRINGS[1]);
        // The global Tessellator is kept so it can be restored after each rebuild; the working one
        // has its own buffer of 524288 << 2 = 2097152.
        this.savedState = Tessellator.instance;
        this.workingState = new Tessellator(524288 << 2);
        this.busy = false;
        this.current = null;
        this.active = false;
        this.flushRequested = false;
        this.stopRequested = false;
        this.context = context;
    }

    @Override
    public void run() {
        boolean b = Block.enabled;
        try {
            // A failure to make the Pbuffer context current is only printed; the loop still runs.
            this.context.makeCurrent();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        EventHandler handler = new EventHandler(this, (AccessMarker) null);

        while (!Thread.interrupted()) {
            if (!b && this.stopRequested) {
                return;
            }

            try {
                ChunkDisplayList cdl = this.takeNext();

                if (!b) {
                    if (cdl == null) {
                        // A null from takeNext means a stop was requested.
                        return;
                    }

                    // Blocks until the caller allows work; busy is true afterwards.
                    this.pauseUntilResumed((WorkerListener) null);
                    Tessellator.instance = this.workingState;
                }

                try {
                    cdl.rebuild(handler);
                } finally {
                    Tessellator.instance = this.savedState;
                }

                this.markFinished(cdl);
            } catch (Exception exception1) {
                exception1.printStackTrace();

                // On failure the item in flight is marked for update and its cancelled marker
                // cleared so it can be queued again, and busy is cleared so threads waiting in
                // reset or drainCurrent wake up.
                synchronized (this.lock) {
                    if (!b) {
                        if (this.current != null) {
                            this.current.cancelled = false;
                            this.current.needsUpdate = true;
                        }

                        this.current = null;
                    }

                    this.busy = false;
                    this.lock.notifyAll();
                }

                if (b) {
                    break;
                }
            }
        }
    }

    /**
     * cancelled serves as an "owned by the worker" marker: it is set here and cleared only in
     * releaseFinished, clear or the error path, so a renderer that is still queued, in flight or
     * waiting to be released is rejected with IllegalArgumentException. first puts it at the head
     * of the queue.
     */
    public void enqueue(ChunkRenderer renderer, boolean first) {
        Object object = this.lock;

        synchronized (this.lock) {
            if (renderer.cancelled) {
                throw new IllegalArgumentException(RenderWorker.STRINGS[2]);
            }

            if (first) {
                this.pending.add(0, renderer);
            } else {
                this.pending.add(renderer);
            }

            renderer.cancelled = true;
            this.lock.notifyAll();
        }
    }

    /**
     * Waits in 2-second slices so that stopRequested is noticed even without a notify; interrupts
     * are swallowed and the wait goes on. current is set before notifying so that hasWork and size
     * count the item taken.
     */
    private ChunkDisplayList takeNext() {
        Object object = this.lock;

        synchronized (this.lock) {
            while (this.pending.size() <= 0) {
                try {
                    this.lock.wait(2000L);

                    if (this.stopRequested) {
                        return (ChunkDisplayList) null;
                    }
                } catch (InterruptedException interruptedexception) {
                    ;
                }
            }

            this.current = (ChunkDisplayList) this.pending.remove(0);
            this.lock.notifyAll();
            return this.current;
        }
    }

    /**
     * True if anything is queued or in flight, or if the worker is busy.
     */
    public boolean hasWork() {
        Object object = this.lock;

        synchronized (this.lock) {
            return this.pending.size() > 0 ? true : (this.current != null ? true : this.busy);
        }
    }

    /**
     * 10 minus the queue length, never below 0: 3 pending gives 7 and 12 pending gives 0.
     */
    public int remainingCapacity() {
        Object object = this.lock;

        synchronized (this.lock) {
            return this.pending.size() > 10 ? 0 : 10 - this.pending.size();
        }
    }

    private void markFinished(ChunkRenderer renderer) {
        Object object = this.lock;

        synchronized (this.lock) {
            this.finished.add(renderer);
            ++this.completed;
            this.current = null;
            this.busy = false;
            this.lock.notifyAll();
        }
    }

    /**
     * Runs only from reset, under the lock: each finished list switches its buffers and has its
     * cancelled marker cleared so it can be enqueued again.
     */
    private void releaseFinished() {
        Object object = this.lock;

        synchronized (this.lock) {
            for (int i = 0; i < this.finished.size(); ++i) {
                ChunkDisplayList cdl = (ChunkDisplayList) this.finished.get(i);
                cdl.switchBuffers();
                cdl.cancelled = false;
            }

            this.finished.clear();
        }
    }

    /**
     * Withdraws both permissions so the worker stops after its current item, waits until busy is
     * false, and then releases the finished lists.
     */
    public void reset() {
        Object object = this.lock;

        synchronized (this.lock) {
            this.active = false;
            this.flushRequested = false;
            this.lock.notifyAll();

            while (this.busy) {
                try {
                    this.lock.wait();
                } catch (InterruptedException interruptedexception) {
                    ;
                }
            }

            this.releaseFinished();
        }
    }

    /**
     * Lets the worker run without limit; a message is printed when it is already busy.
     */
    public void activate() {
        Object object = this.lock;

        synchronized (this.lock) {
            if (this.busy) {
                RenderConfig.printMessage(RenderWorker.STRINGS[0]);
            }

            this.active = true;
            this.flushRequested = false;
            this.lock.notifyAll();
        }
    }

    /**
     * When an item is in flight, this sets flushRequested again and again so the paused worker
     * finishes only that item, waits until markFinished or the error path clears current, and then
     * calls reset. With nothing in flight it changes no state.
     */
    public void drainCurrent() {
        Object object = this.lock;

        synchronized (this.lock) {
            if (this.busy) {
                RenderConfig.printMessage(RenderWorker.STRINGS[0]);
            }

            if (this.current != null) {
                while (this.current != null) {
                    this.active = false;
                    this.flushRequested = true;
                    this.lock.notifyAll();

                    try {
                        this.lock.wait();
                    } catch (InterruptedException interruptedexception) {
                        ;
                    }
                }

                this.reset();
            }
        }
    }

    /**
     * Loops while neither active is set nor a flush is requested with an item in hand. Before each
     * wait it calls listener.start and clears busy so reset can go ahead; listener.stop runs once,
     * after busy is set again. The yield first gives other threads a chance to take the lock.
     */
    private void pauseUntilResumed(WorkerListener listener) {
        Thread.yield();
        Object object = this.lock;

        synchronized (this.lock) {
            while (!this.active && (!this.flushRequested || this.current == null)) {
                if (listener != null) {
                    listener.start();
                }

                this.busy = false;
                this.lock.notifyAll();

                try {
                    this.lock.wait();
                } catch (InterruptedException interruptedexception) {
                    ;
                }
            }

            this.busy = true;

            if (listener != null) {
                listener.stop();
            }

            this.lock.notifyAll();
        }
    }

    /**
     * drainCurrent re-enters the same lock; the renderers still queued then have their cancelled
     * markers cleared so they can be enqueued later, and the queue is emptied.
     */
    public void clear() {
        Object object = this.lock;

        synchronized (this.lock) {
            this.drainCurrent();

            for (int i = 0; i < this.pending.size(); ++i) {
                ((ChunkRenderer) this.pending.get(i)).cancelled = false;
            }

            this.pending.clear();
            this.lock.notifyAll();
        }
    }

    /**
     * Queued items plus the one in flight.
     */
    public int size() {
        Object object = this.lock;

        synchronized (this.lock) {
            int i = this.pending.size();

            if (this.current != null) {
                ++i;
            }

            return i;
        }
    }

    /**
     * Read and reset happen under the lock, so no completion is counted twice or lost between the
     * two steps.
     */
    public int takeCompletedCount() {
        Object object = this.lock;

        synchronized (this.lock) {
            int i = this.completed;
            this.completed = 0;
            return i;
        }
    }

    /**
     * run checks this at the top of each loop and takeNext checks it after each timed wait, so an
     * idle worker waiting in takeNext exits after at most one 2-second wait.
     */
    public void requestStop() {
        this.stopRequested = true;
    }

    /**
     * These static accessors let other classes in the package reach the private Tessellators and
     * the pause step.
     */
    static Tessellator getSavedState(RenderWorker worker) {
        return worker.savedState;
    }

    static Tessellator getWorkingState(RenderWorker worker) {
        return worker.workingState;
    }

    static void pauseFor(RenderWorker worker, WorkerListener listener) {
        worker.pauseUntilResumed(listener);
    }
}
