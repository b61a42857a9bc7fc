/*
 * Schedules chunk rebuilds either inline or on a single background RenderWorker that shares the
 * display's OpenGL context through an offscreen Pbuffer. Each prepareChunks call scans the world
 * renderer's chunk pool, rebuilds or queues near dirty chunks, then hands out the nearest
 * remaining ones and compacts the pool. beginFrame and endFrame bracket a frame: the first wakes
 * the worker for a number of tasks, the second sleeps for a time budget that adapts to how many of
 * them finished. The worker is created lazily by prepareChunks, and the frame and lifecycle
 * methods do nothing while it does not exist.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.Drawable;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

/*
 * SharedContextManager - 멀티스레드 청크 렌더링 관리자
 * 동적 시간 예산 조절
 */
public class SharedContextManager implements ChunkUpdateScheduler {
	/**
	 * Only one worker exists, because createRenderThread throws if this is already set.
	 */
	private RenderWorker renderThread = null;
	/**
	 * endFrame moves this by 0.2 or 0.04 per frame and never lets it drop below zero.
	 */
	private float timeBudget = 10.0f; // 시간 예산 (밀리초)
	/**
	 * Set at the end of every frame; beginFrame seeds it only while it is still zero.
	 */
	private long lastUpdateNanos = 0;
	/**
	 * True until the first full prepareChunks pass, so that pass rebuilds every near dirty chunk
	 * on the calling thread.
	 */
	private boolean pendingFlush = true;
	/**
	 * Tasks released to the worker this frame; endFrame uses it for both the sleep length and the
	 * budget adjustment.
	 */
	private int workerCount = 0;

	@Override
	public void shutdown() {
		if (renderThread != null) {
			renderThread.requestStop();
			renderThread.drainCurrent();
		}
	}

	@Override
	public void initialize() {
	}

	// 렌더 스레드 컨텍스트 확인
	private void ensureContext() {
		if (renderThread == null) {
			// Sharing with the display's drawable lets work done by the new worker be used by the
			// display context.
			createRenderThread(Display.getDrawable());
		}
	}

	// 청크 렌더러 생성
	@Override
	public ChunkRenderer createChunkRenderer(World world, List chunks,
			int bottom, int top, int section, int size) {
		return new ChunkDisplayList(world, chunks, bottom, top, section, size);
	}

	// 렌더 스레드 생성
	public RenderWorker createRenderThread(Drawable shareWith) {
		if (renderThread != null) {
			throw new IllegalStateException(errorMessage);
		} else {
			try {
				// A 1x1 Pbuffer gives the worker its own GL context that shares objects with
				// shareWith.
				Pbuffer offscreen = new Pbuffer(1, 1,
						new PixelFormat(), shareWith);
				renderThread = new RenderWorker(offscreen);
				// Priority 1 is Thread.MIN_PRIORITY.
				renderThread.setPriority(1);
				renderThread.start();
				renderThread.reset();
				return renderThread;
			} catch (Exception exception1) {
				// Any failure, including Pbuffer creation, is rethrown unchecked.
				throw new RuntimeException(exception1);
			}
		}
	}

	// 렌더 스레드 여부 확인
	public boolean isRenderThread() {
		return Thread.currentThread() == renderThread;
	}

	public static boolean isEnabled() {
		return true;
	}

	// 프레임 시작: 스레드 활성화 및 작업 할당
	@Override
	public void beginFrame(WorldRenderer worldRenderer,
			LivingCreature player) {
		// Reset every frame, so endFrame treats a frame with no dispatch as idle.
		workerCount = 0;
		if (renderThread != null) {
			if (lastUpdateNanos == 0L) {
				lastUpdateNanos = System.nanoTime();
			}
			if (renderThread.hasWork()) {
				workerCount = RenderConfig.getOptionU();
				if (RenderConfig.isIdleBoostEnabled()
						&& !worldRenderer.isPlayerMoving(player)) {
					workerCount *= 3; // 정지 시 작업량 3배
				}
				// Option 2 with a still player and idle boost gives 6, then the cap lowers it to
				// renderThread.size(), for example 4.
				workerCount = Math.min(workerCount, renderThread.size());
				if (workerCount > 0) {
					renderThread.activate();
				}
			}
		}
	}

