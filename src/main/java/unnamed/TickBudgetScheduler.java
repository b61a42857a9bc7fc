/*
 * Rebuilds dirty chunk renderers from worldRenderer.chunkPool within a time budget that adapts to
 * the backlog. prepareChunks calls processQueue until no work is left or the deadline passes, then
 * adjusts budgetNanos. processQueue picks the nearest dirty renderer by squared distance, with
 * hidden ones weighted ×4, then others close to that distance. It nulls out entries as it goes and
 * compacts the list when the list is large and mostly empty. A renderer that tryProcess cannot
 * finish by the deadline is kept in deferredEntity and retried first.
 */
package unnamed;

import java.util.List;

public class TickBudgetScheduler implements ChunkUpdateScheduler
{
    private long previousNanos;
    private long lastNanos;
    /**
     * Starts at 10,000,000 ns (10 ms) and is clamped at zero after each adjustment.
     */
    private long budgetNanos;
    /**
     * Set by tryProcess when processBy misses the deadline; while it stays unfinished,
     * processQueue starts no new renderer.
     */
    private ChunkRenderer deferredEntity;
    /**
     * processedCount adds up over one prepareChunks call, while remainingCount is reset on every
     * processQueue pass.
     */
    private int processedCount;
    private int remainingCount;

    public TickBudgetScheduler()
    {
        this.previousNanos = 0L;
        this.lastNanos = 0L;
        this.budgetNanos = 10000000L;
        this.deferredEntity = null;
        this.processedCount = 0;
        this.remainingCount = 0;
    }

    @Override
    public void initialize()
    {
    }

    @Override
    public void shutdown()
    {
    }

    @Override
    public ChunkRenderer createChunkRenderer(final World world, final List list, final int x, final int y, final int z, final int size)
    {
        return new ChunkRenderer(world, list, x, y, z, size);
    }

    @Override
    public boolean prepareChunks(final WorldRenderer worldRenderer, final LivingCreature entity, final boolean flag) {
        this.previousNanos = this.lastNanos;
        this.lastNanos = System.nanoTime();
        final long deadline = this.lastNanos + this.budgetNanos;
        int updateLimit = RenderConfig.getOptionU();
        // When the player is not moving, the idle boost triples the target, so an option value of
        // 5 becomes 15.
        if (RenderConfig.isIdleBoostEnabled() && !worldRenderer.isPlayerMoving(entity)) {
            updateLimit *= 3;
        }
        this.processedCount = 0;
        // The loop compares the nanoTime difference against zero, not the raw values, which stays
        // correct if the counter wraps.
        do {
            this.remainingCount = 0;
            this.processQueue(worldRenderer, entity, flag);
        } while (this.remainingCount > 0 && System.nanoTime() - deadline < 0L);
        // adapt the time budget to how much work is still pending
        if (this.remainingCount > 0) {
            // Example: limit 5, 12 pending and 8 processed gives min 5, so the budget shrinks by
            // 0.8 ms; 3 processed would grow it by 0.4 ms. With nothing pending it shrinks by 0.2
            // ms.
            final int min = Math.min(updateLimit, this.remainingCount);
            final long step = 400000L;
            if (this.processedCount > min) {
                this.budgetNanos -= 2L * step;
            }
            if (this.processedCount < min) {
                this.budgetNanos += step;
            }
        }
        else {
            this.budgetNanos -= 200000L;
        }
        if (this.budgetNanos < 0L) {
            this.budgetNanos = 0L;
        }
        // Reports true when at least one renderer finished during this call.
        return this.processedCount > 0;
    }

