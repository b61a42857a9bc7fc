/*
 * Runs as a background flusher for one TcpNetworkManager. While the owner stays connected, it
 * waits for queued data to be seen and then drained, flushes the owner's output stream once, and
 * sleeps 2 ms before the next round. It counts itself in TcpNetworkManager.activeThreads,
 * incrementing on start and decrementing on exit, whether it returns or throws.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

class FlushThread extends Thread {


    /**
     * Connection whose state, queue and output stream every loop iteration reads through
     * TcpNetworkManager's static accessors.
     */
    final TcpNetworkManager owner;

    FlushThread(final TcpNetworkManager par1NetworkManager, final String par2Str) {
        super(par2Str);
        this.owner = par1NetworkManager;
    }

    @Override
    public void run() {
        final boolean isInit = Block.enabled;
        TcpNetworkManager.activeThreads.getAndIncrement();

        try {
            outer:
            while (TcpNetworkManager.isConnected(this.owner)) {
                if (isInit) {
                    return;
                }

                // Reset each round, so a flush needs fresh queued data to be seen during that
                // round.
                boolean hasData = false;

                while (true) {
                    flush:
                    {
                        // Wait until the queue drains, then flush once.
                        if (TcpNetworkManager.hasQueuedData(this.owner)) {
                            hasData = true;

                            if (isInit) {
                                break flush;
                            }

                            // Re-checks immediately without sleeping, so the thread spins while
                            // data remains queued.
                            continue;
                        }

                        try {
                            if (hasData) {
                                DataOutputStream stream = TcpNetworkManager.getOutputStream(this.owner);

                                if (isInit || stream != null) {
                                    stream = TcpNetworkManager.getOutputStream(this.owner);
                                    stream.flush();
                                }
                            }
                        } catch (IOException e) {
                            // Errors are passed to handleError only while the socket is still
                            // open; the stack trace is printed either way.
                            if (isInit || !TcpNetworkManager.isSocketClosed(this.owner)) {
                                TcpNetworkManager.handleError(this.owner, e);
                            }

                            e.printStackTrace();
                        }
                    }

                    try {
                        sleep(2L);
                    } catch (InterruptedException e) {
                        // Interruption is ignored; the loop ends only when isConnected returns
                        // false.
                        ;
                    }

                    if (isInit) {
                        break outer;
                    }

                    break;
                }
            }
        } catch (Throwable t) {
            // Keeps the counter balanced before rethrowing.
            TcpNetworkManager.activeThreads.getAndDecrement();
            throw t;
        }

        TcpNetworkManager.activeThreads.getAndDecrement();
    }
}
