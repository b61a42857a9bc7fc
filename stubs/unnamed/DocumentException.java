// Stand-in for the checked parse error thrown by DocumentParser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DocumentException extends Exception {
}
