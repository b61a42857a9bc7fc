// Stand-in for the message base with ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BaseMessage {
}
