package unnamed;

/**
 * A {@link WorkerListener} that forwards start and stop to a delegate and switches
 * {@link Tessellator#instance} between the owner's saved and working state.
 */
class DelegatingTask implements WorkerListener {
    private WorkerListener delegate;
    private boolean running;
    final RenderWorker owner;

    private DelegatingTask(RenderWorker owner) {
        this.owner = owner;
        this.delegate = null;
        this.running = false;
    }

    DelegatingTask(RenderWorker owner, AccessMarker marker) {
        this(owner);
    }

    /**
     * Sets the delegate task.
     * @param delegate The delegate
     */
    public void setDelegate(WorkerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start() {
        if (!Block.enabled) {
            if (this.running) return;
            this.running = true;
            delegate.start();
        }
        Tessellator.instance = RenderWorker.getSavedState(this.owner);
    }

    @Override
    public void stop() {
        WorkerListener target = this;
        if (!Block.enabled) {
            if (!this.running) return;
            this.running = false;
            Tessellator.instance = RenderWorker.getWorkingState(this.owner);
            target = delegate;
        }
        target.stop();
    }
}