	// 프레임 종료: 동적 시간 예산 조절
	@Override
	public void endFrame() {
		if (renderThread != null) {
			float sleepTime = 0.0f;
			if (workerCount > 0) {
				long time = System.nanoTime() - lastUpdateNanos;
				// With a 10 ms budget, 3 tasks sleep 10 * (1 + 1) = 20 ms, and 1 task sleeps 10
				// ms; fractions are cut off by the int cast.
				sleepTime = timeBudget * (1.0f + (workerCount - 1) / 2.0f);
				if (sleepTime > 0.0f) {
					RenderConfig.sleepMillis((long) (int) sleepTime);
				}
				renderThread.reset();
			}
			float adjustment = 0.2f;
			if (workerCount > 0) {
				int completed = renderThread.takeCompletedCount();
				// Fewer finished than released raises the budget so the next frame waits longer;
				// equal or more lowers it.
				if (completed < workerCount) {
					timeBudget += adjustment;
				}
				if (completed > workerCount) {
					timeBudget -= adjustment;
				}
				if (completed == workerCount) {
					timeBudget -= adjustment;
				}
			} else {
				// Frames that release nothing shrink the budget by 0.04 ms.
				timeBudget -= adjustment / 5.0f;
			}
			if (timeBudget < 0.0f) {
				timeBudget = 0.0f;
			}
			lastUpdateNanos = System.nanoTime();
		}
	}

