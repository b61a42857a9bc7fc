// Stand-in for the block cipher interface implemented by FeedbackCipher, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface BlockCipher {
}
