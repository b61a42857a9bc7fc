// Stand-in for the owner of ResultSaveThread, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResultSaver {
	public volatile boolean saving;
	public Object primarySaveSetting;
	public Object secondarySaveSetting;
	public Object extraSaveSetting;
	public void saveResults(java.util.Map results, Object primarySetting, Object secondarySetting, Object extraSetting) {
	}
}
