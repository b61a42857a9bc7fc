package unnamed;

/**
 * A {@link Task} that forwards start and stop to a delegate and switches
 * {@link VertexBatch#instance} between the owner's saved and working state.
 */
class DelegatingTask implements Task {
    private Task delegate;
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
    public void setDelegate(Task delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start() {
        if (!Block.enabled) {
            if (this.running) return;
            this.running = true;
            delegate.start();
        }
        VertexBatch.instance = RenderWorker.getSavedState(this.owner);
    }

    @Override
    public void stop() {
        Task target = this;
        if (!Block.enabled) {
            if (!this.running) return;
            this.running = false;
            VertexBatch.instance = RenderWorker.getWorkingState(this.owner);
            target = delegate;
        }
        target.stop();
    }
}
