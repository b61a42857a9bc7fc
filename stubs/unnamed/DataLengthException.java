// Stand-in for the unchecked cipher data-length error thrown by FeedbackCipher, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DataLengthException extends RuntimeException {
	public DataLengthException(String message) {
		super(message);
	}
}