    private void processQueue(final WorldRenderer worldRenderer, final LivingCreature entity, final boolean flag) {
        // Counts the deferred renderer plus every non-null pool entry the scan meets, including
        // ones dropped for no longer being dirty.
        this.remainingCount = 0;
        boolean deferredDone = true;
        int queueSize;
        if (this.deferredEntity == null) {
            queueSize = worldRenderer.chunkPool.size();
        }
        else {
            ++this.remainingCount;
            deferredDone = this.tryProcess(this.deferredEntity);
            if (deferredDone) {
                ++this.processedCount;
            }
            queueSize = worldRenderer.chunkPool.size();
        }
        if (queueSize <= 0) {
            return;
        }
        final int hiddenPenalty = 4;
        ChunkRenderer nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        int nearestIndex = -1;
        for (int index = 0; index < worldRenderer.chunkPool.size(); ++index) {
            final ChunkRenderer renderer = (ChunkRenderer) worldRenderer.chunkPool.get(index);
            if (renderer == null) {
                continue;
            }
            ++this.remainingCount;
            // entries that are no longer dirty are dropped from the queue
            if (!renderer.dirty) {
                worldRenderer.chunkPool.set(index, (Object) null);
                continue;
            }
            float distance = renderer.distanceSq(entity);
            // Renderers within squared distance 256 (16 units) are rebuilt at once when the world
            // renderer asks for it, skipping the deadline check in tryProcess.
            if (distance <= 256.0f && worldRenderer.rebuildsNearbyImmediately()) {
                renderer.rebuild();
                renderer.dirty = false;
                worldRenderer.chunkPool.set(index, (Object) null);
                ++this.processedCount;
                continue;
            }
            if (!renderer.visible) {
                // A hidden renderer counts as four times as far, so a visible one at 400 wins over
                // a hidden one at 150 (600).
                distance *= (float) hiddenPenalty;
            }
            if (nearest == null) {
                nearest = renderer;
                nearestDistance = distance;
                nearestIndex = index;
                continue;
            }
            if (distance < nearestDistance) {
                nearest = renderer;
                nearestDistance = distance;
                nearestIndex = index;
            }
        }
        // While the deferred renderer is still unfinished, this pass only drops clean entries and
        // does the immediate nearby rebuilds.
        if (this.deferredEntity != null && !deferredDone) {
            return;
        }
        if (nearest != null) {
            worldRenderer.chunkPool.set(nearestIndex, (Object) null);
            if (!this.tryProcess(nearest)) {
                return;
            }
            ++this.processedCount;
            if (System.nanoTime() > this.lastNanos + this.budgetNanos) {
                return;
            }
            // also process everything at roughly the same distance as the nearest one
            final float tolerance = nearestDistance / 5.0f;
            for (int index = 0; index < worldRenderer.chunkPool.size(); ++index) {
                final ChunkRenderer renderer = (ChunkRenderer) worldRenderer.chunkPool.get(index);
                if (renderer == null) {
                    continue;
                }
                float distance = renderer.distanceSq(entity);
                if (!renderer.visible) {
                    distance *= (float) hiddenPenalty;
                }
                if (Math.abs(distance - nearestDistance) < tolerance) {
                    worldRenderer.chunkPool.set(index, (Object) null);
                    if (!this.tryProcess(renderer)) {
                        return;
                    }
                    ++this.processedCount;
                    if (System.nanoTime() > this.lastNanos + this.budgetNanos) {
                        break;
                    }
                }
            }
        }
        // If no entry was seen at all, the list holds only nulls and is emptied.
        if (this.remainingCount == 0) {
            worldRenderer.chunkPool.clear();
        }
        if (worldRenderer.chunkPool.size() <= 100) {
            return;
        }
        // Compaction runs only for lists over 100 entries where fewer than four fifths were
        // counted as pending: with 200 entries, 170 pending skips it and 150 compacts.
        if (this.remainingCount >= worldRenderer.chunkPool.size() * 4 / 5) {
            return;
        }
        // compact the queue by moving the remaining entries to the front
        int writeIndex = 0;
        for (int readIndex = 0; readIndex < worldRenderer.chunkPool.size(); ++readIndex) {
            final Object entry = worldRenderer.chunkPool.get(readIndex);
            if (entry != null) {
                if (readIndex != writeIndex) {
                    worldRenderer.chunkPool.set(writeIndex, entry);
                }
                ++writeIndex;
            }
        }
        // Trimming from the end avoids shifting the elements that remain.
        for (int index = worldRenderer.chunkPool.size() - 1; index >= writeIndex; --index) {
            worldRenderer.chunkPool.remove(index);
        }
    }

    /**
     * dirty is cleared before the attempt, and callers have already nulled the pool slot. A
     * renderer that misses the deadline is therefore reached again only through deferredEntity,
     * and release happens only after processBy completes.
     */
    private boolean tryProcess(final ChunkRenderer renderer) {
        final long deadline = this.lastNanos + this.budgetNanos;
        renderer.dirty = false;
        if (!renderer.processBy(deadline)) {
            this.deferredEntity = renderer;
            return false;
        }
        renderer.release();
        this.deferredEntity = null;
        return true;
    }

    /**
     * The reset, pause, resume and frame hooks do no work; all scheduling state is handled inside
     * prepareChunks.
     */
    @Override
    public void reset() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void beginFrame(final WorldRenderer worldRenderer, final LivingCreature entity) {
    }

    @Override
    public void endFrame() {
    }
}