	// 청크 준비: 큐 관리 및 작업 할당
	@Override
	public boolean prepareChunks(WorldRenderer worldRenderer,
			LivingCreature player, boolean isFrustumIdle) {
		// The first call creates the worker.
		ensureContext();
		if (worldRenderer.chunkPool.size() <= 0) {
			return true;
		}
		int freeSlots = 0;

		// 큐 내 기존 청크 검사
		int farToNearFactor = 4;
		int queueCount = 0;
		ChunkRenderer nearestChunk = null;
		float nearestDist = Float.MAX_VALUE;
		int nearestIndex = -1;

		for (int i = 0; i < worldRenderer.chunkPool.size(); ++i) {
			ChunkRenderer chunk = (ChunkRenderer) worldRenderer.chunkPool
					.get(i);
			if (chunk == null) {
				continue;
			}
			// Counts every non-null entry, cancelled ones included, before any are cleared; the
			// emptying and compaction below rely on this count.
			++queueCount;
			if (chunk.cancelled) {
				continue;
			}
			if (!chunk.dirty) {
				worldRenderer.chunkPool.set(i, null);
				continue;
			}
			float distSq = chunk.distanceSq(player);
			// Squared distance under 355 counts as near; under 303 with immediate rebuilds on and
			// a visible chunk, or on the first pass, the chunk is rebuilt here after draining the
			// worker.
			if (distSq < 355.0f) {
				if (distSq < 303.0f && worldRenderer.rebuildsNearbyImmediately()
						&& chunk.visible || pendingFlush) {
					if (renderThread != null) {
						renderThread.drainCurrent();
					}
					chunk.rebuild();
					chunk.dirty = false;
					worldRenderer.chunkPool.set(i, null);
					++freeSlots;
					continue;
				}
				// Other near chunks go to the worker flagged true; with no worker they fall
				// through to the nearest-chunk search.
				if (renderThread != null) {
					renderThread.enqueue(chunk, true);
					chunk.dirty = false;
					worldRenderer.chunkPool.set(i, null);
					++freeSlots;
					continue;
				}
			}
			// A hidden chunk weighs four times its distance, so one at 100 ranks as 400, behind a
			// visible chunk at 300.
			if (!chunk.visible) {
				distSq *= farToNearFactor;
			}
			if (nearestChunk == null || distSq < nearestDist) {
				nearestChunk = chunk;
				nearestDist = distSq;
				nearestIndex = i;
			}
		}

		int maxThreads = RenderConfig.getOptionU();
		if (RenderConfig.isIdleBoostEnabled()
				&& !worldRenderer.isPlayerMoving(player)) {
			maxThreads *= 3; // 정지 시 작업량 3배
		}

		// 렌더 스레드가 있으면 남은 용량이 한도가 됨
		int maxQueue = maxThreads;
		// A worker's remaining capacity replaces the option-based limit, and a full worker ends
		// the pass early with pendingFlush still set.
		if (renderThread != null) {
			maxQueue = renderThread.remainingCapacity();
			if (maxQueue <= 0) {
				return true;
			}
		}

		if (nearestChunk != null) {
			disposeTask(nearestChunk);
			worldRenderer.chunkPool.set(nearestIndex, null);
			++freeSlots;

			// Chunks whose weighted distance is within a fifth of the nearest are dispatched too:
			// nearest 1000 takes anything between 800 and 1200, until freeSlots, which already
			// counts near chunks handled above, reaches maxQueue.
			float distThreshold = nearestDist / 5.0f;

			for (int i = 0; i < worldRenderer.chunkPool.size() && freeSlots < maxQueue; ++i) {
				ChunkRenderer chunk = (ChunkRenderer) worldRenderer.chunkPool
						.get(i);
				if (chunk != null && !chunk.cancelled) {
					float distSq = chunk.distanceSq(player);
					if (!chunk.visible) {
						distSq *= farToNearFactor;
					}
					if (Math.abs(distSq - nearestDist) < distThreshold) {
						disposeTask(chunk);
						worldRenderer.chunkPool.set(i, null);
						++freeSlots;
					}
				}
			}
		}

		// No live entries at scan start means every slot is null, so the pool is emptied.
		if (queueCount == 0) {
			worldRenderer.chunkPool.clear();
		}

		// 빈 자리가 많으면 큐 압축
		if (worldRenderer.chunkPool.size() > 100
				&& queueCount < worldRenderer.chunkPool.size() * 4 / 5) {
			// Over 100 slots with under four fifths live: live entries move to the front in their
			// order, then the tail is removed from the end so nothing shifts.
			int next = 0;

			for (int last = 0; last < worldRenderer.chunkPool.size(); ++last) {
				Object obj = worldRenderer.chunkPool.get(last);
				if (obj != null) {
					if (last != next) {
						worldRenderer.chunkPool.set(next, obj);
					}
					++next;
				}
			}

			for (int last = worldRenderer.chunkPool.size() - 1; last >= next; --last) {
				worldRenderer.chunkPool.remove(last);
			}
		}

		pendingFlush = false;
		return true;
	}

	// 작업 처리: 큐 추가 또는 즉시 렌더링
	private void disposeTask(ChunkRenderer chunk) {
		RenderWorker renderQueue = this.renderThread;
		if (renderQueue != null) {
			// Queued with false, unlike near chunks above; the inline path below also clears the
			// cancelled mark.
			renderQueue.enqueue(chunk, false);
			chunk.dirty = false;
		} else {
			chunk.rebuild();
			chunk.dirty = false;
			chunk.cancelled = false;
		}
	}

	// 스레드 일시 정지
	@Override
	public void pause() {
		if (renderThread != null) {
			renderThread.drainCurrent();
		}
	}

	// 스레드 재개
	@Override
	public void resume() {
		if (renderThread != null) {
			renderThread.activate();
		}
	}

	// 스레드 리셋
	@Override
	public void reset() {
		if (renderThread != null) {
			renderThread.reset();
		}
	}

	/**
	 * Message of the exception thrown when a worker already exists, built once at class load.
	 */
	private static final String errorMessage;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The XOR key is chosen by index modulo 5, so it repeats every five characters.
			switch (i % 5) {
			case 0:
				key = 85;
				break;
			case 1:
				key = 32;
				break;
			case 2:
				key = 4;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 59;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		errorMessage = new String(chars).intern();
	}
}
