// Stand-in for a chat line, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChatLine {
}
