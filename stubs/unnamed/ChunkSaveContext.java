// Stand-in for the server-side progress interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkSaveContext {
	void displayLoadingString(String message);
	void displaySavingString(String message);
	void setLoadingProgress(int progress);
	void resetProgress();
	void setDoneWorking(String message);
}
