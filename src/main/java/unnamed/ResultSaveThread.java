/*
 * Runs owner.saveResults on its own thread with the given map and the owner's three save settings;
 * any exception is printed, and owner.saving is cleared in finally whether the save succeeds or
 * fails.
 */
package unnamed;

import java.util.Map;

class ResultSaveThread extends Thread
{

   final Map saveMap;
   final ResultSaver owner;


   ResultSaveThread(final ResultSaver owner, final Map saveMap)
   {
      super();
      this.owner = owner;
      this.saveMap = saveMap;
   }

   @Override
   public void run()
   {
      try
      {
         owner.saveResults(saveMap, owner.primarySaveSetting, owner.secondarySaveSetting, owner.extraSaveSetting);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         return;
      }
      finally
      {
         owner.saving = false;
      }
   }
}
