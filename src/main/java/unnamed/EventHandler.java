/*
 * Relays each finished pass to its render worker: the incoming listener becomes the delegate of
 * one reused DelegatingTask, which is then handed with the worker to RenderWorker.pauseFor.
 */
package unnamed;

class EventHandler implements PassListener {
   final RenderWorker worker;
   private DelegatingTask task;

   private EventHandler(RenderWorker worker) {
      this.worker = worker;
      this.task = new DelegatingTask(this.worker, (AccessMarker)null);
   }

   @Override
   public void passFinished(WorkerListener delegate) {
      // The same task object is reused, so each call replaces the previous delegate.
      this.task.setDelegate(delegate);
      RenderWorker.pauseFor(this.worker, this.task);
   }

   /**
    * The marker argument is ignored; construction goes through the private constructor.
    */
   EventHandler(RenderWorker worker, AccessMarker marker) {
      this(worker);
   }
}
